/*
 * Realm-persisted group of graded works sharing one description, built from a
 * NetworkEvaluationCategory. The converting constructor copies the description and wraps each
 * network work in an EvaluationWork, keeping the network list's order; the accessors then read or
 * replace these two fields directly.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkEvaluationCategory;
import com.ixlavio.scolarit.coba.model.network.NetworkEvaluationWork;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EvaluationCategory extends RealmObject {

    /**
     * Realm needs a public no-argument constructor to create instances when it reads stored
     * objects.
     */
    public EvaluationCategory() {
    }

    public EvaluationCategory(NetworkEvaluationCategory category) {
        description = category.getDescription();

        // A fresh unmanaged list is filled here; category.getWorkList() must not be null or the
        // loop below throws NullPointerException.
        evaluationWorkList = new RealmList<>();

        for (NetworkEvaluationWork work : category.getWorkList()) {
            evaluationWorkList.add(new EvaluationWork(work));
        }
    }

    private String description;
    private RealmList<EvaluationWork> evaluationWorkList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RealmList<EvaluationWork> getEvaluationWorkList() {
        return evaluationWorkList;
    }

    public void setEvaluationWorkList(RealmList<EvaluationWork> evaluationWorkList) {
        this.evaluationWorkList = evaluationWorkList;
    }

    @Override
    public String toString() {
        return "EvaluationCategory{" +
                "description='" + description + '\'' +
                ", evaluationWorkList=" + evaluationWorkList +
                '}';
    }
}
