/*
 * Declares Realm accessor pairs for a single evaluated work item: double scores and maxima, an
 * optional due Date, String texts and boolean flags. EvaluationCategory holds these through its
 * evaluationWorkList.
 */
package io.realm;

import java.util.Date;

public interface com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxyInterface {

    /**
     * note, noteMax, average, ecartType and the two final-note values are primitive doubles, so
     * none of them can be null.
     */
    public double realmGet$note();
    public void realmSet$note(double value);
    public double realmGet$noteMax();
    public void realmSet$noteMax(double value);
    public double realmGet$average();
    public void realmSet$average(double value);
    public double realmGet$ecartType();
    public void realmSet$ecartType(double value);
    public boolean realmGet$see();
    public void realmSet$see(boolean value);
    public Date realmGet$dateDue();
    public void realmSet$dateDue(Date value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$commentDescription();
    public void realmSet$commentDescription(String value);
    public boolean realmGet$notShowNoteOn100();
    public void realmSet$notShowNoteOn100(boolean value);
    /**
     * rang is the only int field here. Apart from the four Strings, dateDue is the only field that
     * may be null.
     */
    public int realmGet$rang();
    public void realmSet$rang(int value);
    public double realmGet$pointOnFinalNote();
    public void realmSet$pointOnFinalNote(double value);
    public double realmGet$maxPointOnFinalNote();
    public void realmSet$maxPointOnFinalNote(double value);
}
