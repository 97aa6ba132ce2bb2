package fm.jihua.here.ui.posts;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import fm.jihua.here.http.api.LocationTag;

import java.util.Comparator;

/**
 * Orders location tags for the list.
 */
class LocationTagComparator
  implements Comparator
{
  final ChooseLocationTagActivity activity;

  LocationTagComparator(ChooseLocationTagActivity paramChooseLocationTagActivity)
  {
    this.activity = paramChooseLocationTagActivity;
  }

  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    return compareByDistance((LocationTag)paramObject1, (LocationTag)paramObject2);
  }

  // Editable tags first, then by distance in 10 m steps, then by original order
  public int compareByDistance(LocationTag paramLocationTag1, LocationTag paramLocationTag2)
  {
    int i = -1;
    if ((!paramLocationTag1.isEditableTag()) || (paramLocationTag2.isEditableTag()))
    {
      if ((!paramLocationTag1.isEditableTag()) && (paramLocationTag2.isEditableTag()))
      {
        i = 1;
      }
      else
      {
        LatLng localLatLng1 = this.activity.getTagLatLng(paramLocationTag1);
        // Distances are cut into 10 m buckets: 34 m and 38 m both give bucket 3 and are then
        // ordered by temp index.
        int j = (int)(DistanceUtil.getDistance(this.activity.initialLatLng, localLatLng1) / 10.0D);
        LatLng localLatLng2 = this.activity.getTagLatLng(paramLocationTag2);
        int k = (int)(DistanceUtil.getDistance(this.activity.initialLatLng, localLatLng2) / 10.0D);
        if (j > k)
          i = 1;
        else if ((j >= k) && (paramLocationTag1.getTempIndex() >= paramLocationTag2.getTempIndex()))
          i = paramLocationTag1.getTempIndex() > paramLocationTag2.getTempIndex() ? 1 : 0;
      }
    }
    return i;
  }
}
