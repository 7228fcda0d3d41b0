/*
 * Declares a getter and a setter for each stored value of an inbox message, paired by the name
 * after realmGet$ or realmSet$, so code in the io.realm package can read and write the message's
 * fields. Plain values are strings, ints, booleans and one Date. Related records are one
 * InboxFolder link and five RealmList collections.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.FileInfo;
import com.ixlavio.scolarit.coba.model.InboxAttachmentFile;
import com.ixlavio.scolarit.coba.model.InboxFolder;

import java.util.Date;

public interface com_ixlavio_scolarit_coba_model_InboxMessageRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$sourceMessageKey();
    public void realmSet$sourceMessageKey(String value);
    /**
     * messageNumber and folderId are primitive ints, so these getters can never return null.
     */
    public int realmGet$messageNumber();
    public void realmSet$messageNumber(int value);
    public String realmGet$senderId();
    public void realmSet$senderId(String value);
    public String realmGet$senderName();
    public void realmSet$senderName(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$messageBrut();
    public void realmSet$messageBrut(String value);
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public boolean realmGet$urgent();
    public void realmSet$urgent(boolean value);
    public int realmGet$folderId();
    public void realmSet$folderId(int value);
    /**
     * The folder is reachable both as the int folderId and as this linked InboxFolder, and nothing
     * in the interface keeps the two in step.
     */
    public InboxFolder realmGet$inboxFolder();
    public void realmSet$inboxFolder(InboxFolder value);
    /**
     * The three receiver lists share the InboxReceiver element type and differ only by the name
     * after the accessor prefix.
     */
    public RealmList<com.ixlavio.scolarit.coba.model.InboxReceiver> realmGet$inboxRecipientToList();
    public void realmSet$inboxRecipientToList(RealmList<com.ixlavio.scolarit.coba.model.InboxReceiver> value);
    public RealmList<com.ixlavio.scolarit.coba.model.InboxReceiver> realmGet$inboxRecipientCcList();
    public void realmSet$inboxRecipientCcList(RealmList<com.ixlavio.scolarit.coba.model.InboxReceiver> value);
    public RealmList<com.ixlavio.scolarit.coba.model.InboxReceiver> realmGet$inboxRecipientCciList();
    public void realmSet$inboxRecipientCciList(RealmList<com.ixlavio.scolarit.coba.model.InboxReceiver> value);
    /**
     * Received attachments use InboxAttachmentFile while draft attachments use FileInfo, so
     * neither list can hold the other's elements.
     */
    public RealmList<InboxAttachmentFile> realmGet$inboxAttachmentList();
    public void realmSet$inboxAttachmentList(RealmList<InboxAttachmentFile> value);
    public RealmList<FileInfo> realmGet$inboxDraftAttachmentList();
    public void realmSet$inboxDraftAttachmentList(RealmList<FileInfo> value);
}
