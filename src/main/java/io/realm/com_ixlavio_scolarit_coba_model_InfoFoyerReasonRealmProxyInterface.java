/*
 * Declares accessor pairs for a reason entry: a string key, a description and an int reasonType.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$reasonType();
    public void realmSet$reasonType(int value);
}
