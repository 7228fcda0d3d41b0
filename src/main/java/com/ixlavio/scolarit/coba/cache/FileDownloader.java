/*
 * Downloads images, a translation file and attachments with Ion into folders under the app's
 * external files directory, and moves data from an older storage folder there. Every download
 * first calls init, which creates the storage folder and installs a trust setup in the SSL
 * middleware of Ion's default client. That setup is built from a bundled CA certificate, and a
 * chain the bundled CA rejects is retried against the platform trust store. Downloads are
 * asynchronous: the caller's FutureCallback receives the written File. Static helpers create, copy
 * and delete directories.
 */
package com.ixlavio.scolarit.coba.cache;

import android.content.Context;
import android.os.Environment;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.http.AsyncSSLSocketMiddleware;
import com.koushikdutta.ion.Ion;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Utility that manages image and document file download and views
 * Directory structure in the app's external files directory: <storage>/attachment/<files>
 */

public class FileDownloader {

    public static final String TAG = FileDownloader.class.getName();

    public static final String IMAGE_FOLDER = "image";
    public static final String ATTACHMENT_FOLDER = "attachment";

    /**
     * Runs on every download, so the folder check and the SSL setup are repeated each time. The
     * result of mkdirs is ignored because it is also false when the folder already exists.
     */
    public static void init(Context context) {
        // Create the local storage folder if missing
        mkdirs(FileDownloader.getLocalStorage(context));
        initCertificate(context);
    }

    /**
     * Builds an in-memory keystore that holds only the bundled CA certificate under the alias
     * "ca", and derives trust managers from it. It then sets the wrapped managers, the default
     * hostname verifier and a TLS context on Ion's middleware. Any exception is printed and
     * swallowed. A failure before the middleware calls leaves Ion's settings as they were.
     */
    private static void initCertificate(Context context) {
        try {
            // Add local SSL certificate to Ion
            CertificateFactory cf;
            cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = context.getResources().openRawResource(R.raw.mobile_coba_ca);
            Certificate ca;
            ca = cf.generateCertificate(caInput);
            caInput.close();

            KeyStore keyStore = KeyStore.getInstance("BKS");

            // A KeyStore must be loaded before entries can be added; loading with null creates an
            // empty store.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            TrustManagerFactory tmf;
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(tmf.getTrustManagers());

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, wrappedTrustManagers, null);

            AsyncSSLSocketMiddleware sslMiddleware = Ion.getDefault(context).getHttpClient().getSSLSocketMiddleware();
            sslMiddleware.setTrustManagers(wrappedTrustManagers);
            sslMiddleware.setHostnameVerifier(getHostnameVerifier());
            sslMiddleware.setSSLContext(sslContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * Initialising the factory with a null KeyStore selects the system's default CA certificates.
     * The first X509TrustManager found is returned; null is returned when there is none or when
     * setup throws.
     */
    private static X509TrustManager getPlatformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            Logg.w(TAG, e.toString());
        }
        return null;
    }

