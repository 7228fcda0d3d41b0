package com.ixlavio.scolarit.coba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlavio.scolarit.coba.model.network.NetworkInboxMessageRecipient;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxReceiver;
import com.ixlavio.scolarit.coba.utils.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A person a message goes to. Stored in Realm for the contact lists (one row per list it appears
 * in) and for the recipients of received messages; also passed between screens as a Parcelable,
 * where only id and name are usually set. id is the person's number on the server, which a sent
 * message names its recipients by.
 */
public class InboxReceiver extends RealmObject implements Parcelable {

    /**
     * The contact list a stored receiver belongs to. DatabaseManager queries on name(), so a
     * renamed constant no longer matches stored rows.
     */
    public enum RECEIVER_TYPE {
        STUDENT,
        TEACHER,
        DEPARTMENT,
        PARENT
    }

    @PrimaryKey
    private String key;
    private String id;
    private String name;
    /**
     * Lower-case name without accents, the sort key of the lists.
     */
    private String nameNormalized;
    private int sort;
    private boolean isParent;
    private String parentStudentKey;
    /**
     * The kind of "other" receivers asked for (TEACHER lists only); "" for all.
     */
    private String type;
    /**
     * The RECEIVER_TYPE name, or null for a message recipient.
     */
    private String receiverType;
    private String sessionKey;
    private String period;

    public InboxReceiver() {
    }

    /**
     * A recipient of a received message. The key is the person's id: a person is stored once for
     * all the messages that name it.
     */
    public InboxReceiver(NetworkInboxMessageRecipient recipient) {
        this.key = recipient.getId();
        this.id = recipient.getId();
        this.name = recipient.getName();
        this.nameNormalized = normalizeName(recipient.getName());
    }

    /**
     * A receiver of a contact list. The key joins the list's coordinates and the id, so a person
     * found in several lists (two classes, say) is stored once per list and stays in each.
     */
    public InboxReceiver(NetworkInboxReceiver networkReceiver, String period, String sessionKey, String type, RECEIVER_TYPE receiverType) {
        this.id = networkReceiver.getId();
        this.name = networkReceiver.getName();
        this.nameNormalized = normalizeName(networkReceiver.getName());
        this.sort = networkReceiver.getSort();
        this.isParent = networkReceiver.isParent();
        this.parentStudentKey = networkReceiver.getParentStudentKey();
        this.period = period;
        this.sessionKey = sessionKey;
        this.type = type;
        this.receiverType = receiverType.name();
        this.key = receiverType.name() + "-" + period + "-" + sessionKey + "-" + type + "-" + id;
    }

    protected InboxReceiver(Parcel in) {
        key = in.readString();
        id = in.readString();
        name = in.readString();
        nameNormalized = in.readString();
        sort = in.readInt();
        isParent = in.readByte() != 0;
        parentStudentKey = in.readString();
        type = in.readString();
        receiverType = in.readString();
        sessionKey = in.readString();
        period = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nameNormalized);
        dest.writeInt(sort);
        dest.writeByte((byte) (isParent ? 1 : 0));
        dest.writeString(parentStudentKey);
        dest.writeString(type);
        dest.writeString(receiverType);
        dest.writeString(sessionKey);
        dest.writeString(period);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InboxReceiver> CREATOR = new Creator<InboxReceiver>() {
        @Override
        public InboxReceiver createFromParcel(Parcel in) {
            return new InboxReceiver(in);
        }

        @Override
        public InboxReceiver[] newArray(int size) {
            return new InboxReceiver[size];
        }
    };

    private static String normalizeName(String name) {
        return name == null ? null : TextUtils.removeDiacriticalMarks(name.toLowerCase());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Also refreshes the normalized name the lists sort on.
     */
    public void setName(String name) {
        this.name = name;
        this.nameNormalized = normalizeName(name);
    }

    public boolean isParent() {
        return isParent;
    }

    @Override
    public String toString() {
        return "InboxReceiver{" +
                "key='" + key + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", isParent=" + isParent +
                ", parentStudentKey='" + parentStudentKey + '\'' +
                ", type='" + type + '\'' +
                ", receiverType='" + receiverType + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", period='" + period + '\'' +
                '}';
    }
}
