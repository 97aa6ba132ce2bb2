/*
 * Relative layout holding two bound AutoResizeTextView fields, a title and a message, filled by
 * its view binder.
 */
package fm.jihua.here.ui.widget;

import android.widget.RelativeLayout;

import butterknife.Bind;

import fm.jihua.here.R;

public class HeadErrorAlertView extends RelativeLayout {
    @Bind(R.id.tv_title)
    AutoResizeTextView mTvTitle;
    @Bind(R.id.tv_message)
    AutoResizeTextView mTvMessage;

    protected HeadErrorAlertView() {
        super(null);
    }

}
