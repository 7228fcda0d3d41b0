/*
 * Declares Realm accessor pairs for a String key and a Date, the element type of FollowUp's
 * confirmationDateList.
 */
package io.realm;

import java.util.Date;

public interface com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
}
