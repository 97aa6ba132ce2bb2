/*
 * Handles the sticker list response for one StickerFragment. A null mPbLoading means the views
 * were unbound, so the result is dropped. Otherwise it hides the progress bar and either shows the
 * list and hands the stickers to the adapter, or hides the list and shows the reload text.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.content.Context;
import android.view.View;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.StickersResult;

class StickersCallback extends BaseCallback<StickersResult> {
    final StickerFragment fragment;

    StickersCallback(StickerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override public void onResult(ApiResult<StickersResult> apiResult) {
        if (fragment.mPbLoading == null) {
            return;
        }
        fragment.mPbLoading.setVisibility(View.GONE);
        if (apiResult.isSuccess()) {
            fragment.mRvSticker.setVisibility(View.VISIBLE);
            fragment.mTvReload.setVisibility(View.GONE);
            fragment.adapter.setStickers(apiResult.getData().stickers);
        } else {
            fragment.mRvSticker.setVisibility(View.INVISIBLE);
            fragment.mTvReload.setVisibility(View.VISIBLE);
        }
    }
}
