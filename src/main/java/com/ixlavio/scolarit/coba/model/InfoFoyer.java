/*
 * Turns a server home group into a Realm object. Each nested network reason becomes its own
 * InfoFoyerReason, in the server's order, so one InfoFoyer owns its reason list and is stored with
 * it.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInfoFoyer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored primary-school home group (foyer) and its absence reasons.
 */
public class InfoFoyer extends RealmObject {

    @PrimaryKey
    private String key;
    private String description;
    /**
     * Copied from the server as is; nothing in this class reads it besides its getter and
     * toString.
     */
    private boolean withReason;
    private RealmList<InfoFoyerReason> reasonList;

    /**
     * An unmanaged object built with this constructor has a null reasonList until Realm fills it.
     */
    public InfoFoyer() {
    }

    /**
     * The reason list is always set; it is empty when the server sends none.
     */
    public InfoFoyer(NetworkInfoFoyer networkInfoFoyer) {
        this.key = networkInfoFoyer.getKey();
        this.description = networkInfoFoyer.getDescription();
        this.withReason = networkInfoFoyer.isWithReason();
        // The list is created before the loop, so a null list from the server gives an empty list
        // here, not a null one.
        this.reasonList = new RealmList<>();
        if (networkInfoFoyer.getReasonList() != null) {
            for (NetworkInfoFoyer.Reason networkReason : networkInfoFoyer.getReasonList()) {
                this.reasonList.add(new InfoFoyerReason(networkReason));
            }
        }
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public boolean isWithReason() {
        return withReason;
    }

    public RealmList<InfoFoyerReason> getReasonList() {
        return reasonList;
    }

    @Override
    public String toString() {
        return "InfoFoyer{" +
                "key='" + key + '\'' +
                ", description='" + description + '\'' +
                ", withReason=" + withReason +
                ", reasonList=" + reasonList +
                '}';
    }
}
