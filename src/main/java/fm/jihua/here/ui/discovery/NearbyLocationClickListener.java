/*
 * Opens the post list for the captured key location when its chip is tapped, using the
 * nearbySchoolPosts source with no topic.
 */
package fm.jihua.here.ui.discovery;

import android.view.View;

import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.post.PostSourceType;
import fm.jihua.here.utils.Navigator;

class NearbyLocationClickListener implements View.OnClickListener {
    final DiscoveryFragment fragment;
    final KeyLocation location;

    NearbyLocationClickListener(DiscoveryFragment fragment, KeyLocation location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        // getActivity is read at click time, not when the chip was built.
        Navigator.openPosts(fragment.getActivity(),PostSourceType.nearbySchoolPosts,null,location);
    }
}
