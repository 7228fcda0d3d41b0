/*
 * Represents one news event that Realm can store and that Android can pass between components as a
 * Parcelable. Objects come from a NetworkNews, from a Parcel written by writeToParcel, or from the
 * no-argument constructor and setters. Identity rests on key alone: equals and hashCode ignore
 * every other field, and key is also the Realm primary key. The seen flag is local state, kept
 * through parceling but never taken from the network data.
 */
package com.ixlavio.scolarit.coba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlavio.scolarit.coba.model.network.NetworkNews;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class News extends RealmObject implements Parcelable{

    @PrimaryKey @Getter @Setter private String key;
    /**
     * date is kept as the raw string from the network, not parsed.
     */
    @Getter @Setter private String date;
    @Getter @Setter private String titleEvent;
    @Getter @Setter private String descriptionEvent;
    @Getter @Setter private String urlPhotoEvent;
    @Getter @Setter private String urlLinkEvent;
    @Getter @Setter private boolean seen;

    public News() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing either order
     * without the other shifts values into the wrong fields.
     */
    protected News(Parcel in) {
        key = in.readString();
        date = in.readString();
        titleEvent = in.readString();
        descriptionEvent = in.readString();
        urlPhotoEvent = in.readString();
        urlLinkEvent = in.readString();
        // seen travels as one byte, 1 for true and 0 for false.
        seen = in.readByte() == 1;
    }

    /**
     * Android uses this static CREATOR to rebuild News objects and arrays from a Parcel.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    /**
     * seen is not set here, so a news item built from the network starts as unseen (false); the
     * network's dateEvent goes into date.
     */
    public News(NetworkNews networkNews){
        key = networkNews.getKey();
        titleEvent = networkNews.getTitleEvent();
        date = networkNews.getDateEvent();
        descriptionEvent = networkNews.getDescriptionEvent();
        urlPhotoEvent = networkNews.getUrlPhotoEvent();
        urlLinkEvent = networkNews.getUrlLinkEvent();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof News)) return false;

        News news = (News) o;

        // Two News with null keys count as equal, which matches hashCode returning 0 for a null
        // key.
        return key != null ? key.equals(news.key) : news.key == null;

    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "News{key='" + key + "', date='" + date + "', titleEvent='" + titleEvent
                + "', descriptionEvent='" + descriptionEvent + "', urlPhotoEvent='"
                + urlPhotoEvent + "', urlLinkEvent='" + urlLinkEvent + "', seen="
                + seen + "}";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(date);
        dest.writeString(titleEvent);
        dest.writeString(descriptionEvent);
        dest.writeString(urlPhotoEvent);
        dest.writeString(urlLinkEvent);
        dest.writeByte((byte) (seen ? 1 : 0));
    }
}
