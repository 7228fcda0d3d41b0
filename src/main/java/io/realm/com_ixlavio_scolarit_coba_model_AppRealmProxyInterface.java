/*
 * Declares realmGet$/realmSet$ pairs for each persisted field of the app configuration model,
 * which Realm uses to read and write those fields. Numeric settings are primitive ints and cannot
 * be null. URLs, colors and labels are plain Strings with no parsing or format checks here.
 */
package io.realm;

public interface com_ixlavio_scolarit_coba_model_AppRealmProxyInterface {

    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$urlTest();
    public void realmSet$urlTest(String value);
    public String realmGet$urlProd();
    public void realmSet$urlProd(String value);
    public String realmGet$logoLoginUrl();
    public void realmSet$logoLoginUrl(String value);
    public String realmGet$logoToolbarUrl();
    public void realmSet$logoToolbarUrl(String value);
    public String realmGet$photoInfoUrl();
    public void realmSet$photoInfoUrl(String value);
    public String realmGet$photoHomeUrl();
    public void realmSet$photoHomeUrl(String value);
    /**
     * Both color values are kept as Strings, so any conversion to an actual color happens outside
     * this interface.
     */
    public String realmGet$colorPrimary();
    public void realmSet$colorPrimary(String value);
    public String realmGet$colorPrimaryDark();
    public void realmSet$colorPrimaryDark(String value);
    public int realmGet$informationPageMode();
    public void realmSet$informationPageMode(int value);
    public int realmGet$piwikProjectId();
    public void realmSet$piwikProjectId(int value);
}
