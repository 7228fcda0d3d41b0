/*
 * Declares Realm accessor pairs for an evaluation category: a String description and a RealmList
 * that links the EvaluationWork entries belonging to it.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.EvaluationWork;

public interface com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxyInterface {

    public String realmGet$description();
    public void realmSet$description(String value);
    public RealmList<EvaluationWork> realmGet$evaluationWorkList();
    public void realmSet$evaluationWorkList(RealmList<EvaluationWork> value);
}
