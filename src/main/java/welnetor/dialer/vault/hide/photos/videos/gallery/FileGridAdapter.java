package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import welnetor.dialer.vault.hide.photos.videos.R;

import java.io.File;

/**
 * Grid of the files of one vault folder. Positions are indexes into the given array. The filter
 * ("image", "video", "audio", else any file) picks a thumbnail or an icon; selected items are
 * shown highlighted.
 */
public final class FileGridAdapter extends BaseAdapter {
    private Context context;
    private File[] files;
    private String filter;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public FileGridAdapter(Context context, File[] files, String filter) {
        this.context = context;
        this.files = files;
        this.filter = filter;
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position, false))
            selectedItems.delete(position);
        else
            selectedItems.put(position, true);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * A copy, so a task given the selection keeps it after clearSelection.
     */
    public SparseBooleanArray getSelectedItems() {
        return selectedItems.clone();
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.length;
    }

    @Override
    public Object getItem(int position) {
        return files[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_vault_file, parent, false);
        ImageView thumb = view.findViewById(R.id.img_file_thumb);
        TextView name = view.findViewById(R.id.txt_file_name);
        File file = files[position];
        name.setText(file.getName());
        if (filter.equalsIgnoreCase("image") || filter.equalsIgnoreCase("video"))
            Glide.with(context).load(file).centerCrop().into(thumb);
        else
            thumb.setImageResource(filter.equalsIgnoreCase("audio") ? R.drawable.ic_vault_audio : R.drawable.ic_vault_file);
        view.setBackgroundResource(selectedItems.get(position, false) ? R.color.vault_item_selected : R.color.vault_item_normal);
        return view;
    }
}
