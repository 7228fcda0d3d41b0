/*
 * Declares accessor pairs for an InfoRepondant record: a string key and id, a name, and an int
 * order value.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * order is a primitive int, so its getter cannot return null.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
}
