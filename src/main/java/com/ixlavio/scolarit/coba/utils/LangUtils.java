package com.ixlavio.scolarit.coba.utils;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.model.Translation;
import com.ixlavio.scolarit.coba.network.NetworkManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class for Internationalization management
 */
public class LangUtils {

    /**
     * Singleton holder
     */
    private static class SingletonHolder {
        /**
         * The holder class creates the instance on the first getInstance() call. JVM class
         * initialization makes that creation thread-safe.
         */
        private static final LangUtils INSTANCE = new LangUtils();
    }

    private static final String TAG = LangUtils.class.getCanonicalName();
    public static final String LANG_FR = "fr";
    public static final String LANG_EN = "en";
    private Context mContext;
    private volatile Map<String, String> mCacheList;

    /**
     * The app context must exist before the first getInstance(), because init reads it and loads
     * translations from disk.
     */
    private LangUtils() {
        init();
    }

    public static LangUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Initialization of instance
     */
    private void init() {
        mCacheList = new ArrayMap<>();
        mContext = BaseApplication.getAppContext();
        loadCache();
    }

    /**
     * Returns the translated text associated to the id given in parameters
     *
     * @param id     the id to be searched
     * @param values values to be formatted (optional)
     * @return the translated text
     */
    public String getString(@StringRes int id, Object... values) {
        // Keys are resource entry names, so R.string.general_ok looks up "general_ok". A
        // downloaded value overrides the bundled string. Its format specifiers must fit the given
        // arguments, or String.format throws.
        String key = mContext.getResources().getResourceEntryName(id);
        String temp;
        Map<String, String> cache = mCacheList;
        if (cache.containsKey(key)) {
            String value = cache.get(key);
            temp = String.format(value, values);
        } else {
            temp = mContext.getString(id, values);
        }
        return temp;
    }


    /**
     * Returns the translated text associated to the key given in parameters
     *
     * @param key    the key to be searched
     * @param values values to be formatted (optional)
     * @return the translated text
     */
    public String getStringInCache(String key, Object... values) {
        // An unknown key yields an empty string, never null.
        String temp = "";
        Map<String, String> cache = mCacheList;
        if (cache.containsKey(key)) {
            String value = cache.get(key);
            temp = String.format(value, values);
        }
        return temp;
    }

    /**
     * Downloads the translation file
     *
     * @param callback notified of success or error
     */
    public void downloadFile(final GenericCallback callback) {
        // Both the download and the file read run off the calling thread. The callback reports an
        // error if the download fails or the file cannot be loaded into the cache.
        Thread thread = new Thread() {
            @Override
            public void run() {
                String urlString = NetworkManager.getTranslationFileUrlUrl().replace("{lang}", getCurrentLanguage());
                FileDownloader.downloadStringFile(mContext, urlString, (exception, fileName) -> {
                    // Short-circuit evaluation means loadCache() runs only after a download
                    // without exception.
                    if (exception != null || !loadCache()) {
                        if (exception != null)
                            exception.printStackTrace();
                        callback.onError();
                        return;
                    }
                    callback.onSuccess();
                });

            }
        };
        thread.start();
    }

    /**
     * Load translation file content in memory cache
     *
     * @return true if translation file loaded with success
     */
    public boolean loadCache() {
        Gson gson = new Gson();
        String text = readFromFile(FileDownloader.getLocalTranslationDirectory(mContext) + "translations.json");
        // A missing or empty file returns false and keeps the current cache.
        if (text == null || text.isEmpty())
            return false;
        try {
            List<Translation> list = gson.fromJson(text, new TypeToken<List<Translation>>() {
            }.getType());
            Map<String, String> newCache = new ArrayMap<>();
            for (Translation t : list) {
                newCache.put(t.getKey(), t.getValue());
            }
            mCacheList = newCache;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Read the file content
     *
     * @param fileName name of the file
     * @return String text
     */
    private String readFromFile(String fileName) {

        // A missing or unreadable file yields "". Lines are joined without newlines, which does
        // not change the meaning of JSON.
        String ret = "";

        try {
            InputStream inputStream = new FileInputStream(new File(fileName));

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            StringBuilder stringBuilder = new StringBuilder();

            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
            }

            inputStream.close();
            ret = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            Logg.e(TAG, "File not found: " + e.toString());
        } catch (IOException e) {
            Logg.e(TAG, "Can not read file: " + e.toString());
        }

        return ret;
    }

    /**
     * Returns the app's current language
     *
     * @return current language
     */
    public static String getCurrentLanguage() {
        // The supported list is pipe-separated. With "fr|en", a device in "en" gets "en", and a
        // device in "de" gets the default, "fr".
        String pref_supportedLangs = Prefs.getString("PREF_SUPPORTED_LANGS", "fr|en");
        String currentlang = Locale.getDefault().getLanguage();
        String defaultLang = Prefs.getString("PREF_DEFAULT_LANG", "fr");
        if (pref_supportedLangs == null) {
            return defaultLang;
        }

        // split() takes a regex, so the pipe must be escaped.
        for (String lang : pref_supportedLangs.split("\\|")) {
            if (lang.equals(currentlang)) {
                return lang;
            }
        }
        return defaultLang;
    }

    /**
     * Returns the default language
     *
     * @return default language
     */
    public static String getDefaultLanguage() {
        return Prefs.getString("PREF_DEFAULT_LANG", "fr");
    }
}
