/*
 * Declares accessor pairs for a list of InfoTab entries, stored as a RealmList, together with a
 * lang string.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.InfoTab;

public interface com_ixlavio_scolarit_coba_model_InfoTabListRealmProxyInterface {
    public RealmList<InfoTab> realmGet$tabList();
    public void realmSet$tabList(RealmList<InfoTab> value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
}
