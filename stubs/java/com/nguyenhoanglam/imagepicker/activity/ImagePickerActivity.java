// Stand-in for the image-picker library's picker screen (com.nguyenhoanglam.imagepicker), which
// no registry serves: lists the device's images and videos from MediaStore (by folder in folder
// mode), lets the user tick them (up to the limit) or take a photo, and returns the chosen ones as
// the "selectedImages" parcelable list.
package com.nguyenhoanglam.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import welnetor.dialer.vault.hide.photos.videos.R;

/**
 * Lists the media as plain text rows of file names (with check boxes in multi mode), not as the
 * library's grid of thumbnails; in folder mode a list of folder names with their counts comes
 * first.
 */
public class ImagePickerActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    static final String EXTRA_FOLDER_MODE = "folderMode";
    static final String EXTRA_FOLDER_TITLE = "folderTitle";
    static final String EXTRA_IMAGE_TITLE = "imageTitle";
    static final String EXTRA_MULTI = "multi";
    static final String EXTRA_LIMIT = "limit";
    static final String EXTRA_CAMERA = "showCamera";
    static final String EXTRA_DIRECTORY = "imageDirectory";
    static final String EXTRA_SELECTED = "selectedImages";
    private static final int REQUEST_CAMERA = 1;

    private final List<String> media = new ArrayList<>();
    private final List<String> folders = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    private final Set<String> selected = new LinkedHashSet<>();
    private boolean folderMode;
    private boolean listingFolders;
    private boolean multi;
    private int limit;
    private TextView titleView;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip_activity);
        titleView = (TextView) findViewById(R.id.ip_title);
        listView = (ListView) findViewById(R.id.ip_list);
        Intent intent = getIntent();
        folderMode = intent.getBooleanExtra(EXTRA_FOLDER_MODE, false);
        multi = intent.getBooleanExtra(EXTRA_MULTI, false);
        limit = intent.getIntExtra(EXTRA_LIMIT, Integer.MAX_VALUE);
        ArrayList<Image> origin = intent.getParcelableArrayListExtra(EXTRA_SELECTED);
        if (origin != null) {
            for (Image item : origin) {
                selected.add(item.getPath());
            }
        }
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        View camera = findViewById(R.id.ip_camera);
        camera.setVisibility(intent.getBooleanExtra(EXTRA_CAMERA, false) ? View.VISIBLE : View.GONE);
        camera.setOnClickListener(this);
        findViewById(R.id.ip_done).setOnClickListener(this);
        listView.setOnItemClickListener(this);
        if (folderMode) {
            showFolders();
        } else {
            showItems(null);
        }
    }

    private void load(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // MediaStore may still list files that were moved away (e.g. into the vault).
            if (path != null && new File(path).exists()) {
                media.add(path);
                if (!folders.contains(folderOf(path))) {
                    folders.add(folderOf(path));
                }
            }
        }
        cursor.close();
    }

    private static String folderOf(String path) {
        return new File(path).getParentFile().getName();
    }

    private void showFolders() {
        listingFolders = true;
        titleView.setText(getIntent().getStringExtra(EXTRA_FOLDER_TITLE));
        List<String> labels = new ArrayList<>();
        for (String folder : folders) {
            int count = 0;
            for (String path : media) {
                if (folderOf(path).equals(folder)) {
                    count++;
                }
            }
            labels.add(folder + " (" + count + ")");
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    /** Lists the media of one folder, or all of it when folder is null. */
    private void showItems(String folder) {
        listingFolders = false;
        titleView.setText(getIntent().getStringExtra(EXTRA_IMAGE_TITLE));
        shown.clear();
        List<String> names = new ArrayList<>();
        for (String path : media) {
            if (folder == null || folderOf(path).equals(folder)) {
                shown.add(path);
                names.add(new File(path).getName());
            }
        }
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        listView.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        for (int i = 0; i < shown.size(); i++) {
            listView.setItemChecked(i, selected.contains(shown.get(i)));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listingFolders) {
            showItems(folders.get(position));
            return;
        }
        String path = shown.get(position);
        if (!multi) {
            selected.clear();
            selected.add(path);
            done();
        } else if (!listView.isItemChecked(position)) {
            selected.remove(path);
        } else if (selected.size() >= limit) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, getString(R.string.ip_limit, limit), Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ip_camera) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            done();
        }
    }

    /** Saves the camera's picture under Pictures/<imageDirectory> and returns it with the ticked ones. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera is started with no output file, so the platform returns only a small preview
        // bitmap in the "data" extra, and that preview is what gets saved here; the library has
        // the camera write the full photo to a file instead.
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || bitmap == null) {
            return;
        }
        String directory = getIntent().getStringExtra(EXTRA_DIRECTORY);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                directory == null ? "Camera" : directory);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(file.getPath());
        done();
    }

    @Override
    public void onBackPressed() {
        if (folderMode && !listingFolders) {
            showFolders();
        } else {
            super.onBackPressed();
        }
    }

    private void done() {
        ArrayList<Image> result = new ArrayList<>();
        for (String path : selected) {
            result.add(new Image(path));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_SELECTED, result));
        finish();
    }
}
