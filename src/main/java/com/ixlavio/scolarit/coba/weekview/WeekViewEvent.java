package com.ixlavio.scolarit.coba.weekview;

import java.util.Calendar;

/**
 * One block of the week view: drawn on its start day from its start to its end time, or under the
 * day label when it lasts all day.
 */
public class WeekViewEvent {

    private long mId;
    private String mName;
    private String mLocation;
    private Calendar mStartTime;
    private Calendar mEndTime;
    private boolean mAllDay;
    /**
     * 0 draws the view's default event colour.
     */
    private int mColor;

    /**
     * @param location shown under the name; null for none
     */
    public WeekViewEvent(long id, String name, String location, Calendar startTime, Calendar endTime, boolean allDay) {
        mId = id;
        mName = name;
        mLocation = location;
        mStartTime = startTime;
        mEndTime = endTime;
        mAllDay = allDay;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getLocation() {
        return mLocation;
    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    public Calendar getEndTime() {
        return mEndTime;
    }

    public boolean isAllDay() {
        return mAllDay;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }
}
