/*
 * Handles the nearby key-location response for DiscoveryFragment. It always hides the spinner. On
 * success it rebuilds the nearby chips; on failure it clears nearbyLoading so a later loadNearby
 * sends a new request.
 */
package fm.jihua.here.ui.discovery;

import android.content.Context;
import android.view.View;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.KeyLocationsResult;

class NearbyCallback extends BaseCallback<KeyLocationsResult> {

    final DiscoveryFragment fragment;

    NearbyCallback(DiscoveryFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<KeyLocationsResult> result) {
        fragment.mPbNearby.setVisibility(View.GONE);
        if (result.isSuccess()) {
            fragment.mLayoutNearby.setVisibility(View.VISIBLE);
            // Once the fragment is detached no chips are built, though the spinner is already
            // hidden and the layout shown.
            if (!fragment.isAdded()) {
                return;
            }
            // Old chips are removed first so a reload does not repeat them.
            fragment.mLayoutNearby.removeAllViews();
            if (result.getData().keyLocations.size() > 0) {
                fragment.mLayoutNearby.setVisibility(View.VISIBLE);
                fragment.mTvNearby.setVisibility(View.VISIBLE);
                for (KeyLocation location : result.getData().keyLocations) {
                    fragment.addNearbyView(location);
                }
            } else {
                // An empty list hides both the heading and the layout.
                fragment.mLayoutNearby.setVisibility(View.GONE);
                fragment.mTvNearby.setVisibility(View.GONE);
            }
        } else {
            fragment.nearbyLoading = false;
        }
    }
}
