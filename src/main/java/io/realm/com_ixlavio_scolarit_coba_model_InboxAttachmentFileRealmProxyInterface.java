/*
 * Declares Realm accessor pairs for an inbox attachment with four String fields: key, localPath,
 * name and number. number is a String, not an int.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$localPath();
    public void realmSet$localPath(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
}
