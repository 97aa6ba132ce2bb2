/*
 * Turns a reverse geocode result into the first set of tags in ChooseLocationTagActivity. It
 * clears the current tags and seen bids, adds one LocationTag for each POI, and selects the first
 * row. It then hides the progress bar and requests page 1 of server tags, which
 * LocationTagsCallback merges in.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import fm.jihua.here.http.api.LocationTag;

import java.util.ArrayList;
import java.util.List;

class ReverseGeoCodeListener
  implements OnGetGeoCoderResultListener
{
  final ChooseLocationTagActivity activity;

  ReverseGeoCodeListener(ChooseLocationTagActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Forward geocode results are ignored.
   */
  @Override
  public void onGetGeoCodeResult(GeoCodeResult result)
  {
  }

  @Override
  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
  {
    this.activity.locationTags.clear();
    this.activity.seenBids.clear();
    List tags = new ArrayList<>();
    List<PoiInfo> pois = result.getPoiList();
    // A null or empty POI list still clears the tags and goes on to load the server tags.
    if ((pois != null) && (pois.size() > 0))
    {
      for (int i = 0; i < pois.size(); i++)
      {
        PoiInfo poi = pois.get(i);
        tags.add(new LocationTag(poi));
      }
    }
    this.activity.addTags(tags);
    this.activity.adapter.setSelectedIndex(0);
    this.activity.mPbLoading.setVisibility(View.GONE);
    this.activity.loadLocationTags(1);
  }
}
