/*
 * Declares Realm accessor pairs for one comment template. It holds a String key, comment text,
 * details, an int points value, its grouping as a String, a description and two boolean flags.
 * FollowUpTemplate holds these in its commentList.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$details();
    public void realmSet$details(String value);
    public int realmGet$points();
    public void realmSet$points(int value);
    public String realmGet$grouping();
    public void realmSet$grouping(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$toAuthorize();
    public void realmSet$toAuthorize(boolean value);
    public boolean realmGet$published();
    public void realmSet$published(boolean value);
}
