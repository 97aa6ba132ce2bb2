/*
 * Shows the stickers of one group, whose id comes from the arguments set by newInstance, in a
 * horizontal RecyclerView. onViewCreated injects the API client, builds the StickerAdapter with
 * the listener captured in onAttach, and calls loadStickers. Loading runs only while the page is
 * visible to the user and attached, and the loading flag limits it to one request until
 * onReloadClick clears it. StickersCallback then fills the adapter or shows the reload text.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.ui.posts.photo.SpaceItemDecoration;
import fm.jihua.here.utils.DisplayUtils;

public class StickerFragment extends BaseFragmentActivity {
    HereApiClient service;
    @Bind(R.id.rv_sticker) RecyclerView mRvSticker;
    @Bind(R.id.pb_loading) ProgressBar mPbLoading;
    @Bind(R.id.tv_reload) TextView mTvReload;

    private String stickerId;
    /**
     * Stays true after a request, whether it succeeded or failed, so repeated visibility changes
     * never reload; only onReloadClick resets it.
     */
    private boolean loading = false;

    StickerAdapter adapter;
    /**
     * The hosting activity if it implements OnStickerSelectListener, else null; set in onAttach,
     * which runs before onViewCreated hands it to the adapter.
     */
    private OnStickerSelectListener listener;

    public static StickerFragment newInstance(String stickerId) {
        StickerFragment fragment = new StickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sticker_id", stickerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sticker_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnStickerSelectListener) {
            listener = (OnStickerSelectListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before loadStickers, which calls service.
        ComponentProvider.getComponent().inject(this);

        stickerId = getArguments().getString("sticker_id");

        adapter = new StickerAdapter();
        adapter.setOnStickerSelectListener(listener);
        mRvSticker.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(12.0), 0));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSticker.setLayoutManager(layoutManager);
        mRvSticker.setHasFixedSize(true);
        mRvSticker.setAdapter(adapter);

        loadStickers();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager reports the current page through this call, so each group's stickers are
        // fetched only once its page is shown.
        loadStickers();
    }

    @OnClick(R.id.tv_reload)
    void onReloadClick() {
        loading = false;
        loadStickers();
    }

    private void loadStickers() {
        if (!this.loading && getUserVisibleHint() && isAdded()) {
            loading = true;
            mPbLoading.setVisibility(View.VISIBLE);
            mTvReload.setVisibility(View.GONE);
            service.getService().getStickers(stickerId, new StickersCallback(this, getActivity()));
        }
    }
}
