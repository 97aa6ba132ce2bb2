/*
 * Receives the compressor's result for PhotoProcessActivity and sets up editing. It optionally
 * deletes the source file and records the compressed path. It then loads that path through Picasso
 * into the activity's imageTarget and builds the horizontal filter strip, backed by a
 * PhotoFilterAdapter that reports selections back to the activity.
 */
package fm.jihua.here.ui.posts.photo;

import android.support.v7.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;

import fm.jihua.here.image.compress.CompressRequest;
import fm.jihua.here.image.compress.ResultListener;
import fm.jihua.here.ui.posts.photo.filter.PhotoFilterAdapter;
import fm.jihua.here.utils.DisplayUtils;

import java.io.File;
import java.util.List;

class PhotoPickCallback implements ResultListener {

    final PhotoProcessActivity activity;

    PhotoPickCallback(PhotoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<CompressRequest> requests) {
        // Only the original photoFile is removed here, and the removal happens before the
        // compressed path is read.
        if (activity.deleteSourceFile) {
            new File(activity.photoFile).delete();
        }
        // Only the first request's result is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        activity.photoPath = requests.get(0).getResultPath();
        // The preview is decoded to fit inside a maxImageSize square, which is the shorter screen
        // side, and centerInside keeps its aspect ratio.
        Picasso.with(activity).load(new File(activity.photoPath)).resize(activity.maxImageSize, activity.maxImageSize).centerInside().into(activity.imageTarget);
        activity.filterAdapter = new PhotoFilterAdapter(activity.photoPath);
        activity.mRvImageFilter.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(12.0), 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity.mRvImageFilter.setLayoutManager(layoutManager);
        activity.mRvImageFilter.setHasFixedSize(true);
        activity.mRvImageFilter.setAdapter(activity.filterAdapter);
        // The activity receives filter taps through onFilterSelected, which also needs this
        // adapter to be set.
        activity.filterAdapter.setFilterListener(activity);
    }
}
