package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkApp;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored school (one configured app) from the push server's app list. name is the
 * school's app id, which later calls to that server send as app_name; title is what the school
 * list shows. The four image paths are relative to NetworkManager.getImageUrl().
 */
public class App extends RealmObject {

    private String name;
    @PrimaryKey
    private int id;
    private String title;
    private int type;
    private String urlTest;
    private String urlProd;
    private String logoLoginUrl;
    private String logoToolbarUrl;
    private String photoInfoUrl;
    private String photoHomeUrl;
    private String colorPrimary;
    private String colorPrimaryDark;
    private int informationPageMode;
    private int piwikProjectId;

    public App() {
    }

    /**
     * NetworkApp carries no display title and no image paths, so the title is the app name and
     * each image sits in the school's folder under a fixed name.
     */
    public App(NetworkApp networkApp) {
        this.id = networkApp.getId();
        this.name = networkApp.getAppName();
        this.title = networkApp.getAppName();
        this.type = networkApp.getType();
        this.urlTest = networkApp.getUrlTest();
        this.urlProd = networkApp.getUrlProd();
        this.colorPrimary = networkApp.getColorPrimary();
        this.colorPrimaryDark = networkApp.getColorPrimaryDark();
        this.informationPageMode = networkApp.getInformationPageMode();
        this.piwikProjectId = networkApp.getPiwikProjectId();
        this.logoLoginUrl = name + "/logo_login.png";
        this.logoToolbarUrl = name + "/logo_toolbar.png";
        this.photoHomeUrl = name + "/photo_home.jpg";
        this.photoInfoUrl = name + "/photo_info.jpg";
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getLogoLoginUrl() {
        return logoLoginUrl;
    }

    public String getLogoToolbarUrl() {
        return logoToolbarUrl;
    }

    public String getPhotoInfoUrl() {
        return photoInfoUrl;
    }

    public String getPhotoHomeUrl() {
        return photoHomeUrl;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public int getInformationPageMode() {
        return informationPageMode;
    }

    public int getPiwikProjectId() {
        return piwikProjectId;
    }

    @Override
    public String toString() {
        return "App{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", urlTest='" + urlTest + '\'' +
                ", urlProd='" + urlProd + '\'' +
                ", colorPrimary='" + colorPrimary + '\'' +
                ", colorPrimaryDark='" + colorPrimaryDark + '\'' +
                ", informationPageMode=" + informationPageMode +
                ", piwikProjectId=" + piwikProjectId +
                '}';
    }
}
