/*
 * Turns a text message into the hex frames sent to the band, and assembles one notification
 * command. getNumberFrame drives the path: spliteData hex-encodes the text through chineseToStr,
 * which calls toStringUTF8 and then bytesToHexString. spliteData then caps the result at 128 bytes
 * and cuts it into 12-byte frames. getNumberFrame tags each frame with the frame count and its
 * 1-based index. sendAncs joins a message's header, phone and type fields, frame count, frame
 * index and data into one hex string in that fixed order.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.ANCSMessage;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.UtilAnalysis;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseMessagePush {

    private static String TAG = ParseMessagePush.class.getSimpleName();

    /**
     * Phone and message type are held as binary digit strings and are converted to hex here. The
     * other parts are concatenated as stored, with no conversion or length check.
     */
    public static String sendAncs(ANCSMessage mANCSMessage) {
        String header = mANCSMessage.getHeader();
        String phonems = UtilAnalysis.binaryString2hexString(mANCSMessage.getPhone());
        String thirdMessage = UtilAnalysis.binaryString2hexString(mANCSMessage.getMessage_type());
        String frame_all = mANCSMessage.getFrame_number();
        String frame_index = mANCSMessage.getFrame_index();
        String sendMessage = header + phonems + thirdMessage + frame_all + frame_index + mANCSMessage.getData();
        L.e(TAG, mANCSMessage.getData());
        L.e(TAG, sendMessage);
        return sendMessage;
    }

    /**
     * 发送数据所需的时间帧数和帧序号
     */
    public static List<Map<String, String>> getNumberFrame(String str) {
        List<String> list = new ArrayList<String>();
        List<String> list_data = spliteData(str, list);
        List<Map<String, String>> myList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < list_data.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();

            // Every map carries the same total count. With a 30-character hex input there are two
            // frames, indexed 1 and 2.
            map.put("number_frame", BcdParseInt.toHex16String(list_data.size()));
            map.put("index_frame", BcdParseInt.toHex16String(i+1));
            map.put("index_data", list_data.get(i));
            myList.add(map);
        }
        return myList;
    }

    /**
     * 将短信分割
     */
    public static List<String> spliteData(String str, List<String> list) {
        String data = null;
        String ss = null;
        String sy = null;
        data = chineseToStr(str);
        // Two hex characters make one byte, so 128 bytes or more are cut to the first 256
        // characters. For example, a 300-character input becomes 256 characters, giving ten
        // 24-character frames and a 16-character remainder.
        if (data.length() / 2 >= 128) {
            data = data.substring(0, 256);
        }
        // Each frame holds 24 hex characters, which is 12 bytes.
        int shang = data.length() / 24;
        int yu = data.length() % 24;
        System.out.println(shang);
        System.out.println(yu);
        int end = 0;
        for (int i = 0; i < shang; i++) {
            ss = data.substring(i * 24, i * 24 + 24);
            list.add(ss);
            end = i * 24 + 24;
        }
        // A remainder is appended only when there is one, padded to 12 bytes; with 12 remaining
        // characters (6 bytes) six "00" pairs are added.
        sy = data.substring(end, data.length());
        if (sy.length() > 0) {
            StringBuffer sb = new StringBuffer(sy);
            sb.append(getAdd(12 - sy.length() / 2));
            list.add(sb.toString());
        }

        return list;
    }

    /**
     * 补齐用的 "00" 字节
     */
    public static String getAdd(int datalen) {
        // Returns an empty string for a zero or negative count, since the loop body never runs.
        String stradd = "";
        for (int i = 0; i < datalen; i++) {
            stradd = stradd + "00";
        }
        return stradd;
    }

    /**
     * chineseToStr
     * 中文转成16进制中文
     */
    public static String chineseToStr(String str) {
        String getStr = null;
        byte[] gb = null;
        // The string handed back by toStringUTF8 is the input unchanged, and getBytes encodes it
        // with the platform default charset.
        gb = toStringUTF8(str).getBytes();
        getStr = bytesToHexString(gb);
        return getStr;
    }

    /**
     * 打印URL解码后的内容，返回原字符串
     */
    public static String toStringUTF8(String data) {
        String strUTF8;
        try {
            System.out.println(data);
            strUTF8 = URLDecoder.decode(data, "UTF-8");
            System.out.println(strUTF8);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A "%" without two hex digits after it is not URL encoding; the text is sent as is.
            e.printStackTrace();
        }
        // The decoded text is only printed; callers receive the undecoded input on both the
        // success and the exception path.
        return data;
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns negative bytes into 0..255, so byte -1 becomes "ff".
            // Single-digit values get a leading zero, so 10 becomes "0a".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
