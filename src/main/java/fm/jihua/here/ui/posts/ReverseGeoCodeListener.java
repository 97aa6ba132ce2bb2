package fm.jihua.here.ui.posts;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import fm.jihua.here.http.api.LocationTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the tag list from the places near a reverse-geocoded point.
 */
class ReverseGeoCodeListener
  implements OnGetGeoCoderResultListener
{
  final ChooseLocationTagActivity activity;

  ReverseGeoCodeListener(ChooseLocationTagActivity paramChooseLocationTagActivity)
  {
    this.activity = paramChooseLocationTagActivity;
  }

  @Override
  public void onGetGeoCodeResult(GeoCodeResult paramGeoCodeResult)
  {
  }

  @Override
  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult paramReverseGeoCodeResult)
  {
    // Both the list and the seen bids are reset, so tags from the previous center do not remain.
    this.activity.locationTags.clear();
    this.activity.seenBids.clear();
    List localArrayList = new ArrayList<>();
    List<PoiInfo> localList = paramReverseGeoCodeResult.getPoiList();
    // A null or empty place list still goes on, adding nothing.
    if ((localList != null) && (localList.size() > 0))
    {
      for (int i = 0; i < localList.size(); i++)
      {
        PoiInfo localPoiInfo = localList.get(i);
        localArrayList.add(new LocationTag(localPoiInfo));
      }
    }
    this.activity.addTags(localArrayList);
    // The first place is preselected before the server tags are fetched.
    this.activity.adapter.setSelectedIndex(0);
    this.activity.mPbLoading.setVisibility(8);
    // Server tags for page 1 are appended after the places.
    this.activity.loadLocationTags(1);
  }
}
