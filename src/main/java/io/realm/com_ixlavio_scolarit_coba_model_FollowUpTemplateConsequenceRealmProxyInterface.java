/*
 * Declares Realm accessor pairs for one consequence template, three Strings held in
 * FollowUpTemplate's consequenceList.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$consequence();
    public void realmSet$consequence(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
