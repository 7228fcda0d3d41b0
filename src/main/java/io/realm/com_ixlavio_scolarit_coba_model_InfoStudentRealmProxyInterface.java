/*
 * Declares accessor pairs for a student record: string identity and display fields, a photo
 * string, one string for enabled services, and two boolean display flags.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_InfoStudentRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$school();
    public void realmSet$school(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public boolean realmGet$displayAverage();
    public void realmSet$displayAverage(boolean value);
    /**
     * enabledServiceList is stored as a single String, not a RealmList, so it has no element type.
     */
    public String realmGet$enabledServiceList();
    public void realmSet$enabledServiceList(String value);
    public boolean realmGet$showStudentDocument();
    public void realmSet$showStudentDocument(boolean value);
}
