package org.piwik.sdk.extra;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for org.piwik.sdk.extra.DownloadTracker (Piwik Android SDK): only its Extra identifiers,
 * which tell which build of the app was installed.
 */
public class DownloadTracker {

    public abstract static class Extra {

        /**
         * The text appended to the download URL, or null when there is none.
         */
        public abstract String buildExtraIdentifier();

        /**
         * Identifies the build by the MD5 checksum of the installed APK; null when it can't be read.
         */
        public static class ApkChecksum extends Extra {

            private final String apkPath;

            public ApkChecksum(Context context) {
                apkPath = context.getApplicationInfo() != null ? context.getApplicationInfo().sourceDir : null;
            }

            @Override
            public String buildExtraIdentifier() {
                if (apkPath == null || !new File(apkPath).isFile()) {
                    return null;
                }
                try (InputStream in = new FileInputStream(apkPath)) {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        digest.update(buffer, 0, read);
                    }
                    StringBuilder hex = new StringBuilder();
                    for (byte b : digest.digest()) {
                        hex.append(String.format("%02x", b));
                    }
                    return hex.toString();
                } catch (IOException | NoSuchAlgorithmException e) {
                    return null;
                }
            }
        }
    }
}
