/*
 * Declares Realm accessor pairs for a follow-up template, the container that links the grouping,
 * consequence and comment template objects through three RealmLists. It also carries int settings
 * and two boolean options.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.FollowUpTemplateComment;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateConsequence;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateGrouping;

public interface com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface {

    public RealmList<FollowUpTemplateGrouping> realmGet$groupingList();
    public void realmSet$groupingList(RealmList<FollowUpTemplateGrouping> value);
    public RealmList<FollowUpTemplateConsequence> realmGet$consequenceList();
    public void realmSet$consequenceList(RealmList<FollowUpTemplateConsequence> value);
    public RealmList<FollowUpTemplateComment> realmGet$commentList();
    public void realmSet$commentList(RealmList<FollowUpTemplateComment> value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$school();
    public void realmSet$school(int value);
    /**
     * minPoints and maxPoints are separate ints. This interface enforces no order between them, so
     * a caller must check before assuming minPoints is not greater than maxPoints.
     */
    public int realmGet$minPoints();
    public void realmSet$minPoints(int value);
    public int realmGet$maxPoints();
    public void realmSet$maxPoints(int value);
    public boolean realmGet$consequenceDisplayed();
    public void realmSet$consequenceDisplayed(boolean value);
    public boolean realmGet$allowSetPoints();
    public void realmSet$allowSetPoints(boolean value);
}
