/*
 * Contact carries an id and a name for rows of the contacts tables, and it also hosts
 * getPathFromUri, which turns a picked Uri into a file path string. The resolver routes by Uri
 * kind. Document Uris go by provider authority, other content Uris by a query on the "_data"
 * column through queryDataColumn, and file Uris by their path. A case it cannot resolve yields
 * null rather than an exception.
 */
package welnetor.dialer.vault.hide.photos.videos.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

@SuppressLint({"NewApi"})
public class Contact {
    // Stays 0 when the name-only constructor is used, until setContactId fills it.
    private int contactId;
    private String name;

    public Contact(int id, String name) {
        this.contactId = id;
        this.name = name;
    }

    public Contact(String name) {
        this.name = name;
    }

    public static String getPathFromUri(final Context context, final Uri uri) {
        Uri contentUri = null;
        // Document Uris are only recognized on KitKat or later; older systems fall through to the
        // plain content and file checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isLocalStorageDocument(uri)) {
                // For this provider the document id is used directly as the path.
                return DocumentsContract.getDocumentId(uri);
            }
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                // A primary-volume id maps under the external storage directory, so
                // "primary:DCIM/a.jpg" becomes that directory plus "/DCIM/a.jpg".
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                // For other volumes the id is cut at its separator into a volume id and a path
                // relative to that volume's root.
                int colonIndex = docId.indexOf(58, 1);
                String volumeId = docId.substring(0, colonIndex);
                String relativePath = docId.substring(colonIndex + 1);
                String storageRoot = findStorageRoot(context, volumeId);
                if (storageRoot == null) {
                    return null;
                }
                docId = storageRoot + "/" + relativePath;
                File file = new File(docId);
                // A secondary-volume path is returned only if the file exists and can be read.
                if (!file.exists() || !file.canRead()) {
                    return null;
                }
                return docId;
            } else if (isDownloadsDocument(uri)) {
                // Only a numeric document id names a public download; newer systems also give ids
                // such as "msf:12", which yield no path.
                String downloadId = DocumentsContract.getDocumentId(uri);
                if (!downloadId.matches("\\d+")) {
                    return null;
                }
                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(downloadId)), null, null);
            } else {
                if (!isMediaDocument(uri)) {
                    return null;
                }
                // The part before the separator picks the MediaStore table, and the part after it
                // is the row id matched by the "_id=?" selection.
                String type = DocumentsContract.getDocumentId(uri).split(":")[0];
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Google Photos content Uris yield their last path segment instead of a column lookup.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        } else {
            return null;
        }
    }

    // Returns the "_data" value of the first matching row, or null when there is no cursor, no row
    // or an error during the query; the cursor is closed on both the found and not-found paths.
    private static String queryDataColumn(Context context, Uri uri, String where, String[] args) {
        String path = null;
        try {
            Cursor query = context.getContentResolver().query(uri, new String[]{"_data"}, where, args, null);
            if (query != null && query.moveToFirst()) {
                path = query.getString(query.getColumnIndexOrThrow("_data"));
                if (query == null) {
                    return path;
                }
                query.close();
                return path;
            }
            if (query != null) {
                query.close();
            }
        } catch (Throwable th) {
            // a failed lookup yields no path
        }
        return path;
    }

    // Finds a volume's mount root from the app's external cache directories. Volume "ABCD-1234"
    // with cache dir "/storage/ABCD-1234/Android/data/app/cache" gives "/storage/ABCD-1234".
    // Returns null when no directory contains the id.
    private static String findStorageRoot(Context context, String volumeId) {
        File[] externalCacheDirs = context.getExternalCacheDirs();
        if (externalCacheDirs != null) {
            for (File file : externalCacheDirs) {
                if (file != null) {
                    String absolutePath = file.getAbsolutePath();
                    if (absolutePath != null) {
                        int index = absolutePath.indexOf(volumeId);
                        if (index != -1) {
                            return absolutePath.substring(0, index) + volumeId;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isLocalStorageDocument(Uri uri) {
        return "com.ianhanniballake.localstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public int getContactId() {
        return this.contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
