/*
 * Opens local files in an external viewer through a FileProvider URI, and turns a user-chosen
 * content URI into a display name, a size and a copy in the app cache. When a stored attachment or
 * document path no longer points to an existing file, that record's local path in the database is
 * reset to an empty string. Copying runs through getNameFromURI, which relies on getCursorFile and
 * getFileExtension, then streams the content into the cache directory. Opening always uses the
 * application context from BaseApplication.
 */
package com.ixlavio.scolarit.coba.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.FileInfo;
import com.ixlavio.scolarit.coba.model.InboxAttachmentFile;
import com.ixlavio.scolarit.coba.model.SessionResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {
    private static final String TAG = FileHelper.class.getCanonicalName();

    public static boolean openAttachmentFile(InboxAttachmentFile file) {
        // openFile returns false only for a null path or a file that does not exist, and only then
        // is the stored path reset.
        if (openFile(file.getLocalPath())) return true;
        Logg.e(TAG, "can't open file : not exists");
        DatabaseManager.getInstance().updateAttachmentLocalPath(file, "");
        return false;
    }

    public static boolean openDocumentFile(SessionResource sessionResource) {
        if (openFile(sessionResource.getLocalPath())) return true;
        Logg.e(TAG, "can't open file : not exists");
        DatabaseManager.getInstance().updateDocumentLocalPath(sessionResource, "");
        return false;
    }

    /**
     * Returns true as soon as the file exists, even when no installed app can show it.
     */
    public static boolean openFile(String fileName) {
        if (fileName == null) {
            Logg.e(TAG, "can't open file : null name");
            return false;
        }
        File url = new File(fileName);

        if (url.exists()) {
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            Intent newIntent = new Intent(Intent.ACTION_VIEW);
            // The MIME type is looked up from the lower-cased extension; it is null when there is
            // no extension or the type is unknown.
            String mimeType = myMime.getMimeTypeFromExtension(fileExt(url.getAbsolutePath()));
            Context context = BaseApplication.getAppContext();
            // The authority is the package name plus ".provider", and it has to match the
            // FileProvider the app declares for this file to be shared.
            Uri content = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", url);
            newIntent.setDataAndType(content, mimeType);
            // NEW_TASK is needed because the activity is started from the application context, and
            // the read grant lets the viewer open the content URI.
            newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(newIntent);
            } catch (ActivityNotFoundException e) {
                // A missing viewer app is only printed; the method still returns true below.
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }

    /**
     * Cuts off any query part, takes the text after the last dot, then trims at a "%" or "/"; for
     * example "/docs/report.PDF?v=2" gives "pdf", and a path with no dot gives null.
     */
    private static String fileExt(String url) {
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.contains("%")) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.contains("/")) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();
        }
    }

    public static String getNameFromURI(Uri selectedFile, Context context) {
        String name;
        FileInfo info = getCursorFile(selectedFile, context);
        // With no display name the file becomes "temp_file" plus the extension guessed from the
        // MIME type, for example "temp_file.png", or just "temp_file" when no extension is known.
        if (info.getDisplayName() == null) {
            String extension = getFileExtension(selectedFile, context);
            name = "temp_file" + ((extension != null) ? ("." + extension) : "");
            info.setDisplayName(name);
        } else if (!info.getDisplayName().contains(".")) {
            String extension = getFileExtension(selectedFile, context);
            name = info.getDisplayName() + ((extension != null) ? ("." + extension) : "");
            info.setDisplayName(name);
        } else {
            name = info.getDisplayName();
        }
        return name;
    }

    public static String getFileExtension(Uri uri, Context context) {
        // The resolver may report no type, and then there is no extension to return.
        String type = context.getContentResolver().getType(uri);
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
    }

    public static FileInfo getCursorFile(Uri selectedFile, Context context) {
        int col_name;
        int col_length;
        FileInfo file = null;
        // Only the display name and size columns are requested; try-with-resources closes the
        // cursor, and a null cursor is tolerated.
        try (Cursor cursor = context.getContentResolver().query(selectedFile, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_SIZE}, null, null, null)) {
            file = new FileInfo();
            // With a null or empty cursor the name and size stay unset, but the original URI is
            // still recorded.
            if (cursor != null && cursor.moveToFirst()) {
                col_name = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
                col_length = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE);

                if (col_name != -1) {
                    String name = cursor.getString(col_name);
                    file.setDisplayName(name);
                }
                if (col_length != -1) {
                    int length = cursor.getInt(col_length);
                    file.setSize(length);
                }
            }
            file.setOriginalUri(selectedFile);
            return file;
        }
    }

    public static Uri copyFileFromUri(Uri uri, Context context) {
        // Copies with no prefix, so the cache file keeps the resolved display name.
        return copyFileFromUri(uri, null, context);
    }

    public static Uri copyFileFromUri(Uri uri, String prefix, Context context) {
        String name = FileHelper.getNameFromURI(uri, context);
        // Splits at the last dot so a prefix goes before the name, not before the extension; for
        // example "report.pdf" with prefix "x_" becomes "x_report.pdf", and a name with no dot
        // gets an empty extension.
        int dot = name.lastIndexOf(".");
        if (dot == -1) dot = name.length();
        String extension = name.substring(dot);
        name = ((prefix == null) ? "" : prefix) + name.substring(0, dot);
        File cacheDir = context.getCacheDir();
        File newFile = new File(cacheDir, name + extension);
        try {
            // A display name containing separators or ".." could resolve outside the cache
            // directory; comparing canonical paths refuses any copy that would not land inside it
            // and returns null.
            if (!newFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                Logg.e(TAG, "can't copy file : name outside cache directory");
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // An existing cache file with the same name is truncated and overwritten, and both streams
        // are closed by try-with-resources.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(newFile)) {

            // copy the content into the cache directory
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream, which ends the loop.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            // Returns a file URI for the cache copy rather than a content URI.
            return Uri.fromFile(newFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException during the copy.
        return null;
    }
}
