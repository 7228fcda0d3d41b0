/*
 * Declares getter and setter pairs for an inbox receiver record: string identifiers, names and
 * type fields, an int sort value and a boolean isParent flag, with no link to another record.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nameNormalized();
    public void realmSet$nameNormalized(String value);
    public int realmGet$sort();
    public void realmSet$sort(int value);
    /**
     * The boolean field keeps its full name isParent, giving realmGet$isParent rather than a
     * shortened accessor name.
     */
    public boolean realmGet$isParent();
    public void realmSet$isParent(boolean value);
    public String realmGet$parentStudentKey();
    public void realmSet$parentStudentKey(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$receiverType();
    public void realmSet$receiverType(String value);
    public String realmGet$sessionKey();
    public void realmSet$sessionKey(String value);
    public String realmGet$period();
    public void realmSet$period(String value);
}
