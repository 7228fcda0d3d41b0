/*
 * Realm-stored inbox message that turns a NetworkInboxMessage from the web service into stored
 * fields and gives them to the rest of the app. The mapping constructor sorts recipients into To,
 * Cc and Cci lists by type id, builds a key for each attachment from the folder and message
 * numbers, and merges the separate date and hour values into one Date. The folder is kept both as
 * a reference and as folderId, so getInboxFolder can load it again through DatabaseManager when
 * the reference is missing or no longer valid. Draft attachments are kept apart from received
 * attachments and are updated in place by replaceInboxDraftAttachmentList, while
 * getInboxRecipientListAsString builds short recipient summaries.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxAttachmentFile;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxMessage;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxMessageRecipient;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Messagerie
 *
 */
public class InboxMessage extends RealmObject {

    /**
     * Primary key copied from the network message; Realm treats two messages with the same key as
     * the same stored row.
     */
    @PrimaryKey private String key;
    private int messageNumber;
    private String senderId;
    private String senderName;
    private Date date;
    private String subject;
    private String message;
    private String messageBrut;
    private boolean read;
    private boolean urgent;
    private InboxFolder inboxFolder;
    /**
     * Kept next to inboxFolder so getInboxFolder can look the folder up again by id once the
     * reference is null or invalid.
     */
    private int folderId;

    /**
     * Key of another message that this one refers to; the network constructor never fills it, only
     * setSourceMessageKey does.
     */
    private String sourceMessageKey;

    private RealmList<InboxReceiver> inboxRecipientToList;
    private RealmList<InboxReceiver> inboxRecipientCcList;
    private RealmList<InboxReceiver> inboxRecipientCciList;

    private RealmList<InboxAttachmentFile> inboxAttachmentList;
    /**
     * Files attached to a draft, separate from the received attachments above; it stays null until
     * it is set or until replaceInboxDraftAttachmentList creates it.
     */
    private RealmList<FileInfo> inboxDraftAttachmentList;


    /**
     * No-argument constructor that Realm needs to create instances when it reads stored messages.
     */
    public InboxMessage() {
        // Empty constructor
    }

    /**
     * The folder must be non-null, because its id feeds folderId and every attachment key. The
     * network recipient list is iterated without a null check, so it must be present, while a null
     * attachment list is simply skipped.
     */
    public InboxMessage(NetworkInboxMessage message, InboxFolder folder) {
        key = message.getKey();
        messageNumber = message.getMessageNumber();
        senderId = message.getSenderId();
        inboxRecipientToList = new RealmList<>();
        inboxRecipientCcList = new RealmList<>();
        inboxRecipientCciList = new RealmList<>();
        inboxAttachmentList = new RealmList<>();

        //
        // Fill recipient list (differentiate by recipient type)
        for(NetworkInboxMessageRecipient recipient : message.getRecipientList()) {
            InboxReceiver networkRecipient = new InboxReceiver(recipient);
            // A recipient whose type matches none of TO, CC or CCI is built but added to no list,
            // so it is dropped.
            if(recipient.getType() == Constants.INBOX_RECIPIENT_TYPE.TO.getId()) {
                inboxRecipientToList.add(networkRecipient);
            } else if(recipient.getType() == Constants.INBOX_RECIPIENT_TYPE.CC.getId()) {
                inboxRecipientCcList.add(networkRecipient);
            } else if(recipient.getType() == Constants.INBOX_RECIPIENT_TYPE.CCI.getId()) {
                inboxRecipientCciList.add(networkRecipient);
            }
        }

        //
        // Fill attachment list
        if(message.getAttachmentFileList() != null) {
            for (NetworkInboxAttachmentFile networkAttachment : message.getAttachmentFileList()) {
                // The key set just below joins three numbers, so folder 3, message 42 and
                // attachment 1 give "3-42-1", and the same attachment number stays distinct across
                // messages and folders.
                InboxAttachmentFile inboxAttachment = new InboxAttachmentFile(networkAttachment);

                // key built from folder id, message number and attachment number
                inboxAttachment.setKey(folder.getId() + "-" + this.messageNumber + "-" + networkAttachment.getNumber());
                inboxAttachmentList.add(inboxAttachment);
            }
        }

        //
        // The date in web service returned with hours to 0.
        // We add here hours set in hour field of the web service result
        // For exemple :
        // 11-12-2014 0:0:0 11h21 will be changed to 11-12-2014 11:21:0
        //
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseWebserviceDate(message.getDate()));
        // The hour value is read as two digits of hours and then two digits of minutes, so "0930"
        // gives 9 and 30. A string shorter than four characters throws
        // StringIndexOutOfBoundsException, and non-digits there throw NumberFormatException, which
        // stops the whole construction.
        int hours = Integer.parseInt(message.getHour().substring(0, 2));
        int min = Integer.parseInt(message.getHour().substring(2, 4));
        // Only the hour and minute are replaced; every other calendar field keeps the value parsed
        // from the date.
        calendar.set(Calendar.HOUR, hours);
        calendar.set(Calendar.MINUTE, min);
        this.date = calendar.getTime();

