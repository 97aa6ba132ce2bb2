/*
 * Hosts the sticker groups as a row of name tabs above a ViewPager of StickerFragment pages.
 * onViewCreated injects the API client and requests the groups. StickerGroupsCallback then fills
 * stickerGroups and calls showTabs, which builds one tab per group, sets the pager adapter and
 * selects the first tab. Tab clicks move the pager, and page changes come back to selectTab, which
 * highlights the tab and centers it in the strip.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.StickerGroup;

import java.util.ArrayList;

public class StickerPagerFragment extends BaseFragmentActivity {
    @Bind(R.id.viewpager) ViewPager mViewpager;
    @Bind(R.id.ll_sticker_name) LinearLayout mLayoutStickerName;
    @Bind(R.id.hs_sticker_name) HorizontalScrollView mHsStickerName;
    @Bind(R.id.tv_reload) TextView mTvReload;
    @Bind(R.id.pb_loading) ProgressBar mPbLoading;

    HereApiClient service;

    /**
     * Pending ScrollToTabRunnable, kept so a newer selection can cancel it; the runnable clears it
     * once it runs.
     */
    Runnable scrollRunnable;
    /**
     * Filled by StickerGroupsCallback and read by StickerPagerAdapter for the page count and group
     * ids.
     */
    final ArrayList<StickerGroup> stickerGroups = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sticker_pager, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ComponentProvider.getComponent().inject(this);

        loadStickerGroups();
    }

    public void loadStickerGroups() {
        mTvReload.setVisibility(View.GONE);
        mPbLoading.setVisibility(View.VISIBLE);
        service.getService().getStickerGroups(new StickerGroupsCallback(this, getActivity()));
    }

    final void showTabs() {
        mLayoutStickerName.removeAllViews();
        for (int i = 0; i < stickerGroups.size(); i++) {
            addTab(stickerGroups.get(i), i);
        }
        // Keeps every group page alive, so stickers already loaded stay loaded when the user
        // switches groups.
        mViewpager.setOffscreenPageLimit(stickerGroups.size());
        mViewpager.setAdapter(new StickerPagerAdapter(this, getChildFragmentManager()));
        // Selected directly because setting the adapter does not report page 0 to the listener,
        // which is added after it.
        selectTab(0);
        mViewpager.addOnPageChangeListener(new PageChangeListener(this));
    }

    private void scrollToTab(final int position) {
        View tab = mLayoutStickerName.getChildAt(position);
        // Drops a scroll that has not run yet, so rapid selections end on the last tab only.
        if (scrollRunnable != null) {
            mHsStickerName.removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new ScrollToTabRunnable(this, tab);
        // Posted rather than run now, so the tab's position and width are read after layout, as
        // needed right after showTabs adds the tabs.
        mHsStickerName.post(scrollRunnable);

    }

    final void selectTab(final int position) {
        for (int i = 0; i < mLayoutStickerName.getChildCount(); i++) {
            View view = mLayoutStickerName.getChildAt(i);
            if (i == position) {
                view.setSelected(true);
                scrollToTab(i);
            } else {
                view.setSelected(false);
            }
        }
    }

    private void addTab(StickerGroup stickerGroup, int position) {
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_sticker_tab, mLayoutStickerName, false);
        textView.setText(stickerGroup.name);
        mLayoutStickerName.addView(textView);

        textView.setOnClickListener(new TabClickListener(this, position));
    }

    @OnClick(R.id.tv_reload)
    void onReloadClick() {
        loadStickerGroups();
    }

}
