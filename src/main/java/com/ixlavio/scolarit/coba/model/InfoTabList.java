/*
 * Groups the InfoTab entries for one language into a Realm object, converting each NetworkInfoTabs
 * of a NetworkInfoTabsList through InfoTab's network constructor.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInfoTabs;
import com.ixlavio.scolarit.coba.model.network.NetworkInfoTabsList;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class InfoTabList extends RealmObject {

    /**
     * One stored list per language code, since lang is the primary key.
     */
    @PrimaryKey
    @Getter @Setter private String lang;
    @Getter @Setter private RealmList<InfoTab> tabList;

    public InfoTabList() {
    }

    public InfoTabList(NetworkInfoTabsList networkInfoTabsList){
        lang = networkInfoTabsList.getLang();
        // When the network tabs are null, tabList stays null rather than empty; an empty network
        // list gives an empty RealmList.
        if(networkInfoTabsList.getTabs() != null){
            tabList = new RealmList<>();
            // The network tabs keep their order in the stored list.
            for(NetworkInfoTabs item:networkInfoTabsList.getTabs()){
                InfoTab infoTab = new InfoTab(item);
                tabList.add(infoTab);
            }
        }
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public RealmList<InfoTab> getTabList() {
        return tabList;
    }

    public void setTabList(RealmList<InfoTab> tabList) {
        this.tabList = tabList;
    }

    @Override
    public String toString() {
        return "InfoTabList{lang='" + lang + "', tabList=" + tabList + "}";
    }
}
