/*
 * Loads image file paths from the MediaStore through a CursorLoader into images, and shows them
 * through ImageAdapter in a three-column grid. Picks are tracked in selectedImages. Intent extras
 * set the selection mode and the cap. toggleSelection is the one place where the selection
 * changes, and it refreshes both the commit button and the grid. The adapter reads images and
 * selectedImages directly, so every change to either list must be followed by
 * notifyDataSetChanged.
 */
package fm.jihua.here.image.imageselector;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gallery picker: a grid of the device's images, newest first. A tap selects or deselects an
 * image (in single mode it replaces the selection); the commit button returns the paths under
 * "select_result".
 */
public class MultiImageSelectorActivity extends BaseActivity {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * File paths in the order they were picked. Each is taken from images at the time of the tap.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Paths from the latest cursor, in cursor order; grid positions index directly into this list.
     */
    final List<String> images = new ArrayList<>();
    GridView mGridView;
    View mCommit;
    ImageAdapter adapter;
    /**
     * Upper bound on selectedImages in multi mode. Single mode ignores it and keeps at most one
     * path.
     */
    private int maxSelectCount;
    private int selectMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_multi_image);
        // When the extras are absent, the defaults are multi mode with up to 9 images.
        maxSelectCount = getIntent().getIntExtra("max_select_count", 9);
        selectMode = getIntent().getIntExtra("select_count_mode", MODE_MULTI);

        mGridView = (GridView) findViewById(R.id.grid);
        mCommit = findViewById(R.id.commit);
        mCommit.setOnClickListener(new ConfirmClickListener(this));
        // Disabled until something is selected; toggleSelection keeps the enabled state in step
        // with the selection.
        mCommit.setEnabled(false);
        adapter = new ImageAdapter();
        // Three columns, matching the one-third-width thumbnails sized in ImageAdapter.getView.
        mGridView.setNumColumns(3);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleSelection(images.get(position));
            }
        });
        // Loader id 0. The LoaderManager delivers the cursor to ImageLoaderCallbacks and can
        // deliver it again, which onLoadFinished handles by clearing first.
        getSupportLoaderManager().initLoader(0, null, new ImageLoaderCallbacks());
    }

    void toggleSelection(String path) {
        // Tapping an already selected path always deselects it, in either mode.
        if (selectedImages.contains(path)) {
            selectedImages.remove(path);
        } else if (selectMode == MODE_SINGLE) {
            selectedImages.clear();
            selectedImages.add(path);
        } else if (selectedImages.size() < maxSelectCount) {
            selectedImages.add(path);
        }
        mCommit.setEnabled(!selectedImages.isEmpty());
        // Redraws the grid so every cell's checkmark matches selectedImages.
        adapter.notifyDataSetChanged();
    }

    class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        /**
         * Column 0 is the file path, read in onLoadFinished. Column 1 is the date added, used for
         * sorting.
         */
        private final String[] projection = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID
        };

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // No selection filter is applied. Sorting by date added descending puts the newest
            // images first.
            return new CursorLoader(MultiImageSelectorActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, projection[1] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // Cleared before refilling, so a repeated delivery replaces the list instead of
            // appending duplicates.
            images.clear();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    File file = new File(path);
                    // Rows whose file is missing or zero-length are skipped, so every grid cell
                    // maps to an existing, non-empty file.
                    if (file.exists() && file.length() > 0) {
                        images.add(path);
                    }
                } while (cursor.moveToNext());
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }

    class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when the list reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one, and inflates a new one only
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            View checkmark = convertView.findViewById(R.id.checkmark);
            String path = images.get(position);
            // One third of the screen width; for example, a 1080-pixel-wide screen gives 360 by
            // 360 thumbnails, center-cropped.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            Picasso.with(parent.getContext())
                .load(new File(path))
                .resize(size, size)
                .centerCrop()
                .into(image);
            // Recycled cells are set both ways, so a reused view never keeps a stale checkmark.
            checkmark.setVisibility(selectedImages.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
