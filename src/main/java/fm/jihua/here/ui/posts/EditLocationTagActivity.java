/*
 * Asks for a location tag name and returns it, with the lat and lon it was started with, in a
 * RESULT_OK intent. onCreate reads lat, lon, the names already in use and an optional hint from
 * the starting intent. The publish menu item validates the entry before finishing.
 */
package fm.jihua.here.ui.posts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.utils.ToastUtils;

import java.util.ArrayList;

public class EditLocationTagActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.et_location_tag) EditText mEditText;

    private double latitude = 0d;
    private double longitude = 0d;

    private ArrayList<String> existingNames;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_edit_location_tag);
        ButterKnife.bind(this);
        ComponentProvider.getComponent().inject(this);
        addTopView(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_ab_back_mtrl_am);

        // Missing lat/lon default to 0 and are returned unchanged.
        latitude = getIntent().getDoubleExtra("lat", 0d);
        longitude = getIntent().getDoubleExtra("lon", 0d);
        existingNames = getIntent().getStringArrayListExtra("location_tag_names");

        String hint = getIntent().getStringExtra("name");
        if (hint != null) {
            mEditText.setHint(hint);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish) {
            String name = mEditText.getText().toString();
            // An empty field shows a toast and keeps the screen open. Whitespace-only text is not
            // empty for TextUtils.isEmpty and is accepted.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(this, R.string.location_tag_name_empty_error);
            } else {
                // Names must match exactly to count as duplicates, since String.equals is
                // case-sensitive, and a null list skips the check. A duplicate shows an alert,
                // keeps the screen open and still consumes the click.
                if(existingNames != null) {
                    for(int i = 0; i < existingNames.size(); i++) {
                        if(name.equals(existingNames.get(i))) {
                            new AlertBuilder(this)
                                    .setMessage(R.string.location_tag_name_repeat_error)
                                    .setPositiveButton(R.string.ok, null)
                                    .create().show();
                            return true;
                        }
                    }
                }
                Intent data = new Intent();
                data.putExtra("name", name);
                data.putExtra("lat", latitude);
                data.putExtra("lon", longitude);
                setResult(RESULT_OK, data);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
