/*
 * Holds the fields of one detailed sport record: date parts, type, id, steps, calories, climb,
 * time, cycling, sleep, running, and frame and package indexes. It also carries a few
 * current-value fields and the device MAC. All values are Strings except nDistance and nTimeIndex,
 * which are Integer, so every field reads null until set. A shared object is available through
 * getDetailStance, while the public default constructor still allows separate instances.
 */
package com.renvedor.hiband_f3.bean;

public class DetailSportBean {

    private String curerntSleeps;
    private String currentDates;
    /**
     * currentSteps and currentTimeIndex are Strings while nTimeIndex is Integer, so comparing the
     * two kinds needs a conversion.
     */
    private String currentSteps;
    private String currentTimeIndex;
    /**
     * Integer rather than int, so a missing distance stays null instead of 0; unboxing it while
     * unset throws NullPointerException.
     */
    private Integer nDistance;
    private String nDates;
    private String nCountName;
    /**
     * Upper-case name. setDeviceMAC assigns it without this., which works because the parameter
     * name differs in case.
     */
    private String DeviceMAC;
    private String nMonth;
    private String nYear;
    private String nDay;
    private String nType;
    private String nID;
    /**
     * Number-like values such as steps and calories are kept as text, so callers parse them before
     * doing arithmetic.
     */
    private String nSteps;
    private String nCalories;
    private String nClimb;
    private String nTime;
    private String nCycling;
    private String nSleeps;
    private String nRetains;
    /**
     * Frame number, package index and the index are strings like the rest, and nothing here
     * relates them to each other.
     */
    private String nFrameNumer;
    private String nPackgeIndex;
    private String nTheIndex;
    private String nRunning;
    private Integer nTimeIndex;

    /**
     * Getters and setters pass values through unchanged, with no parsing, trimming or range
     * checks.
     */
    public String getCurerntSleeps() {
        return curerntSleeps;
    }

    public void setCurerntSleeps(String curerntSleeps) {
        this.curerntSleeps = curerntSleeps;
    }

    public String getCurrentTimeIndex() {
        return currentTimeIndex;
    }

    public void setCurrentTimeIndex(String currentTimeIndex) {
        this.currentTimeIndex = currentTimeIndex;
    }

    public String getCurrentDates() {
        return currentDates;
    }

    public void setCurrentDates(String currentDates) {
        this.currentDates = currentDates;
    }

    public String getCurrentSteps() {
        return currentSteps;
    }

    public void setCurrentSteps(String currentSteps) {
        this.currentSteps = currentSteps;
    }

    public Integer getnDistance() {
        return nDistance;
    }

    public void setnDistance(Integer nDistance) {
        this.nDistance = nDistance;
    }

    public String getnDates() {
        return nDates;
    }

    public void setnDates(String nDates) {
        this.nDates = nDates;
    }

    public Integer getnTimeIndex() {
        return nTimeIndex;
    }

    public void setnTimeIndex(Integer nTimeIndex) {
        this.nTimeIndex = nTimeIndex;
    }

    public String getnPackgeIndex() {
        return nPackgeIndex;
    }

    public void setnPackgeIndex(String nPackgeIndex) {
        this.nPackgeIndex = nPackgeIndex;
    }

    public String getnTheIndex() {
        return nTheIndex;
    }

    public void setnTheIndex(String nTheIndex) {
        this.nTheIndex = nTheIndex;
    }

    public String getnRunning() {
        return nRunning;
    }

    public void setnRunning(String nRunning) {
        this.nRunning = nRunning;
    }

    public String getnCountName() {
        return nCountName;
    }

    public void setnCountName(String nCountName) {
        this.nCountName = nCountName;
    }

    public String getDeviceMAC() {
        return DeviceMAC;
    }

    public void setDeviceMAC(String deviceMAC) {
        DeviceMAC = deviceMAC;
    }

    public String getnYear() {
        return nYear;
    }

    public void setnYear(String nYear) {
        this.nYear = nYear;
    }

    public String getnMonth() {
        return nMonth;
    }

    public void setnMonth(String nMonth) {
        this.nMonth = nMonth;
    }

    public String getnDay() {
        return nDay;
    }

    public void setnDay(String nDay) {
        this.nDay = nDay;
    }

    public String getnID() {
        return nID;
    }

    public void setnID(String nID) {
        this.nID = nID;
    }

    public String getnType() {
        return nType;
    }

    public void setnType(String nType) {
        this.nType = nType;
    }

    public String getnSteps() {
        return nSteps;
    }

    public void setnSteps(String nSteps) {
        this.nSteps = nSteps;
    }

    public String getnCalories() {
        return nCalories;
    }

    public void setnCalories(String nCalories) {
        this.nCalories = nCalories;
    }

    public String getnClimb() {
        return nClimb;
    }

    public void setnClimb(String nClimb) {
        this.nClimb = nClimb;
    }

    public String getnTime() {
        return nTime;
    }

    public void setnTime(String nTime) {
        this.nTime = nTime;
    }

    public String getnCycling() {
        return nCycling;
    }

    public void setnCycling(String nCycling) {
        this.nCycling = nCycling;
    }

    public String getnSleeps() {
        return nSleeps;
    }

    public void setnSleeps(String nSleeps) {
        this.nSleeps = nSleeps;
    }

    public String getnRetains() {
        return nRetains;
    }

    public void setnRetains(String nRetains) {
        this.nRetains = nRetains;
    }

    public String getnFrameNumer() {
        return nFrameNumer;
    }

    public void setnFrameNumer(String nFrameNumer) {
        this.nFrameNumer = nFrameNumer;
    }

    /**
     * Created once when the class loads; its setters write state that every holder of this
     * instance sees.
     */
    private static DetailSportBean getDetail = new DetailSportBean();

    /**
     * Returns the same object on each call, so values written by one caller replace those read by
     * every other.
     */
    public static DetailSportBean getDetailStance() {
        return getDetail;
    }


}
