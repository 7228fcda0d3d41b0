/*
 * Holds one message from a folder listing as Gson fills it, with recipients and attachments nested
 * as their own model types. Each list holds what the JSON array held, in its order, and stays null
 * when the key is absent, so callers must check it before looping. Nothing can be changed from
 * outside once the object is read.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One message of a folder (api/messagerie/messages). The date is "yyyyMMdd" and the hour "HHmm";
 * the message comes both as HTML and as raw text.
 */
public class NetworkInboxMessage extends BaseNetworkModel {

    @SerializedName("CleUnique")
    private String key;
    /**
     * This number is the one NetworkMessageList lists, comma-separated, for the message's folder.
     */
    @SerializedName("NoMessage")
    private int messageNumber;
    @SerializedName("NoSeqWebExpediteur")
    private String senderId;
    @SerializedName("NomExpediteur")
    private String senderName;
    /**
     * Date and hour stay unparsed text here, and null when the server leaves them out.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Heure")
    private String hour;
    @SerializedName("Sujet")
    private String subject;
    @SerializedName("Message")
    private String message;
    @SerializedName("MessageBrut")
    private String messageBrut;
    /**
     * Missing booleans read as false, so a message without "Lu" counts as unread and one without
     * "Important" as not urgent.
     */
    @SerializedName("Lu")
    private boolean read;
    @SerializedName("Important")
    private boolean urgent;
    @SerializedName("Destinataires")
    private List<NetworkInboxMessageRecipient> recipientList;
    /**
     * Each attachment carries only its number and name, not the file's content.
     */
    @SerializedName("PiecesJointes")
    private List<NetworkInboxAttachmentFile> attachmentFileList;

    public String getKey() {
        return key;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageBrut() {
        return messageBrut;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public List<NetworkInboxMessageRecipient> getRecipientList() {
        return recipientList;
    }

    public List<NetworkInboxAttachmentFile> getAttachmentFileList() {
        return attachmentFileList;
    }

    /**
     * Both message bodies are printed in full, so one message can make a long log line.
     */
    @Override
    public String toString() {
        return "NetworkInboxMessage{" +
                "key='" + key + '\'' +
                ", messageNumber=" + messageNumber +
                ", senderId='" + senderId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", date='" + date + '\'' +
                ", hour='" + hour + '\'' +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", messageBrut='" + messageBrut + '\'' +
                ", read=" + read +
                ", urgent=" + urgent +
                ", recipientList=" + recipientList +
                ", attachmentFileList=" + attachmentFileList +
                '}';
    }
}
