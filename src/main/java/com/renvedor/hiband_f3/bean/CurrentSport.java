/*
 * Holds the latest activity figures split into walk, run, cycle and total, each with steps,
 * distance, calories and minutes. One shared instance is handed out by getCurrentInstance.
 * Distances are floats, the rest ints, and all start at zero. Nothing here derives a total from
 * its parts, so each total is whatever was last set.
 */
package com.renvedor.hiband_f3.bean;

public class CurrentSport {
    /**
     * Steps, calories and minutes are ints; only the four distance fields are floats.
     */
    private int currentWalkStep;
    private int currentRunStep;
    private int currentCycleStep;
    /**
     * Example: setting walk to 3000 and run to 2000 steps leaves the total at 0 until
     * setCurrentTotalStep is called; distances, calories and minutes behave the same way.
     */
    private int currentTotalStep;
    private float currentTotalDis;
    private float currentWalkDis;
    private float currentRunDis;
    private float currentCycleDis;
    private int currentTotalCal;
    private int currentWalkCal;
    private int currentRunCal;
    private int currentCycleCal;
    private int currentTotalMin;
    private int currentWalkMin;
    private int currentRunMin;
    private int currentCycleMin;

    /**
     * Public, so code elsewhere may read or replace it directly. Setting it to null makes the next
     * getCurrentInstance build a fresh all-zero object.
     */
    public static CurrentSport mCu;

    /**
     * Creates the instance on the first call only. Later calls return the same object, so values
     * set through one caller are seen by every other.
     */
    public static CurrentSport getCurrentInstance() {
        if (mCu == null) {
            mCu = new CurrentSport();
        }
        return mCu;
    }

    /**
     * Getters and setters copy plain values in and out with no validation, so a negative count is
     * stored as given.
     */
    public int getCurrentWalkStep() {
        return currentWalkStep;
    }

    public void setCurrentWalkStep(int currentWalkStep) {
        this.currentWalkStep = currentWalkStep;
    }

    public int getCurrentRunStep() {
        return currentRunStep;
    }

    public void setCurrentRunStep(int currentRunStep) {
        this.currentRunStep = currentRunStep;
    }

    public int getCurrentCycleStep() {
        return currentCycleStep;
    }

    public void setCurrentCycleStep(int currentCycleStep) {
        this.currentCycleStep = currentCycleStep;
    }

    public int getCurrentTotalStep() {
        return currentTotalStep;
    }

    public void setCurrentTotalStep(int currentTotalStep) {
        this.currentTotalStep = currentTotalStep;
    }

    public float getCurrentTotalDis() {
        return currentTotalDis;
    }

    public void setCurrentTotalDis(float currentTotalDis) {
        this.currentTotalDis = currentTotalDis;
    }

    public float getCurrentWalkDis() {
        return currentWalkDis;
    }

    public void setCurrentWalkDis(float currentWalkDis) {
        this.currentWalkDis = currentWalkDis;
    }

    public float getCurrentRunDis() {
        return currentRunDis;
    }

    public void setCurrentRunDis(float currentRunDis) {
        this.currentRunDis = currentRunDis;
    }

    public float getCurrentCycleDis() {
        return currentCycleDis;
    }

    public void setCurrentCycleDis(float currentCycleDis) {
        this.currentCycleDis = currentCycleDis;
    }

    public int getCurrentTotalCal() {
        return currentTotalCal;
    }

    public void setCurrentTotalCal(int currentTotalCal) {
        this.currentTotalCal = currentTotalCal;
    }

    public int getCurrentWalkCal() {
        return currentWalkCal;
    }

    public void setCurrentWalkCal(int currentWalkCal) {
        this.currentWalkCal = currentWalkCal;
    }

    public int getCurrentRunCal() {
        return currentRunCal;
    }

    public void setCurrentRunCal(int currentRunCal) {
        this.currentRunCal = currentRunCal;
    }

    public int getCurrentCycleCal() {
        return currentCycleCal;
    }

    public void setCurrentCycleCal(int currentCycleCal) {
        this.currentCycleCal = currentCycleCal;
    }

    public int getCurrentTotalMin() {
        return currentTotalMin;
    }

    public void setCurrentTotalMin(int currentTotalMin) {
        this.currentTotalMin = currentTotalMin;
    }

    public int getCurrentWalkMin() {
        return currentWalkMin;
    }

    public void setCurrentWalkMin(int currentWalkMin) {
        this.currentWalkMin = currentWalkMin;
    }

    public int getCurrentRunMin() {
        return currentRunMin;
    }

    public void setCurrentRunMin(int currentRunMin) {
        this.currentRunMin = currentRunMin;
    }

    public int getCurrentCycleMin() {
        return currentCycleMin;
    }

    public void setCurrentCycleMin(int currentCycleMin) {
        this.currentCycleMin = currentCycleMin;
    }

}
