package com.ixlavio.scolarit.coba.model;

/**
 * One entry of the downloaded translations file: the name of a string resource and its text in
 * the chosen language.
 */
public class Translation {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Translation{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
