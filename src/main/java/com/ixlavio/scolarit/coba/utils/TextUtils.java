package com.ixlavio.scolarit.coba.utils;

import java.text.Normalizer;

/**
 * String helpers for display, sorting and searching.
 */
public class TextUtils {

    /**
     * Upper-cases the first character only, as in "lundi 3 mars" to "Lundi 3 mars". A null or empty
     * string is returned as is.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Cuts the text to maxLength characters and appends "..." when it is longer; shorter text is
     * returned unchanged.
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }

    /**
     * Decomposes the accented letters and drops the diacritical marks: "Émeline" gives "Emeline".
     * Case is kept.
     */
    public static String removeDiacriticalMarks(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Reduces the text to plain ASCII for comparisons: accented letters lose their marks ("école"
     * gives "ecole") and any other non-ASCII character is dropped.
     */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }
}
