/*
 * Holds the thumbnail and date-time views of one break-in alert row, kept in that row's tag.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.widget.ImageView;
import android.widget.TextView;

final class BreakInAlertViewHolder {

    ImageView thumbView;

    TextView dateView;
}
