/*
 * Pager adapter with one StickerFragment per entry in the pager fragment's stickerGroups, each
 * built from its group's id. The count reads the shared list live, so the list must be filled
 * before the adapter is set.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class StickerPagerAdapter extends FragmentStatePagerAdapter {
    final StickerPagerFragment fragment;

    public StickerPagerAdapter(StickerPagerFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return StickerFragment.newInstance(fragment.stickerGroups.get(position).id);
    }

    @Override
    public int getCount() {
        return fragment.stickerGroups.size();
    }
}
