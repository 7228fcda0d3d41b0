package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkEvaluation;
import com.ixlavio.scolarit.coba.model.network.NetworkEvaluationCategory;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored results of one student in one class for a step and a skill. The four lookup keys
 * come from the request, as the server's answer does not repeat them.
 */
public class Evaluation extends RealmObject {

    private String sessionKey;
    @PrimaryKey
    private String key;
    private String step;
    private String skillKey;
    private String studentKey;
    private double points;
    private double maxPoints;
    private RealmList<EvaluationCategory> categoryList;

    public Evaluation() {
    }

    /**
     * Categories keep the server's order. A missing category list gives an empty one.
     */
    public Evaluation(NetworkEvaluation networkEvaluation, String sessionKey, String studentKey, String step, String skillKey) {
        this.key = networkEvaluation.getKey();
        this.sessionKey = sessionKey;
        this.studentKey = studentKey;
        this.step = step;
        this.skillKey = skillKey;
        this.points = networkEvaluation.getPoints();
        this.maxPoints = networkEvaluation.getMaxPoints();

        this.categoryList = new RealmList<>();
        if (networkEvaluation.getCategoryList() != null) {
            for (NetworkEvaluationCategory networkCategory : networkEvaluation.getCategoryList()) {
                this.categoryList.add(new EvaluationCategory(networkCategory));
            }
        }
    }

    public double getPoints() {
        return points;
    }

    public double getMaxPoints() {
        return maxPoints;
    }

    public RealmList<EvaluationCategory> getCategoryList() {
        return categoryList;
    }

    @Override
    public String toString() {
        return "Evaluation{" +
                "key='" + key + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", studentKey='" + studentKey + '\'' +
                ", step='" + step + '\'' +
                ", skillKey='" + skillKey + '\'' +
                ", points=" + points +
                ", maxPoints=" + maxPoints +
                ", categoryList=" + categoryList +
                '}';
    }
}
