/*
 * Holds one news event as six strings read by Gson: key, date, title, description, photo URL and
 * link URL. These objects arrive nested in NetworkNewsCategory's newsList. Nothing is parsed or
 * checked.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

public class NetworkNews {
    @SerializedName("CleUnique")
    private String key;
    /**
     * Raw date text, so any ordering of events by date needs parsing first.
     */
    @SerializedName("DateEvenement")
    private String dateEvent;
    @SerializedName("TitreEvenement")
    private String titleEvent;
    @SerializedName("DescriptionEvenement")
    private String descriptionEvent;
    /**
     * The photo and link URLs are stored unvalidated and may be null when their keys are absent.
     */
    @SerializedName("UrlPhotoEvenement")
    private String urlPhotoEvent;
    @SerializedName("UrlLienEvenement")
    private String urlLinkEvent;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDateEvent() {
        return dateEvent;
    }

    public void setDateEvent(String dateEvent) {
        this.dateEvent = dateEvent;
    }

    public String getTitleEvent() {
        return titleEvent;
    }

    public void setTitleEvent(String titleEvent) {
        this.titleEvent = titleEvent;
    }

    public String getDescriptionEvent() {
        return descriptionEvent;
    }

    public void setDescriptionEvent(String descriptionEvent) {
        this.descriptionEvent = descriptionEvent;
    }

    public String getUrlPhotoEvent() {
        return urlPhotoEvent;
    }

    public void setUrlPhotoEvent(String urlPhotoEvent) {
        this.urlPhotoEvent = urlPhotoEvent;
    }

    public String getUrlLinkEvent() {
        return urlLinkEvent;
    }

    public void setUrlLinkEvent(String urlLinkEvent) {
        this.urlLinkEvent = urlLinkEvent;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes.
        return "NetworkNews{" +
                "key='" + key + '\'' +
                ", dateEvent='" + dateEvent + '\'' +
                ", titleEvent='" + titleEvent + '\'' +
                ", descriptionEvent='" + descriptionEvent + '\'' +
                ", urlPhotoEvent='" + urlPhotoEvent + '\'' +
                ", urlLinkEvent='" + urlLinkEvent + '\'' +
                '}';
    }
}
