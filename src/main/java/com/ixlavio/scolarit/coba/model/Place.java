package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkPlace;

import io.realm.RealmObject;

/**
 * A room of a session or agenda entry. It has no key of its own: each list holds its own rows.
 */
public class Place extends RealmObject {

    private String name;

    public Place() {
    }

    public Place(NetworkPlace networkPlace) {
        this.name = networkPlace.getName();
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Place{" +
                "name='" + name + '\'' +
                '}';
    }
}
