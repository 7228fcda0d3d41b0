/*
 * Gson target for one app configuration entry: name, test and production URLs, primary colours,
 * type, analytics project id and information-page mode. Fields map from snake_case JSON keys
 * through @SerializedName. Values missing from the JSON keep Java defaults, null for strings and 0
 * for ints. Data only comes in through Gson or the setters and leaves through the getters.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

public class NetworkApp {

    private int id;

    @SerializedName("app_name")
    private String appName;
    @SerializedName("url_test")
    private String urlTest;
    @SerializedName("url_prod")
    private String urlProd;
    /**
     * Colours are kept as raw strings, and nothing here parses or checks them.
     */
    @SerializedName("color_primary")
    private String colorPrimary;
    @SerializedName("color_primary_dark")
    private String colorPrimaryDark;
    /**
     * type and the analytics project id are plain ints, so a missing JSON value leaves 0, which
     * cannot be told apart from a real 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("piwik_project_id")
    private int piwikProjectId;

    /**
     * Gson reads this from the key "informations_page_mode", so the Java name can change but the
     * annotation string must match the JSON.
     */
    @SerializedName("informations_page_mode")
    private int informationPageMode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUrlTest() {
        return urlTest;
    }

    public void setUrlTest(String urlTest) {
        this.urlTest = urlTest;
    }

    public String getUrlProd() {
        return urlProd;
    }

    public void setUrlProd(String urlProd) {
        this.urlProd = urlProd;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public void setColorPrimaryDark(String colorPrimaryDark) {
        this.colorPrimaryDark = colorPrimaryDark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPiwikProjectId() {
        return piwikProjectId;
    }

    public void setPiwikProjectId(int piwikProjectId) {
        this.piwikProjectId = piwikProjectId;
    }

    public int getInformationPageMode() {
        return informationPageMode;
    }

    public void setInformationPageMode(int informationPageMode) {
        this.informationPageMode = informationPageMode;
    }

    @Override
    public String toString() {
        return "NetworkApp{" +
                "id=" + id +
                ", appName='" + appName + '\'' +
                ", urlTest='" + urlTest + '\'' +
                ", urlProd='" + urlProd + '\'' +
                ", colorPrimary='" + colorPrimary + '\'' +
                ", colorPrimaryDark='" + colorPrimaryDark + '\'' +
                ", type=" + type +
                ", piwikProjectId=" + piwikProjectId +
                ", informationPageMode=" + informationPageMode +
                '}';
    }
}
