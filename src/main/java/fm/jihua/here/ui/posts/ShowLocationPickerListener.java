package fm.jihua.here.ui.posts;

import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.utils.Navigator;

import java.util.ArrayList;

/**
 * Opens the location tag editor at a picked point, with the names of all currently listed tags.
 */
class ShowLocationPickerListener
  implements LocationSelectListener
{
  final ChooseLocationTagActivity activity;

  ShowLocationPickerListener(ChooseLocationTagActivity paramChooseLocationTagActivity)
  {
    this.activity = paramChooseLocationTagActivity;
  }

  @Override
  public void onLocationPicked(String paramString, double paramDouble1, double paramDouble2)
  {
    ArrayList<String> localArrayList = new ArrayList<>();
    for (int i = 0; i < this.activity.locationTags.size(); i++)
      localArrayList.add(((LocationTag)this.activity.locationTags.get(i)).name);
    Navigator.openEditLocationTag(this.activity, paramString, paramDouble1, paramDouble2, localArrayList, 2);
  }
}
