/*
 * Loads up to twenty of the newest images in external storage through a CursorLoader and fills the
 * AddPhotoPop recent-image list with their file paths. onCreateLoader builds the query.
 * onLoadFinished walks the cursor, keeps the paths of files that exist and are not empty, hands
 * them to pop.adapter, and hides the list when none are left.
 */
package fm.jihua.here.ui.posts.photo;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LatestImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    final AddPhotoPop pop;
    private final String[] projection;

    LatestImageLoaderCallbacks(AddPhotoPop pop) {
        this.pop = pop;
        // Column order matters: index 0 is read as the file path and index 2 names the sort
        // column.
        projection =  new String[]
            {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.ImageColumns._ID
            };
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The sort-order string appends LIMIT 20 after DATE_ADDED DESC, so the query returns at
        // most twenty rows, newest first.
        return new CursorLoader(pop.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, projection[2] + " DESC LIMIT 20");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor leaves both the adapter and the list visibility untouched.
        if (cursor != null) {
            List<String> paths = new ArrayList<>();
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    File file = new File(path);
                    // Rows whose file is missing or zero bytes are skipped, so the adapter can
                    // receive fewer paths than count.
                    if (file.exists() && file.length() > 0){
                        paths.add(path);
                    }
                } while (cursor.moveToNext());
                // setItems runs only when the cursor has rows; an empty cursor leaves the adapter
                // as it was and only hides the list below.
                pop.adapter.setItems(paths);
            }
            if (paths.isEmpty()) {
                pop.mRvLatestImage.setVisibility(View.GONE);
            } else {
                pop.mRvLatestImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

}
