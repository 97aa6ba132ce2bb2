/*
 * Shows the posting rules; agreeing disables the enter_add_post flag, opens the add-post screen
 * with this screen's extras and finishes itself.
 */
package fm.jihua.here.ui.posts;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.base.BaseActivity;

public class RuleActivity extends BaseActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.agree_btn)
    void onAgreeClick() {
        AppPrefs.disableFlag("enter_add_post");
        final Intent intent = new Intent(this, AddPostsActivity.class);
        // The add-post screen receives the same extras this screen was started with.
        intent.putExtras(this.getIntent());
        this.startActivity(intent);
        this.finish();
    }
}
