/*
 * Handles taps on the location tag list. It marks the tapped row selected in the adapter and, for
 * a non-editable tag, removes the editable tag and pans the map to that tag's position.
 */
package fm.jihua.here.ui.posts;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import fm.jihua.here.http.api.LocationTag;

class LocationTagItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChooseLocationTagActivity activity;

  LocationTagItemClickListener(ChooseLocationTagActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Object item = parent.getAdapter().getItem(position);
    // Null items and items of any other type are ignored and change nothing.
    if ((item != null) && ((item instanceof LocationTag)))
    {
      this.activity.adapter.setSelectedIndex(position);
      LocationTag tag = (LocationTag)item;
      // A tag without a LatLng has its lat/lon converted as GPS coordinates; the result is only
      // used when the tag is not editable.
      LatLng latLng = tag.getLatLng() == null
        ? this.activity.convertCoordinate(tag.lat, tag.lon, CoordinateConverter.CoordType.GPS)
        : tag.getLatLng().toBdLatLng();
      if (!tag.isEditableTag())
      {
        this.activity.removeEditableTag();
        this.activity.moveMapTo(latLng);
      }
    }
  }
}
