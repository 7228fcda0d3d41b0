package com.ixlavio.scolarit.coba.weekview;

import java.util.Calendar;
import java.util.List;

/**
 * Hands the week view the events of one month at a time, asked of its {@link MonthChangeListener}.
 */
public class MonthLoader {

    public interface MonthChangeListener {
        /**
         * @param newYear  the full year, such as 2024
         * @param newMonth the month from 1 (January) to 12
         * @return the events of that month
         */
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }

    private final MonthChangeListener mOnMonthChangeListener;

    public MonthLoader(MonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    /**
     * Loads the events of the month that holds the given day.
     */
    public List<? extends WeekViewEvent> loadMonth(Calendar day) {
        // Calendar.MONTH starts at 0, the listener's month at 1
        return mOnMonthChangeListener.onMonthChange(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
    }
}
