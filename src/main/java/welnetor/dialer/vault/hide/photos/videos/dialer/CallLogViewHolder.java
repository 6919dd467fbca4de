/*
 * Caches the subviews of one inflated call-log row so the adapter can fill them without looking
 * them up again. The constructor finds each one by id in the given row view.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;

final class CallLogViewHolder {
    public final TextView nameText;
    public TextView dateText;
    public TextView numberText;
    public ImageButton deleteButton;
    public final ImageView infoButton;
    public final ImageView typeIcon;
    private CallLogAdapter adapter;

    public CallLogViewHolder(CallLogAdapter adapter, View view) {
        this.adapter = adapter;
        this.nameText = (TextView) view.findViewById(R.id.txt_call_log_contact_name);
        // The row layout must contain this id, otherwise findViewById yields null and setSelected
        // throws. Selecting the view lets it scroll long names when the layout sets marquee
        // ellipsizing.
        this.nameText.setSelected(true);
        this.dateText = (TextView) view.findViewById(R.id.txt_call_log_contact_date);
        this.numberText = (TextView) view.findViewById(R.id.txt_call_log_contact_number);
        this.deleteButton = (ImageButton) view.findViewById(R.id.img_call_log_delete);

        this.infoButton = (ImageView) view.findViewById(R.id.img_call_log_info);
        this.typeIcon = (ImageView) view.findViewById(R.id.img_call_log_out);
    }
}
