/*
 * Connects ChooseLocationTagActivity's views to its fields. bind finds each required view by id in
 * source, casts it to the field's type and stores it on target. It also attaches click listeners
 * to the my-location icon and to the add-new-location-tag layout. unbind clears the seven view
 * fields, but the listeners stay on their views.
 */
package fm.jihua.here.ui.posts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.baidu.mapapi.map.MapView;

import fm.jihua.here.R;

public class ChooseLocationTagActivity$$ViewBinder<T extends ChooseLocationTagActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_location_pin, "field 'mIvLocationPin'");
    target.mIvLocationPin = finder.castView(view, R.id.iv_location_pin, "field 'mIvLocationPin'");
    view = finder.findRequiredView(source, R.id.iv_my_location, "field 'mIvMyLocation' and method 'onMyLocationClick'");
    target.mIvMyLocation = finder.castView(view, R.id.iv_my_location, "field 'mIvMyLocation'");
    // The listener receives both this binder and the target. The description string ties this view
    // to onMyLocationClick as well as to its field.
    view.setOnClickListener(new MyLocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    // mLayoutEmpty is declared as a plain View, so it is stored without castView.
    target.mLayoutEmpty = view;
    // This view has no field. It is looked up only to receive the add-new-tag click listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_add_new_location_tag, "method 'onAddNewLocationTagClick'");
    view.setOnClickListener(new AddNewLocationTagClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mMapView = null;
    target.mListView = null;
    target.mIvLocationPin = null;
    target.mIvMyLocation = null;
    target.mPbLoading = null;
    target.mLayoutEmpty = null;
  }
}
