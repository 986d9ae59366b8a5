/*
 * Event carrying one time string, given at construction and replaceable later through its setter.
 */
package com.tormeria.smartband.model.event;

public class NextMeasureTimeEvent extends BaseEvent {

    /**
     * Stored exactly as passed; no format is checked and null is accepted.
     */
    private String nextMeasureTime;

    public NextMeasureTimeEvent( String nextMeasureTime)
    {

        this.nextMeasureTime = nextMeasureTime;

    }

    public String getNextMeasureTime() {
        return nextMeasureTime;
    }

    public void setNextMeasureTime(String nextMeasureTime) {
        this.nextMeasureTime = nextMeasureTime;
    }
}
