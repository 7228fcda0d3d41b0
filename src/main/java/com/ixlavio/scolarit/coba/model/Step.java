package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkStep;

import io.realm.RealmObject;

/**
 * A step (term) of a session, numbered from 1. It has no key of its own: each session holds its
 * own rows.
 */
public class Step extends RealmObject {

    private int id;

    public Step() {
    }

    public Step(NetworkStep networkStep) {
        this.id = networkStep.getId();
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Step{" +
                "id=" + id +
                '}';
    }
}
