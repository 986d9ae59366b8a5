/*
 * A plain value holder whose equals and hashCode both cover all three fields; the two must change
 * together, or a hashed set could keep two rows that compare equal.
 */
package com.tormeria.smartband.bean;

/**
 * One row of a measurement history list: the value text, the formatted time, and for blood
 * pressure whether the reference was on. Equal rows collapse in the screens' HashSets.
 */
public class BloodBen {

    private String data;
    private String date;
    private boolean isPrivate;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BloodBen)) {
            return false;
        }
        BloodBen other = (BloodBen) o;
        // Objects.equals counts two null strings as equal, so rows that lack a value but share
        // date and flag still collapse into one.
        return isPrivate == other.isPrivate && java.util.Objects.equals(data, other.data)
                && java.util.Objects.equals(date, other.date);
    }

    @Override
    public int hashCode() {
        // Example: two rows with data "72", date "08:15" and flag false hash alike and compare
        // equal, so a HashSet keeps just one.
        return java.util.Objects.hash(data, date, isPrivate);
    }

    @Override
    public String toString() {
        return "BloodBen{" +
                "data='" + data + '\'' +
                ", date='" + date + '\'' +
                ", isPrivate=" + isPrivate +
                '}';
    }
}
