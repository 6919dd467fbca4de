/*
 * Adapter that gives one row per file in the array passed in. Each row shows the image, loaded by
 * Glide from the file path, with a date-time label taken from the file name. Each row's
 * BreakInAlertViewHolder is stored in the view's tag and read back when a recycled view is
 * offered. getItem returns null and getItemId returns 0, so the rows carry no item data beyond
 * their position.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;

import com.bumptech.glide.Glide;

import java.io.File;

public final class BreakInAlertAdapter extends BaseAdapter {

    private Context context;

    private File[] files;

    public BreakInAlertAdapter(Context context, File[] files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        // The row count is the array length, so an empty array shows no rows.
        return files.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView = convertView;
        BreakInAlertViewHolder holder;

        // A layout is inflated only when no recycled view is offered; otherwise the holder is read
        // back from the tag set here.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new BreakInAlertViewHolder();
            gridView = inflater.inflate(R.layout.item_break_in_alert_list, null);
            gridView.setTag(holder);
        } else {
            holder = (BreakInAlertViewHolder) convertView.getTag();
        }

        // The holder's views are looked up again on every call, including for recycled views.
        holder.thumbView = (ImageView)gridView.findViewById(R.id.img_breakinalert_thumb);

        // The label uses the part of the path after the last "/". A file name shorter than 19
        // characters makes substring throw.
        holder.dateView = (TextView)gridView.findViewById(R.id.txt_breakinalert_datetime);
        // The first 19 characters of the file name are shown as the date and time
        holder.dateView.setText(files[position].getPath().substring(
                files[position].getPath().lastIndexOf("/") + 1).substring(0, 19));
        // Glide loads straight from the file path and center-crops the image to fill the thumbnail
        // view.
        Glide.with(context)
                .load(files[position].getPath()).centerCrop().into(holder.thumbView);
        return gridView;
    }
}
