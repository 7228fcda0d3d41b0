/*
 * Realm-stored description of a file, keyed by id, that can also travel between Android components
 * as a Parcelable. Both URIs are held as strings, since Realm cannot store Uri values; the
 * Uri-taking setters call toString, and the Uri getters parse on every call. Parcel reading in the
 * constructor and writing in writeToParcel must stay in the same field order, because a Parcel
 * holds no field names.
 */
package com.ixlavio.scolarit.coba.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FileInfo extends RealmObject implements Parcelable {

    /**
     * Realm keeps one object per id value, so two FileInfo objects with the same id cannot both be
     * stored.
     */
    @PrimaryKey
    private String id;

    private String displayName;
    private int size;
    private String originalUri; // Uri.toString
    private String cacheUri; // Uri.toString


    /**
     * Reads id, displayName, size, originalUri and cacheUri in exactly the order writeToParcel
     * writes them; changing one side without the other mismatches the fields.
     */
    protected FileInfo(Parcel in) {
        id = in.readString();
        displayName = in.readString();
        size = in.readInt();
        originalUri = in.readString();
        cacheUri = in.readString();
    }

    public FileInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeInt(size);
        dest.writeString(originalUri);
        dest.writeString(cacheUri);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild FileInfo objects and arrays from a
     * Parcel.
     */
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getOriginalUriString() {
        return originalUri;
    }

    /**
     * Builds a new Uri from the stored string on each call; originalUri must be set first.
     */
    public Uri getOriginalUri() {
        return Uri.parse(originalUri);
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    /**
     * Stores the Uri's string form so that getOriginalUri can rebuild an equivalent Uri with
     * Uri.parse.
     */
    public void setOriginalUri(Uri originalUri) {
        this.originalUri = originalUri.toString();
    }

    public String getCacheUriString() {
        return cacheUri;
    }

    /**
     * Parses the stored string on each call, like getOriginalUri; cacheUri must be set first.
     */
    public Uri getCacheUri() {
        return Uri.parse(cacheUri);
    }

    public void setCacheUri(String cacheUri) {
        this.cacheUri = cacheUri;
    }

    public void setCacheUri(Uri cacheUri) {
        this.cacheUri = cacheUri.toString();
    }

}
