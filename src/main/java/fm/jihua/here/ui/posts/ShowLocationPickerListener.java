/*
 * When a location is picked, collects the names of all current tags in list order and opens the
 * edit-location-tag screen with the picked name, its coordinates and those names.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.utils.Navigator;

import java.util.ArrayList;

class ShowLocationPickerListener
  implements LocationSelectListener
{
  final ChooseLocationTagActivity activity;

  ShowLocationPickerListener(ChooseLocationTagActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onLocationPicked(String name, double lat, double lon)
  {
    ArrayList<String> tagNames = new ArrayList<>();
    for (int i = 0; i < this.activity.locationTags.size(); i++)
      tagNames.add(((LocationTag)this.activity.locationTags.get(i)).name);
    Navigator.openEditLocationTag(this.activity, name, lat, lon, tagNames, 2);
  }
}
