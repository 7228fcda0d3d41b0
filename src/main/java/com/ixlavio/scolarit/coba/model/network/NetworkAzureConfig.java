/*
 * Gson target for sign-in settings: client and tenant ids, redirect URI, scope, provider name, and
 * French and English login labels. Each field maps from a snake_case JSON key, and any missing key
 * leaves the field null. The class only carries these values and holds no logic.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

public class NetworkAzureConfig {

    @SerializedName("client_id")
    private String clientId;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("redirect_uri")
    private String redirectUri;
    @SerializedName("scope")
    private String scope;
    /**
     * The JSON key "fournisseur" is stored as authenticator, so the Java name does not follow the
     * JSON key.
     */
    @SerializedName("fournisseur")
    private String authenticator;
    /**
     * One label is kept per language, and nothing here chooses which one to use.
     */
    @SerializedName("libelle_connexion_fr")
    private String libelleConnexionFr;
    @SerializedName("libelle_connexion_en")
    private String libelleConnexionEn;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAuthenticator() {
        return authenticator;
    }

    public void setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
    }

    public String getLibelleConnexionFr() {
        return libelleConnexionFr;
    }

    public void setLibelleConnexionFr(String libelleConnexionFr) {
        this.libelleConnexionFr = libelleConnexionFr;
    }

    public String getLibelleConnexionEn() {
        return libelleConnexionEn;
    }

    public void setLibelleConnexionEn(String libelleConnexionEn) {
        this.libelleConnexionEn = libelleConnexionEn;
    }

    /**
     * Every field is printed, including the client and tenant ids, so logging this object writes
     * all of them out.
     */
    @Override
    public String toString() {
        return "NetworkAzureConfig{" +
                "clientId='" + clientId + '\'' +
                ", tenantId='" + tenantId + '\'' +
                ", redirectUri='" + redirectUri + '\'' +
                ", scope='" + scope + '\'' +
                ", authenticator='" + authenticator + '\'' +
                ", libelleConnexionFr='" + libelleConnexionFr + '\'' +
                ", libelleConnexionEn='" + libelleConnexionEn + '\'' +
                '}';
    }
}
