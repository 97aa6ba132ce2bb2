/*
 * Orders location tags for ChooseLocationTagActivity's list. Each tag's position comes from
 * getTagLatLng and is compared with the activity's initialLatLng, so the order changes whenever
 * that field changes.
 */
package fm.jihua.here.ui.posts;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import fm.jihua.here.http.api.LocationTag;

import java.util.Comparator;

class LocationTagComparator
  implements Comparator
{
  final ChooseLocationTagActivity activity;

  LocationTagComparator(ChooseLocationTagActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public int compare(Object lhs, Object rhs)
  {
    // Both arguments are cast to LocationTag, so sorting a list that holds any other type throws
    // ClassCastException.
    return compareByDistance((LocationTag)lhs, (LocationTag)rhs);
  }

  // Editable tags first, then by distance in 10 m steps, then by original order
  public int compareByDistance(LocationTag lhs, LocationTag rhs)
  {
    // -1 is the default result, so an editable lhs against a non-editable rhs, or a lower lhs
    // tempIndex in the same bucket, returns -1.
    int i = -1;
    if ((!lhs.isEditableTag()) || (rhs.isEditableTag()))
    {
      if ((!lhs.isEditableTag()) && (rhs.isEditableTag()))
      {
        i = 1;
      }
      else
      {
        LatLng lhsLatLng = this.activity.getTagLatLng(lhs);
        // Distances are truncated to 10 m buckets: 25 m and 29 m both give 2 and go to the
        // tempIndex tie-break, while 29 m and 31 m give 2 and 3.
        int j = (int)(DistanceUtil.getDistance(this.activity.initialLatLng, lhsLatLng) / 10.0D);
        LatLng rhsLatLng = this.activity.getTagLatLng(rhs);
        int k = (int)(DistanceUtil.getDistance(this.activity.initialLatLng, rhsLatLng) / 10.0D);
        if (j > k)
          i = 1;
        else if ((j >= k) && (lhs.getTempIndex() >= rhs.getTempIndex()))
          i = lhs.getTempIndex() > rhs.getTempIndex() ? 1 : 0;
      }
    }
    return i;
  }
}
