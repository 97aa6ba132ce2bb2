/*
 * Screen for a user who is already bound to a key location. It shows that location's name from the
 * cached user and offers a finish action in the toolbar menu.
 */
package fm.jihua.here.ui.me;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.User;
import fm.jihua.here.utils.UserManager;

import javax.inject.Inject;

public class BindSchoolResultActivity extends FrameToolbarActivity {
  @Bind(R.id.layout_toolbar) RelativeLayout mLayoutToolbar;
  @Bind(R.id.tv_school_name) TextView mTvSchoolName;


  @Inject UserManager userManager;
  @Inject HereApiClient api;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_binding_score);
    // Views are bound only after setContentView has inflated the layout, and injection comes
    // before userManager is read below.
    ButterKnife.bind(this);
    ComponentProvider.getComponent().inject(this);
    // The cast to Drawable selects the Drawable overload for the null icon.
    setNavigationIcon((Drawable) null);
    User user = userManager.getUser();
    // With no bound location, the school name view keeps whatever text the layout gives it.
    if (user.boundKeyLocation != null) {
      mTvSchoolName.setText(user.boundKeyLocation.name);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_bind_school_result, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    if (item.getItemId() == R.id.action_finish) {
      finish();
    } else {
      // Any other item falls through to the superclass, and its return value is passed back.
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }
}
