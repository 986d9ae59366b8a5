/*
 * Persists one alarm through LitePal's DataSupport, which stores its fields as columns of its
 * table. It is Serializable, so a whole alarm can be put into an Intent or Bundle extra. The
 * band-facing values are identifier, hour, minute and repeat. The seven day flags and mode sit
 * next to them and are not derived from repeat here, so whoever changes one must update the others
 * to match.
 */
package com.tormeria.smartband.model;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * One alarm (LitePal table AlertModel). identifier is the alarm's number on the band; repeat is
 * the weekday bit mask sent to the band (128 once, 127 every day, 31 Monday to Friday); mode is the
 * repeat label shown in the list. The column names are the ones ClockSettingActivity updates.
 */
public class AlertModel extends DataSupport implements Serializable {

    /**
     * Kept fixed so objects serialized before compatible field changes still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Public, so callers may set it directly instead of through setIdentifier; both reach the same
     * field.
     */
    public int identifier;
    public int hour;
    public int minute;
    /**
     * As bits: 31 sets the five low bits, 127 all seven low bits, and 128 only bit 7, outside the
     * seven-day bits.
     */
    public int repeat;
    private String mode;
    private boolean status;
    /**
     * Each flag defaults to false, so a new alarm has no day set until a setter runs, whatever
     * repeat holds.
     */
    private boolean isMondayWarnOn;
    private boolean isTuesdayWarnOn;
    private boolean isWednesdayWarnOn;
    private boolean isThursdayWarnOn;
    private boolean isFridayWarnOn;
    private boolean isSaturdayWarnOn;
    private boolean isSundayWarnOn;

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Getter for status; the column comes from the field name, so renaming this accessor alone
     * does not change the column.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isMondayWarnOn() {
        return isMondayWarnOn;
    }

    public void setMondayWarnOn(boolean mondayWarnOn) {
        isMondayWarnOn = mondayWarnOn;
    }

    public boolean isTuesdayWarnOn() {
        return isTuesdayWarnOn;
    }

    public void setTuesdayWarnOn(boolean tuesdayWarnOn) {
        isTuesdayWarnOn = tuesdayWarnOn;
    }

    public boolean isWednesdayWarnOn() {
        return isWednesdayWarnOn;
    }

    public void setWednesdayWarnOn(boolean wednesdayWarnOn) {
        isWednesdayWarnOn = wednesdayWarnOn;
    }

    public boolean isThursdayWarnOn() {
        return isThursdayWarnOn;
    }

    public void setThursdayWarnOn(boolean thursdayWarnOn) {
        isThursdayWarnOn = thursdayWarnOn;
    }

    public boolean isFridayWarnOn() {
        return isFridayWarnOn;
    }

    public void setFridayWarnOn(boolean fridayWarnOn) {
        isFridayWarnOn = fridayWarnOn;
    }

    public boolean isSaturdayWarnOn() {
        return isSaturdayWarnOn;
    }

    public void setSaturdayWarnOn(boolean saturdayWarnOn) {
        isSaturdayWarnOn = saturdayWarnOn;
    }

    public boolean isSundayWarnOn() {
        return isSundayWarnOn;
    }

    public void setSundayWarnOn(boolean sundayWarnOn) {
        isSundayWarnOn = sundayWarnOn;
    }

    @Override
    public String toString() {
        // Prints every field, the day flags included, for logs and debugging.
        return "AlertModel{" +
                "identifier=" + identifier +
                ", hour=" + hour +
                ", minute=" + minute +
                ", repeat=" + repeat +
                ", mode='" + mode + '\'' +
                ", status=" + status +
                ", isMondayWarnOn=" + isMondayWarnOn +
                ", isTuesdayWarnOn=" + isTuesdayWarnOn +
                ", isWednesdayWarnOn=" + isWednesdayWarnOn +
                ", isThursdayWarnOn=" + isThursdayWarnOn +
                ", isFridayWarnOn=" + isFridayWarnOn +
                ", isSaturdayWarnOn=" + isSaturdayWarnOn +
                ", isSundayWarnOn=" + isSundayWarnOn +
                '}';
    }
}
