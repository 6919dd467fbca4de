/*
 * Media scanner client whose callbacks do nothing, for callers that request a scan but need
 * neither the connection notice nor the result.
 */
package welnetor.dialer.vault.hide.photos.videos.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EmptyMediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
