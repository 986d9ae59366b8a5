/*
 * Holds one blood oxygen reading as two strings, its measurement time and its value, without
 * parsing or validating either.
 */
package com.tormeria.smartband.bean;

public class BOBean {
    private String measureTime;
    /**
     * 血氧值
     */
    private String BOValue;

    /**
     * The no-argument constructor leaves both fields null.
     */
    public BOBean(){}

    public BOBean(String measureTime,String BOValue){
        this.measureTime = measureTime;
        this.BOValue = BOValue;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getBOValue() {
        return BOValue;
    }

    public void setBOValue(String bo) {
        this.BOValue = bo;
    }
}
