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
    @SerializedName("NoMessage")
    private int messageNumber;
    @SerializedName("NoSeqWebExpediteur")
    private String senderId;
    @SerializedName("NomExpediteur")
    private String senderName;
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
    @SerializedName("Lu")
    private boolean read;
    @SerializedName("Important")
    private boolean urgent;
    @SerializedName("Destinataires")
    private List<NetworkInboxMessageRecipient> recipientList;
    @SerializedName("PiecesJointes")
    private List<NetworkInboxAttachmentFile> attachmentFileList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageBrut() {
        return messageBrut;
    }

    public void setMessageBrut(String messageBrut) {
        this.messageBrut = messageBrut;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public List<NetworkInboxMessageRecipient> getRecipientList() {
        return recipientList;
    }

    public void setRecipientList(List<NetworkInboxMessageRecipient> recipientList) {
        this.recipientList = recipientList;
    }

    public List<NetworkInboxAttachmentFile> getAttachmentFileList() {
        return attachmentFileList;
    }

    public void setAttachmentFileList(List<NetworkInboxAttachmentFile> attachmentFileList) {
        this.attachmentFileList = attachmentFileList;
    }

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
