package com.renvedor.hiband_f3.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class CurrentSportData {
    @Property(nameInDb = "currentTotalStep")
    private Integer currentTotalStep;
    @Property(nameInDb = "currentWalkStep")
    private Integer currentWalkStep;
    @Property(nameInDb = "currentRunStep")
    private Integer currentRunStep;
    @Property(nameInDb = "currentCycleStep")
    private Integer currentCycleStep;
    @Property(nameInDb = "currentTotalCal")
    private Integer currentTotalCal;
    @Property(nameInDb = "currentWalkCal")
    private Integer currentWalkCal;
    @Property(nameInDb = "currentRunCal")
    private Integer currentRunCal;
    @Property(nameInDb = "currentCycleCal")
    private Integer currentCycleCal;
    @Property(nameInDb = "currentTotalDis")
    private Float currentTotalDis;
    @Property(nameInDb = "currentWalkDis")
    private Float currentWalkDis;
    @Property(nameInDb = "currentRunDis")
    private Float currentRunDis;
    @Property(nameInDb = "currentCycleDis")
    private Float currentCycleDis;
    @Property(nameInDb = "currentTotalMin")
    private Integer currentTotalMin;
    @Property(nameInDb = "currentWalkMin")
    private Integer currentWalkMin;
    @Property(nameInDb = "currentRunMin")
    private Integer currentRunMin;
    @Property(nameInDb = "currentCycleMin")
    private Integer currentCycleMin;

    public Integer getCurrentCycleMin() {
        return currentCycleMin;
    }

    public void setCurrentCycleMin(Integer currentCycleMin) {
        this.currentCycleMin = currentCycleMin;
    }

    public Integer getCurrentRunMin() {
        return currentRunMin;
    }

    public void setCurrentRunMin(Integer currentRunMin) {
        this.currentRunMin = currentRunMin;
    }

    public Integer getCurrentWalkMin() {
        return currentWalkMin;
    }

    public void setCurrentWalkMin(Integer currentWalkMin) {
        this.currentWalkMin = currentWalkMin;
    }

    public Integer getCurrentTotalMin() {
        return currentTotalMin;
    }

    public void setCurrentTotalMin(Integer currentTotalMin) {
        this.currentTotalMin = currentTotalMin;
    }

    public Float getCurrentCycleDis() {
        return currentCycleDis;
    }

    public void setCurrentCycleDis(Float currentCycleDis) {
        this.currentCycleDis = currentCycleDis;
    }

    public Float getCurrentRunDis() {
        return currentRunDis;
    }

    public void setCurrentRunDis(Float currentRunDis) {
        this.currentRunDis = currentRunDis;
    }

    public Float getCurrentWalkDis() {
        return currentWalkDis;
    }

    public void setCurrentWalkDis(Float currentWalkDis) {
        this.currentWalkDis = currentWalkDis;
    }

    public Float getCurrentTotalDis() {
        return currentTotalDis;
    }

    public void setCurrentTotalDis(Float currentTotalDis) {
        this.currentTotalDis = currentTotalDis;
    }

    public Integer getCurrentCycleCal() {
        return currentCycleCal;
    }

    public void setCurrentCycleCal(Integer currentCycleCal) {
        this.currentCycleCal = currentCycleCal;
    }

    public Integer getCurrentRunCal() {
        return currentRunCal;
    }

    public void setCurrentRunCal(Integer currentRunCal) {
        this.currentRunCal = currentRunCal;
    }

    public Integer getCurrentWalkCal() {
        return currentWalkCal;
    }

    public void setCurrentWalkCal(Integer currentWalkCal) {
        this.currentWalkCal = currentWalkCal;
    }

    public Integer getCurrentTotalCal() {
        return currentTotalCal;
    }

    public void setCurrentTotalCal(Integer currentTotalCal) {
        this.currentTotalCal = currentTotalCal;
    }

    public Integer getCurrentCycleStep() {
        return currentCycleStep;
    }

    public void setCurrentCycleStep(Integer currentCycleStep) {
        this.currentCycleStep = currentCycleStep;
    }

    public Integer getCurrentRunStep() {
        return currentRunStep;
    }

    public void setCurrentRunStep(Integer currentRunStep) {
        this.currentRunStep = currentRunStep;
    }

    public Integer getCurrentWalkStep() {
        return currentWalkStep;
    }

    public void setCurrentWalkStep(Integer currentWalkStep) {
        this.currentWalkStep = currentWalkStep;
    }

    public Integer getCurrentTotalStep() {
        return currentTotalStep;
    }

    public void setCurrentTotalStep(Integer currentTotalStep) {
        this.currentTotalStep = currentTotalStep;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Property(nameInDb = "currentDate")
    private String currentDate;
    @Id(autoincrement = true)
    private Long id;

    @Generated(hash = 1359979353)
    public CurrentSportData(Long id, String currentDate, Integer currentTotalStep,
                            Integer currentWalkStep, Integer currentRunStep, Integer currentCycleStep,
                            Integer currentTotalCal, Integer currentWalkCal, Integer currentRunCal,
                            Integer currentCycleCal, Float currentTotalDis, Float currentWalkDis,
                            Float currentRunDis, Float currentCycleDis, Integer currentTotalMin,
                            Integer currentWalkMin, Integer currentRunMin, Integer currentCycleMin) {
        this.id = id;
        this.currentDate = currentDate;
        this.currentTotalStep = currentTotalStep;
        this.currentWalkStep = currentWalkStep;
        this.currentRunStep = currentRunStep;
        this.currentCycleStep = currentCycleStep;
        this.currentTotalCal = currentTotalCal;
        this.currentWalkCal = currentWalkCal;
        this.currentRunCal = currentRunCal;
        this.currentCycleCal = currentCycleCal;
        this.currentTotalDis = currentTotalDis;
        this.currentWalkDis = currentWalkDis;
        this.currentRunDis = currentRunDis;
        this.currentCycleDis = currentCycleDis;
        this.currentTotalMin = currentTotalMin;
        this.currentWalkMin = currentWalkMin;
        this.currentRunMin = currentRunMin;
        this.currentCycleMin = currentCycleMin;
    }

    @Generated(hash = 1038367689)
    public CurrentSportData() {
    }
}
