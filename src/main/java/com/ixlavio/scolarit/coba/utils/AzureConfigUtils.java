/*
 * Builds the authentication configuration files for the Microsoft (Azure AD) login library.
 * createAzureConfigFile writes a single-account JSON config for one tenant from the given client
 * id, tenant id and redirect URI into the cache directory and returns that file. A private helper
 * copies a bundled raw config resource into internal files storage.
 */
package com.ixlavio.scolarit.coba.utils;

import android.content.Context;

import com.ixlavio.scolarit.coba.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class AzureConfigUtils {
    private static final String TAG = AzureConfigUtils.class.getName();

    private enum AUTHENTICATOR {MICROSOFT}

    public static int getAuthenticatorIcon(String authenticator) {
        if (AUTHENTICATOR.MICROSOFT.name().toUpperCase().equals(authenticator.toUpperCase())) {

        }
        return R.drawable.ic_microsoft;
    }

    public static File createAzureConfigFile(String clientId, String tenantId, String redirectUri, Context context) {
        // The three arguments are concatenated into the JSON as given. The config selects
        // single-account mode and an AAD authority limited to the given tenant.
        String config = "{" +
                "\"client_id\" : \"" + clientId + "\"," +
                "\"authorization_user_agent\" : \"DEFAULT\"," +
                "\"redirect_uri\" : \"" + redirectUri + "\"," +
                "\"account_mode\" : \"SINGLE\"," +
                "\"authorities\" : [{" +
                "\"type\": \"AAD\"," +
                "\"audience\": {" +
                "\"type\": \"AzureADMyOrg\"," +
                "\"tenant_id\": \"" + tenantId + "\"" +
                "}" +
                "}" +
                "]}";

        // Fixed file name in the cache directory, so each call overwrites the previous config.
        File file = new File(context.getCacheDir(), "azure_auth_config.json");
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.write(config);
            fileWriter.flush();
            fileWriter.close();

            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    private static void transferFilesToLocalStorage(Context context) {
        InputStream in;
        FileOutputStream out;
        try {
            in = context.getResources().openRawResource(R.raw.auth_config_single_account);
            out = new FileOutputStream(new File(context.getFilesDir(), "auth_config_single_account.json"));
            // Read and write the resource streams
            byte[] buffer = new byte[1024];
            int read;
            // Copies the raw resource in 1 KB chunks until read returns -1. Any IOException is
            // only logged, which can leave a partial file behind.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            in.close();
            out.close();
        } catch (IOException e) {
            Logg.e(TAG, e.getMessage());
        }
    }
}
