package com.ixlavio.scolarit.coba.weekview;

import java.util.Calendar;

/**
 * Gives the week view the texts of its labels: the day headers and the hour column.
 */
public interface DateTimeInterpreter {

    String interpretDate(Calendar date);

    /**
     * @param hour from 0 to 23
     */
    String interpretTime(int hour);
}
