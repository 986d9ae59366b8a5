/*
 * Carries a run both as a LitePal row and as a Parcelable passed between screens. writeToParcel
 * and the Parcel constructor must stay exact mirrors: id, the four text fields, start point, end
 * point, then a count followed by each track point. CREATOR is what Android calls to rebuild the
 * record from that stream. The track grows through addPoint or is replaced whole by setPathline.
 */
package com.tormeria.smartband.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * One recorded run: distance in metres, duration in seconds and average speed as text, the start
 * date "yyyy.MM.dd HH:mm", and the track. LitePal stores the text fields (table PathRecord);
 * the points travel with the record when it is handed to a screen as a Parcelable.
 */
public class PathRecord extends DataSupport implements Parcelable {

    private int id;
    private String distance;
    private String duration;
    private String averagespeed;
    private String date;
    private LatLng startpoint;
    private LatLng endpoint;
    /**
     * Starts as an empty list, so addPoint and the parcel code work on a fresh record without a
     * set call.
     */
    private List<LatLng> pathline = new ArrayList<>();

    public PathRecord() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field read out of turn shifts every later
     * value, for example reading date before averagespeed would swap the two.
     */
    protected PathRecord(Parcel in) {
        id = in.readInt();
        distance = in.readString();
        duration = in.readString();
        averagespeed = in.readString();
        date = in.readString();
        startpoint = readPoint(in);
        endpoint = readPoint(in);
        // The count written before the points tells the loop how many to read; a count of zero
        // leaves the track empty.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            pathline.add(readPoint(in));
        }
    }

    public static final Creator<PathRecord> CREATOR = new Creator<PathRecord>() {
        @Override
        public PathRecord createFromParcel(Parcel in) {
            return new PathRecord(in);
        }

        @Override
        public PathRecord[] newArray(int size) {
            return new PathRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(distance);
        dest.writeString(duration);
        dest.writeString(averagespeed);
        dest.writeString(date);
        writePoint(dest, startpoint);
        writePoint(dest, endpoint);
        dest.writeInt(pathline.size());
        for (LatLng point : pathline) {
            writePoint(dest, point);
        }
    }

    private static void writePoint(Parcel dest, LatLng point) {
        // A presence flag lets a null point survive the trip: a point at 31.2, 121.5 is written as
        // 1, 31.2, 121.5, and a null point as a lone 0.
        dest.writeInt(point == null ? 0 : 1);
        if (point != null) {
            dest.writeDouble(point.latitude);
            dest.writeDouble(point.longitude);
        }
    }

    private static LatLng readPoint(Parcel in) {
        // Java evaluates constructor arguments left to right, so latitude is read before
        // longitude, matching the write order.
        return in.readInt() == 0 ? null : new LatLng(in.readDouble(), in.readDouble());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAveragespeed() {
        return averagespeed;
    }

    public void setAveragespeed(String averagespeed) {
        this.averagespeed = averagespeed;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public LatLng getStartpoint() {
        return startpoint;
    }

    public void setStartpoint(LatLng startpoint) {
        this.startpoint = startpoint;
    }

    public LatLng getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(LatLng endpoint) {
        this.endpoint = endpoint;
    }

    public List<LatLng> getPathline() {
        return pathline;
    }

    /**
     * The list given must not be null, since writeToParcel reads its size and addPoint appends to
     * it.
     */
    public void setPathline(List<LatLng> pathline) {
        this.pathline = pathline;
    }

    /**
     * Points keep the order in which they are added, which is also their order in the parcel.
     */
    public void addPoint(LatLng point) {
        pathline.add(point);
    }
}
