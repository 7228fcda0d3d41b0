/*
 * Declares Realm accessor pairs for an evaluation record. It has String keys that tie it to a
 * session, a skill and a student, double points and maxPoints, and a RealmList of
 * EvaluationCategory objects, each of which in turn lists its EvaluationWork items.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.EvaluationCategory;

public interface com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface {

    public String realmGet$sessionKey();
    public void realmSet$sessionKey(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$step();
    public void realmSet$step(String value);
    public String realmGet$skillKey();
    public void realmSet$skillKey(String value);
    public String realmGet$studentKey();
    public void realmSet$studentKey(String value);
    public double realmGet$points();
    public void realmSet$points(double value);
    public double realmGet$maxPoints();
    public void realmSet$maxPoints(double value);
    public RealmList<EvaluationCategory> realmGet$categoryList();
    public void realmSet$categoryList(RealmList<EvaluationCategory> value);
}
