/*
 * Holds one phone number belonging to a stored contact, optionally with its own row id. It also
 * provides a static helper that tries several ways to delete the file behind a Uri. The helper
 * first deletes through a filesystem path and asks the media scanner to rescan that path. Only if
 * the file was not removed does it fall back to platform-specific document and content-resolver
 * deletes.
 */
package welnetor.dialer.vault.hide.photos.videos.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

public class ContactNumber {
    /**
     * contactId ties the number to its owning contact; id is the number's own row id and stays 0
     * when the two-argument constructor is used.
     */
    private String number ;
    private int contactId, id;

    public ContactNumber(int contactId, String number){
        this.contactId = contactId;

        this.number = number;
    }

    public ContactNumber(int id, int contactId, String number){
        this.id = id;
        this.contactId = contactId;
        this.number = number;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public void setNumber(String number){
        this.number = number;
    }

    public String getNumber(){
        return this.number;
    }

    public void setId(int id){
        this.id = id;
    }


    /**
     * Returns true when any attempt removed the file. If the path delete fails, Lollipop and newer
     * delete the Uri as a DocumentFile; KitKat tries a path delete, then DocumentsContract, then
     * the content resolver; below KitKat nothing more is tried.
     */
    @SuppressLint("NewApi")
    public static boolean deleteFile(Context context, Uri uri) {
        // A Uri with no path, such as one from a provider without a data column, is deleted
        // through the fallbacks below.
        String pathFromUri = Contact.getPathFromUri(context, uri);
        // A null path is swapped for an empty one because the File constructor throws on a null
        // string.
        File fileToBeDeleted = new File(pathFromUri != null ? pathFromUri : "");
        ContentResolver resolver = context.getContentResolver();
        boolean fileDeleted = false;
        if (fileToBeDeleted.exists()) {
            fileDeleted = fileToBeDeleted.delete();
        }

        // Asks the media scanner to rescan the path so the media store can update its entry; the
        // client ignores every callback.
        MediaScannerConnection.scanFile(context,
                new String[] {fileToBeDeleted.getPath()}, null,
                new EmptyMediaScannerClient());

        // Error fallback. Try to delete the file by normal means using
        // "File.delete()", keeping the success of the first delete.
        fileDeleted = fileToBeDeleted.delete() || fileDeleted;

        // Error fallback. Try to delete the file through the document APIs
        // and the content resolver.
        if (!fileDeleted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                android.support.v4.provider.DocumentFile file = android.support.v4.provider.DocumentFile.fromSingleUri(context, uri);
                if(file != null && file.delete()){
                    fileDeleted = true;
                }
            }
            else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
                String path = Contact.getPathFromUri(context, uri);
                try
                {
                    if (path != null && new File(path).delete())
                        fileDeleted = true;
                    else if (DocumentsContract.deleteDocument(
                            context.getContentResolver(), uri))
                        fileDeleted = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if(!fileDeleted) {
                    try {
                        if (uri != null) {
                            resolver.delete(uri, null, null);
                        }
                        // Success here is judged by whether the file is gone, not by the row count
                        // the resolver returns.
                        fileDeleted = !fileToBeDeleted.exists();
                    } catch (Throwable th) {
                        // Any Throwable from the resolver path is logged, and the method then ends
                        // with false.
                        Log.e("",
                                "Error when deleting file "
                                        + fileToBeDeleted.getAbsolutePath(), th);
                        return false;
                    }
                }
            }
            else {
                fileDeleted = !fileToBeDeleted.exists();
            }
        }

        return fileDeleted;

    }
}
