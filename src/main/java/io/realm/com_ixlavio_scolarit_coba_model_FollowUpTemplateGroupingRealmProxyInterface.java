/*
 * Declares Realm accessor pairs for one grouping template, three Strings held in
 * FollowUpTemplate's groupingList.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$grouping();
    public void realmSet$grouping(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
