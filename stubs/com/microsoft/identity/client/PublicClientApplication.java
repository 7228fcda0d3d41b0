package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for com.microsoft.identity.client.PublicClientApplication (MSAL, the Microsoft sign-in
 * client). No browser can be shown here: the client is created from its JSON configuration file,
 * and sign-in (see SingleAccountPublicClientApplication) yields an account whose access token
 * the stand-in school server accepts for that user.
 */
public class PublicClientApplication implements IPublicClientApplication {

    final Context context;
    final String clientId;

    PublicClientApplication(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
    }

    /**
     * Reads the configuration file; an unreadable file, or one without client_id and redirect_uri
     * or not in the SINGLE account mode, ends in onError, as in MSAL.
     */
    public static void createSingleAccountPublicClientApplication(Context context, File configFile,
                                                                  ISingleAccountApplicationCreatedListener listener) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        JSONObject config;
        try {
            config = new JSONObject(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException | RuntimeException e) {
            deliver(() -> listener.onError(new MsalException("invalid_configuration",
                    "Unable to read the configuration file " + configFile + ": " + e.getMessage())));
            return;
        }
        String clientId = config.optString("client_id");
        if (clientId.isEmpty() || config.optString("redirect_uri").isEmpty()) {
            deliver(() -> listener.onError(new MsalException("invalid_configuration",
                    "client_id and redirect_uri are required in the configuration.")));
            return;
        }
        if (!"SINGLE".equals(config.optString("account_mode"))) {
            deliver(() -> listener.onError(new MsalException("invalid_configuration",
                    "AccountMode in configuration is not set to single. Cannot return single account PublicClientApplication.")));
            return;
        }
        SingleAccountPublicClientApplication application = new SingleAccountPublicClientApplication(appContext, clientId);
        deliver(() -> listener.onCreated(application));
    }

    /**
     * MSAL answers on the main thread: at once when called there, else posted to it.
     */
    static void deliver(Runnable callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.run();
        } else {
            new Handler(Looper.getMainLooper()).post(callback);
        }
    }
}
