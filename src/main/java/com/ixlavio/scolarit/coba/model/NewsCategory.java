/*
 * Stores a news category with its news items as a Realm object, converting a NetworkNewsCategory
 * and each of its NetworkNews entries into News objects. The category's key is its primary key.
 * Its items are held in one RealmList reachable under two accessor names.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkNews;
import com.ixlavio.scolarit.coba.model.network.NetworkNewsCategory;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class NewsCategory extends RealmObject{

    @PrimaryKey
    @Getter @Setter private String key;
    @Getter @Setter private String description;
    @Getter @Setter private String urlPhotoCategorie;
    /**
     * Copied from the network category by the network constructor.
     */
    @Getter @Setter private boolean select;
    @Getter @Setter private RealmList<News> newsList;

    public NewsCategory() {
    }

    public NewsCategory(NetworkNewsCategory networkNewsCategory) {
        key = networkNewsCategory.getKey();
        description = networkNewsCategory.getDescription();
        urlPhotoCategorie = networkNewsCategory.getUrlPhotoCategorie();
        select = networkNewsCategory.isSelect();
        // A null network list leaves newsList null, while an empty one gives an empty RealmList;
        // each converted News starts unseen because News(NetworkNews) does not set seen.
        if(networkNewsCategory.getNewsList() != null){
            newsList = new RealmList<>();
            for(NetworkNews networkNews : networkNewsCategory.getNewsList()){
                News e = new News(networkNews);
                newsList.add(e);
            }

        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlPhotoCategorie() {
        return urlPhotoCategorie;
    }

    public void setUrlPhotoCategorie(String urlPhotoCategorie) {
        this.urlPhotoCategorie = urlPhotoCategorie;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * getEvent and setEvent read and replace the same newsList field as getNewsList and
     * setNewsList, so either pair changes the same data.
     */
    public RealmList<News> getEvent() {
        return newsList;
    }

    public void setEvent(RealmList<News> event) {
        this.newsList = event;
    }

    public RealmList<News> getNewsList() {
        return newsList;
    }

    public void setNewsList(RealmList<News> newsList) {
        this.newsList = newsList;
    }

    @Override
    public String toString() {
        // The news list is printed under the label event.
        return "NewsCategory{key='" + key + "', description='" + description
                + "', urlPhotoCategorie='" + urlPhotoCategorie + "', select=" + select
                + ", event=" + newsList + "}";
    }
}
