/*
 * Supplies a pager with one image fragment per entry in the activity's imageInfos list, reading
 * that list for both the page count and each page's data.
 */
package fm.jihua.here.ui.imageviewer;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class ImagePagerAdapter extends FragmentPagerAdapter {
    final ImageViewerActivity activity;

    public ImagePagerAdapter(ImageViewerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Each new fragment receives the entry's original URI under "image_uri" and its position
        // under "page_index" as arguments; FragmentPagerAdapter calls getItem only when it holds
        // no fragment for that position yet.
        ImageViewerFragment imageViewerFragment = new ImageViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("image_uri",activity.imageInfos.get(position).originalUri);
        bundle.putInt("page_index", position);
        imageViewerFragment.setArguments(bundle);
        return imageViewerFragment;
    }

    @Override
    public int getCount() {
        return activity.imageInfos.size();
    }

}
