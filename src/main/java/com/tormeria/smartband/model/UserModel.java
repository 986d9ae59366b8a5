/*
 * Holds the user's profile as one LitePal row, every field a text column, and is Serializable so
 * the profile can go into an Intent or Bundle extra. Readers parse the text themselves. The only
 * derived value is the age, computed from the birthday on each call against the device clock in
 * its default time zone.
 */
package com.tormeria.smartband.model;

import org.litepal.crud.DataSupport;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The user's profile (LitePal table UserModel, one row). Every value is kept as text: birthday
 * "yyyy-MM-dd", fall_sleep and wakeupSleep "HH:mm", distanceUnit "0" or "1"; weight, height and
 * stepLength in kg and cm.
 */
public class UserModel extends DataSupport implements Serializable {

    /**
     * Kept fixed so objects serialized before compatible field changes still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each text field is null until set, and the getters return it as is, so callers parsing
     * numbers or times must check for null and bad text first.
     */
    private String birthday;
    private String weight;
    private String height;
    private String adornHand;
    private String sex;
    private String systaltic;
    private String diastolic;
    private String stepLength;
    private String fall_sleep;
    private String wakeupSleep;
    private String distanceUnit;
    private String weightUint;
    private String heightUint;

    /**
     * Whole years from the birthday to today; 0 when no valid birthday is stored.
     */
    public int getAge() {
        if (birthday == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        try {
            // A new formatter per call, since SimpleDateFormat keeps mutable state. It is lenient
            // by default, so a month 13 rolls over into January of the next year instead of
            // failing; only text that does not match the pattern at all reaches the catch.
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
        } catch (ParseException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        // First the raw difference of calendar years, then one less if this year's birthday is
        // still ahead.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // && binds tighter than ||: an earlier month, or the same month with an earlier day.
        // Example: someone born 30 years back on the day after today gets 30 - 1 = 29.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        // A birthday in the future gives a negative count, which is raised to 0.
        return Math.max(age, 0);
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAdornHand() {
        return adornHand;
    }

    public void setAdornHand(String adornHand) {
        this.adornHand = adornHand;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSystaltic() {
        return systaltic;
    }

    public void setSystaltic(String systaltic) {
        this.systaltic = systaltic;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public String getStepLength() {
        return stepLength;
    }

    public void setStepLength(String stepLength) {
        this.stepLength = stepLength;
    }

    public String getFall_sleep() {
        return fall_sleep;
    }

    public void setFall_sleep(String fall_sleep) {
        this.fall_sleep = fall_sleep;
    }

    public String getWakeupSleep() {
        return wakeupSleep;
    }

    public void setWakeupSleep(String wakeupSleep) {
        this.wakeupSleep = wakeupSleep;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getWeightUint() {
        return weightUint;
    }

    public void setWeightUint(String weightUint) {
        this.weightUint = weightUint;
    }

    public String getHeightUint() {
        return heightUint;
    }

    public void setHeightUint(String heightUint) {
        this.heightUint = heightUint;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "birthday='" + birthday + '\'' +
                ", weight='" + weight + '\'' +
                ", height='" + height + '\'' +
                ", adornHand='" + adornHand + '\'' +
                ", sex='" + sex + '\'' +
                ", systaltic='" + systaltic + '\'' +
                ", diastolic='" + diastolic + '\'' +
                ", stepLength='" + stepLength + '\'' +
                ", fall_sleep='" + fall_sleep + '\'' +
                ", wakeupSleep='" + wakeupSleep + '\'' +
                ", distanceUnit='" + distanceUnit + '\'' +
                ", weightUint='" + weightUint + '\'' +
                ", heightUint='" + heightUint + '\'' +
                '}';
    }
}