        this.subject = message.getSubject();
        this.message = message.getMessage();
        this.messageBrut = message.getMessageBrut();
        this.read = message.isRead();
        this.inboxFolder = folder;
        this.folderId = folder.getId();
        this.senderName = message.getSenderName();
        this.setUrgent(message.isUrgent());
    }

    // Getters and Setters
    // *******************************************************************************************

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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Returns the same field as getSubject with no conversion, and setSubjectUnicode also writes
     * the plain subject field.
     */
    public String getSubjectUnicode() {
        return subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectUnicode(String subject) {
        this.subject = subject;
    }

    /**
     * Returns the same field as getMessage; setMessageUnicode and setMessageBrutUnicode likewise
     * write the plain fields unchanged.
     */
    public String getUnicodeMessage() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageUnicode(String message) {
        this.message = message;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public InboxFolder getInboxFolder() {
        // An unmanaged message built from the network may still hold a folder object, but a
        // reference that Realm has invalidated can no longer be read, so the folder is fetched
        // again by folderId.
        if(inboxFolder == null || !inboxFolder.isValid()) {
            //
            // Reload the folder from the database inside a transaction
            //

            DatabaseManager inboxFolderDatabaseManager = DatabaseManager.getInstance();
            Realm realm = inboxFolderDatabaseManager.getRealm();
            // Realm runs executeTransaction synchronously, so the field is assigned before the
            // return below; calling this while the same Realm already has an open write
            // transaction makes Realm throw.
            realm.executeTransaction(realm1 ->
                inboxFolder = inboxFolderDatabaseManager.getInboxFolder(folderId)
            );
        }

        // Whatever DatabaseManager returned, null included, is kept in the field, so a later call
        // loads it again only while it is still null or invalid.
        return inboxFolder;
    }

    public void setInboxFolder(InboxFolder folder) {
        this.inboxFolder = folder;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public String getMessageBrut() {
        return messageBrut;
    }

    public void setMessageBrut(String messageBrute) {
        this.messageBrut = messageBrute;
    }

    public void setMessageBrutUnicode(String messageBrute) {
        this.messageBrut = messageBrute;
    }


    //
    // Recipient lists
    //
    public void setInboxRecipientToList(RealmList<InboxReceiver> inboxRecipientToList) {
        this.inboxRecipientToList = inboxRecipientToList;
    }

    public void setInboxRecipientCcList(RealmList<InboxReceiver> inboxRecipientCcList) {
        this.inboxRecipientCcList = inboxRecipientCcList;
    }

    public void setInboxRecipientCciList(RealmList<InboxReceiver> inboxRecipientCciList) {
        this.inboxRecipientCciList = inboxRecipientCciList;
    }

    public RealmList<InboxReceiver> getInboxRecipientToList() {
        return inboxRecipientToList;
    }

    /**
     * A new RealmList is built and filled with every element of the given ArrayList, so later
     * changes to the caller's ArrayList do not reach this message.
     */
    public void setInboxRecipientToList(ArrayList<InboxReceiver> inboxRecipientToList) {
        this.inboxRecipientToList = new RealmList<>();
        this.inboxRecipientToList.addAll(inboxRecipientToList);
    }

    public RealmList<InboxReceiver> getInboxRecipientCcList() {
        return inboxRecipientCcList;
    }

    public void setInboxRecipientCcList(ArrayList<InboxReceiver> inboxRecipientToList) {
        this.inboxRecipientCcList = new RealmList<>();
        this.inboxRecipientCcList.addAll(inboxRecipientToList);
    }

    public RealmList<InboxReceiver> getInboxRecipientCciList() {
        return inboxRecipientCciList;
    }

    public void setInboxRecipientCciList(ArrayList<InboxReceiver> inboxRecipientToList) {
        this.inboxRecipientCciList = new RealmList<>();
        this.inboxRecipientCciList.addAll(inboxRecipientToList);
    }

    /**
     * No more than max recipient will return in the result list.
     * The other recipients will be summarised by " + count"
     *
     * @param recipientType to
     * @param maxRecipient  2 for example
     * @return a string like this "Name A; Name B + 18"
     */
    public String getInboxRecipientListAsString(int recipientType, int maxRecipient) {

        //
        // Get recipient list
        //
        List<InboxReceiver> recipientList;
        // Any type id other than TO or CC, an unknown one included, selects the Cci list.
        if(recipientType == Constants.INBOX_RECIPIENT_TYPE.TO.getId()) {
            recipientList = inboxRecipientToList;
        } else if(recipientType == Constants.INBOX_RECIPIENT_TYPE.CC.getId()) {
            recipientList = inboxRecipientCcList;
        } else { // CCI
            recipientList = inboxRecipientCciList;
        }

        StringBuilder result = new StringBuilder();
        int cpt = 0;
        int listSize = recipientList.size();

        // With twenty recipients A, B, and so on, and maxRecipient 2: A is appended, then "; "
        // because 1 is below both limits, then B, then the loop stops at cpt 2 with no trailing
        // separator. Names must be non-null because they are trimmed.
        for(InboxReceiver recipient : recipientList) {
            result.append(recipient.getName().trim());
            cpt++;

            if(cpt < listSize && cpt < maxRecipient) {
                result.append("; ");
            }

            if(cpt >= maxRecipient) {
                break;
            }
        }

        // The suffix counts every recipient past the limit, so twenty recipients with a limit of 2
        // end as "A; B + 18". Two recipients with a limit of 2 give just "A; B", and an empty list
        // gives "".
        if(listSize > maxRecipient) {
            result.append(" + ");
            result.append(String.valueOf(listSize - maxRecipient));
        }

        return result.toString();
    }

    public RealmList<InboxAttachmentFile> getInboxAttachmentList() {
        return inboxAttachmentList;
    }

    public void setInboxAttachmentList(RealmList<InboxAttachmentFile> inboxAttachmentList) {
        this.inboxAttachmentList = inboxAttachmentList;
    }

    public String getSourceMessageKey() {
        return sourceMessageKey;
    }

    public void setSourceMessageKey(String sourceMessageKey) {
        this.sourceMessageKey = sourceMessageKey;
    }

    public RealmList<FileInfo> getInboxDraftAttachmentList() {
        return inboxDraftAttachmentList;
    }

    public void setInboxDraftAttachmentList(RealmList<FileInfo> inboxDraftAttachmentList) {
        this.inboxDraftAttachmentList = inboxDraftAttachmentList;
    }

    //
    // Replace this.inboxDraftAttachmentList by inboxDraftAttachmentList but updating only items
    // that are changing: items already in the list are kept, missing ones are removed and
    // new ones are added.
    //
    public void replaceInboxDraftAttachmentList(ArrayList<FileInfo> inboxDraftAttachmentList) {
        // When this message is managed by Realm, this whole method has to run inside a write
        // transaction, as any field change does.
        if(this.inboxDraftAttachmentList == null) {
            this.inboxDraftAttachmentList = new RealmList<>();
        }

        ArrayList<FileInfo> listToDelete = new ArrayList<>();
        // Removals are collected first and applied afterwards, because removing inside this loop
        // would change the list it is iterating.
        for(FileInfo existingInList : this.inboxDraftAttachmentList) {
            // Membership is decided by contains, so by FileInfo's equals. The argument list must
            // be non-null.
            if(!inboxDraftAttachmentList.contains(existingInList)) {
                listToDelete.add(existingInList);
            }
        }
        // Items that stay keep their existing order, so only the changed entries are touched.
        this.inboxDraftAttachmentList.removeAll(listToDelete);

        // New files are appended in argument order. A file that appears twice in the argument is
        // added only once, because each add is checked against the list as it grows.
        for(FileInfo newFileFromList : inboxDraftAttachmentList) {
            if(!this.inboxDraftAttachmentList.contains(newFileFromList)) {
                this.inboxDraftAttachmentList.add(newFileFromList);
            }
        }
    }

    @Override
    public String toString() {
        // The text leaves out folderId and inboxDraftAttachmentList, and includes full message
        // bodies and the folder's own toString.
        return "InboxMessage{" +
            "key='" + key + '\'' +
            ", messageNumber=" + messageNumber +
            ", senderId='" + senderId + '\'' +
            ", senderName='" + senderName + '\'' +
            ", date=" + date +
            ", subject='" + subject + '\'' +
            ", message='" + message + '\'' +
            ", messageBrut='" + messageBrut + '\'' +
            ", read=" + read +
            ", urgent=" + urgent +
            ", inboxFolder=" + inboxFolder +
            ", sourceMessageKey='" + sourceMessageKey + '\'' +
            ", inboxRecipientToList=" + inboxRecipientToList +
            ", inboxRecipientCcList=" + inboxRecipientCcList +
            ", inboxRecipientCciList=" + inboxRecipientCciList +
            ", inboxAttachmentList=" + inboxAttachmentList +
            '}';
    }
}
