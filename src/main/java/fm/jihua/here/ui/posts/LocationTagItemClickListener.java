package fm.jihua.here.ui.posts;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import fm.jihua.here.http.api.LocationTag;

/**
 * Selects a tapped location tag and, for fixed tags, moves the map to it.
 */
class LocationTagItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChooseLocationTagActivity activity;

  LocationTagItemClickListener(ChooseLocationTagActivity paramChooseLocationTagActivity)
  {
    this.activity = paramChooseLocationTagActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Object localObject = paramAdapterView.getAdapter().getItem(paramInt);
    // Rows that are not LocationTag items, including null, are ignored.
    if ((localObject != null) && ((localObject instanceof LocationTag)))
    {
      this.activity.adapter.setSelectedIndex(paramInt);
      LocationTag localLocationTag = (LocationTag)localObject;
      // Uses the tag's own coordinates when present. Otherwise it converts the raw lat/lon from
      // GPS coordinates.
      LatLng localLatLng = localLocationTag.getLatLng() == null
        ? this.activity.convertCoordinate(localLocationTag.lat, localLocationTag.lon, CoordinateConverter.CoordType.GPS)
        : localLocationTag.getLatLng().toBdLatLng();
      // Editable tags stay selected without moving the map. Picking a fixed tag drops the editable
      // one.
      if (!localLocationTag.isEditableTag())
      {
        this.activity.removeEditableTag();
        this.activity.moveMapTo(localLatLng);
      }
    }
  }
}