    /**
     * The first element of trustManagers is cast to X509TrustManager and would throw
     * ClassCastException if it were another type. getAcceptedIssuers reports only the bundled CA's
     * issuers.
     */
    private static TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        final X509TrustManager platformTrustManager = getPlatformTrustManager();
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        // The bundled CA is tried first. If it rejects the chain, the failure is
                        // logged and the platform manager decides, and any exception it throws
                        // propagates. When no platform manager exists, the original exception is
                        // rethrown.
                        try {
                            originalTrustManager.checkClientTrusted(certs, authType);
                        } catch (CertificateException e) {
                            Logg.w("checkClientTrusted", e.toString());
                            if (platformTrustManager == null) {
                                throw e;
                            }
                            platformTrustManager.checkClientTrusted(certs, authType);
                        }
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        // Same fallback as for client checks: a server chain is accepted if either
                        // the bundled CA or the platform store accepts it.
                        try {
                            originalTrustManager.checkServerTrusted(certs, authType);
                        } catch (CertificateException e) {
                            Logg.w("checkServerTrusted", e.toString());
                            if (platformTrustManager == null) {
                                throw e;
                            }
                            platformTrustManager.checkServerTrusted(certs, authType);
                        }
                    }
                }
        };
    }

    /**
     * The target is <storage>/image/<finalImageName>. For example, "a.png" is written to
     * <storage>/image/a.png, and the image folder is created first if missing.
     */
    public static void downloadImage(final Context context, String remoteUrl, String finalImageName, FutureCallback<File> callback) {
        init(context);
        File downloadedFile = new File(getLocalStorage(context) + File.separator + IMAGE_FOLDER + File.separator + finalImageName);
        Logg.d(TAG, "downloadImage remoteUrl=" + remoteUrl + " file=" + downloadedFile);
        FileDownloader.mkdirs(downloadedFile.getParentFile().getPath());
        Ion.with(context).load(remoteUrl).write(downloadedFile).setCallback(callback);
    }

    /**
     * Always writes to the same name, translations.json, so each download replaces the previous
     * file. Plain concatenation works because getLocalTranslationDirectory already ends with a
     * separator.
     */
    public static void downloadStringFile(final Context context, String remoteUrl, FutureCallback<File> callback) {
        init(context);
        File downloadedFile = new File(getLocalTranslationDirectory(context) + "translations.json");
        Logg.d(TAG, "downloadStringFile remoteUrl=" + remoteUrl + " file=" + downloadedFile);
        Logg.d(TAG, "mkdir=" + mkdirs(getLocalTranslationDirectory(context)));
        Ion.with(context).load(remoteUrl).write(downloadedFile).setCallback(callback);
    }

    /**
     * Uses the File(parent, child) constructor, so the target is <storage>/attachment/<finalName>
     * and the separator is added by File.
     */
    public static void downloadAttachmentFile(final Context context, String remoteUrl, String finalName, FutureCallback<File> callback) {
        init(context);
        File downloadedFile = new File(getLocalStorage(context)
                + File.separator + ATTACHMENT_FOLDER, finalName);
        Logg.d(TAG, "downloadAttachmentFile remoteUrl=" + remoteUrl + " file=" + downloadedFile);
        mkdirs(downloadedFile.getParent());
        Logg.d(TAG, "downloadAttachmentFile mkdir=" + downloadedFile.getParent());
        Ion.with(context).load(remoteUrl).write(downloadedFile).setCallback(callback);
    }

    public static String getLocalTranslationDirectory(Context context) {
        return getLocalStorage(context) + File.separator + "strings" + File.separator;
    }

    // Return the app's external files directory used as local storage
    public static String getLocalStorage(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    
    // This will move old file storage to the new one
    public static void startLocalStorageMigration(Context context) {
        // The old location is a folder named by the app_name_storage string, directly under the
        // external storage root. Deletion runs only after copyDirectory returns. An IOException
        // during the copy skips it, so the old files remain and the new folder may be partly
        // filled.
        File deprecatedLocalStorageFile = new File(Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.app_name_storage));
        File newLocalStorageFile = new File(getLocalStorage(context));
        Logg.e(TAG, "startLocalStorageMigration deprecatedLocalStorageFile.exists()=" + deprecatedLocalStorageFile.exists());
        if (deprecatedLocalStorageFile.exists()) {
            try {
                copyDirectory(deprecatedLocalStorageFile, newLocalStorageFile);
                deleteDirectory(deprecatedLocalStorageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls delete on each entry directly inside src; when src is not a directory, nothing
     * happens.
     */
    public static void deleteDirectory(File src) {

        if (src.isDirectory()) {

            String files[] = src.list();

            for (String file : files) {
                File srcFile = new File(src, file);
                srcFile.delete();

            }
        }

    }

    /**
     * Recurses over the tree: a directory becomes a dest directory whose children are copied one
     * by one, and a file has its bytes copied. An existing dest file is overwritten by
     * FileOutputStream. Both streams are closed in finally blocks, even when a read or write
     * throws.
     */
    public static void copyDirectory(File src, File dest) throws IOException {
        if (src.isDirectory()) {

            if (!dest.exists()) {
                if (!dest.mkdirs()) {
                    throw new IOException("Cannot create dir " + dest.getAbsolutePath());
                }
            }

            String files[] = src.list();

            for (String file : files) {
                File srcFile = new File(src, file);
                File destFile = new File(dest, file);
                copyDirectory(srcFile, destFile);
            }

        } else {

            File parentDir = dest.getParentFile();
            if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                throw new IOException("Cannot create dir " + parentDir.getAbsolutePath());
            }

            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dest);
                try {
                    byte[] buffer = new byte[1024];

                    int length;

                    // read returns -1 at end of stream; the loop copies at most 1024 bytes per
                    // pass until then.
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }

    /**
     * Returns true only when this call created the directory. Null, an existing path or a failed
     * creation all give false, so the result does not tell whether the path exists afterwards.
     */
    public static boolean mkdirs(String path) {
        if (path == null) return false;
        File file = new File(path);
        if (file.exists()) return false;
        return file.mkdirs();
    }
}
