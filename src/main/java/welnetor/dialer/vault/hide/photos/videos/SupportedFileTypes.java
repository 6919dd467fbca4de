/*
 * Holds a fixed list of nine file extensions, all lowercase and without a leading dot.
 */
package welnetor.dialer.vault.hide.photos.videos;

public final class SupportedFileTypes {
    public static final String[] fileExtensions =
            {"pdf", "doc", "docx", "txt", "apk", "mp3", "jpg", "jpeg", "png"};
}
