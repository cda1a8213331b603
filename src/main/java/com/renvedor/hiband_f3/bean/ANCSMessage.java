/*
 * Mutable holder for one message's header, phone, message type, frame number, frame index and
 * data, all kept as strings. Every field starts null, and the getters return exactly what the
 * setters stored, with no parsing or checks.
 */
package com.renvedor.hiband_f3.bean;

public class ANCSMessage {
    private  String header;
    private  String phone;
    private  String message_type;
    /**
     * Frame number and index are text here, so any arithmetic or ordering on them needs the caller
     * to parse them first.
     */
    private  String frame_number;
    private  String frame_index;
    private  String data;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getFrame_number() {
        return frame_number;
    }

    public void setFrame_number(String frame_number) {
        this.frame_number = frame_number;
    }

    public String getFrame_index() {
        return frame_index;
    }

    public void setFrame_index(String frame_index) {
        this.frame_index = frame_index;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
