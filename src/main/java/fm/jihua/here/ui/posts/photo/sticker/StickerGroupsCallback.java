/*
 * Receives the sticker group list for StickerPagerFragment. It returns early when mPbLoading is
 * null, which is the case after the fragment's views are unbound, so a late response touches no
 * views. On success it shows the tab strip and pager, replaces stickerGroups and rebuilds the
 * tabs. On failure it shows the reload text, hides both and toasts the error.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.content.Context;
import android.view.View;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.StickerGroupsResult;
import fm.jihua.here.utils.ToastUtils;

class StickerGroupsCallback extends BaseCallback<StickerGroupsResult> {
    final StickerPagerFragment fragment;

    StickerGroupsCallback(StickerPagerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override public void onResult(ApiResult<StickerGroupsResult> apiResult) {
        if (fragment.mPbLoading == null) {
            return;
        }
        fragment.mPbLoading.setVisibility(View.GONE);
        if (apiResult.isSuccess()) {
            fragment.mHsStickerName.setVisibility(View.VISIBLE);
            fragment.mViewpager.setVisibility(View.VISIBLE);
            fragment.stickerGroups.clear();
            fragment.stickerGroups.addAll(apiResult.getData().stickerGroups);
            fragment.showTabs();
        } else {
            fragment.mTvReload.setVisibility(View.VISIBLE);
            fragment.mViewpager.setVisibility(View.INVISIBLE);
            fragment.mHsStickerName.setVisibility(View.INVISIBLE);
            ToastUtils.showToast(fragment.getActivity(), apiResult.getErrorMessage());
        }
    }
}
