/*
 * Formats doubles with up to two or three decimals, and strips a zero fractional part from a
 * numeric string.
 */
package com.ixlavio.scolarit.coba.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    public static String formatDouble(double d){
        DecimalFormat df = new DecimalFormat("##.##");
        return df.format(d);
    }

    // Keeps at most 3 decimals
    public static String formatDouble3Decimal(double d){
        DecimalFormat df = new DecimalFormat("##.###");
        return df.format(d);
    }

    public static String cleanDouble(String d) {
        // Expects exactly one dot: "12.00" gives "12", while "12.50" is returned unchanged.
        String[] decimal = d.split("\\.");
        String number = decimal[0];
        String afterDecimal = decimal[1];
        if (Integer.parseInt(afterDecimal) == 0){
            return number;
        }
        return d;
    }
}
