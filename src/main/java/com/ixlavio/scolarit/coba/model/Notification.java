package com.ixlavio.scolarit.coba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlavio.scolarit.coba.model.network.NetworkNotifications;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A push received by the user, kept from the push server's history. read and deleted are local
 * only: they are set on this device and carried over each time the history is fetched again.
 */
public class Notification extends RealmObject implements Parcelable {

    /**
     * What a push is about, under the number the push server sends as its category. The first
     * seven numbers are also the bits of the categories sent when registering for push.
     */
    public enum CATEGORY {
        MESSAGE(0),
        MESSAGE_COLLEGE(1),
        DOCUMENT(2),
        RESOURCE(3),
        EVALUATION_RESULTS(4),
        CANCELED_SESSION(5),
        SESSION_MOVED(6),
        ABSENCE(7),
        FOLLOW_UP(8),
        LINK(9),
        NEWS(10);

        private final int id;

        CATEGORY(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    @PrimaryKey
    private long id;
    private String title;
    private String message;
    private Date date;
    /**
     * The CATEGORY id; Realm cannot store the enum itself.
     */
    private int category;
    private String extra1;
    private String extra2;
    /**
     * 1 for a push sent to a group, 0 for a personal one.
     */
    private int sendToAll;
    private boolean read;
    private boolean deleted;

    public Notification() {
    }

    /**
     * A new notification is neither read nor deleted. The date is parsed from "yyyy-MM-dd
     * HH:mm:ss"; text in another form gives what DateUtils returns for it.
     */
    public Notification(NetworkNotifications networkNotifications) {
        this.id = networkNotifications.getId();
        this.title = networkNotifications.getTitle();
        this.message = networkNotifications.getMessage();
        this.date = DateUtils.parseFullWebserviceDate(networkNotifications.getDate());
        this.category = networkNotifications.getCategory();
        this.extra1 = networkNotifications.getExtra1();
        this.extra2 = networkNotifications.getExtra2();
        this.sendToAll = networkNotifications.getSendToAll();
    }

    protected Notification(Parcel in) {
        id = in.readLong();
        title = in.readString();
        message = in.readString();
        long dateTime = in.readLong();
        date = dateTime == -1 ? null : new Date(dateTime);
        category = in.readInt();
        extra1 = in.readString();
        extra2 = in.readString();
        sendToAll = in.readInt();
        read = in.readByte() != 0;
        deleted = in.readByte() != 0;
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeInt(category);
        dest.writeString(extra1);
        dest.writeString(extra2);
        dest.writeInt(sendToAll);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Date getDate() {
        return date;
    }

    /**
     * The CATEGORY with the stored id, or null when no category has that id.
     */
    public CATEGORY getCategory() {
        for (CATEGORY c : CATEGORY.values()) {
            if (c.getId() == category) {
                return c;
            }
        }
        return null;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public int getSendToAll() {
        return sendToAll;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Two notifications are the same push when their ids match, whatever their local flags.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Notification)) return false;

        Notification that = (Notification) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "Notification{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", date=" + date +
                ", category=" + category +
                ", extra1='" + extra1 + '\'' +
                ", extra2='" + extra2 + '\'' +
                ", sendToAll=" + sendToAll +
                ", read=" + read +
                ", deleted=" + deleted +
                '}';
    }
}
