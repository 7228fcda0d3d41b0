/*
 * Declares accessor pairs for a record that holds a key, a description, a withReason flag and a
 * list of InfoFoyerReason entries.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.InfoFoyerReason;

public interface com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$withReason();
    public void realmSet$withReason(boolean value);
    /**
     * The typed RealmList accepts only InfoFoyerReason elements.
     */
    public RealmList<InfoFoyerReason> realmGet$reasonList();
    public void realmSet$reasonList(RealmList<InfoFoyerReason> value);
}
