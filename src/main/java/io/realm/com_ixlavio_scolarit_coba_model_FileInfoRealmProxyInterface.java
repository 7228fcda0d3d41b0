/*
 * Declares Realm accessor pairs for file metadata: a String id and display name, an int size, and
 * two String URIs, originalUri and cacheUri.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_FileInfoRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public int realmGet$size();
    public void realmSet$size(int value);
    public String realmGet$originalUri();
    public void realmSet$originalUri(String value);
    public String realmGet$cacheUri();
    public void realmSet$cacheUri(String value);
}
