/*
 * Receives a loaded contact drawable together with the lookup key it was requested for.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {

	public void onImageLoaded(Drawable drawable, String lookupKey);

}
