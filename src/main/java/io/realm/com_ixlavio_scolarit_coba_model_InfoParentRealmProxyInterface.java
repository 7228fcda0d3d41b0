/*
 * Declares accessor pairs for a parent record. Its id is an int, unlike InfoStudent and
 * InfoRepondant, whose id accessors use String.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_InfoParentRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
}
