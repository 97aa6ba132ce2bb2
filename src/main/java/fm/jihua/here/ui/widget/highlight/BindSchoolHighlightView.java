/*
 * Tutorial overlay variant that inflates the bind-school hint layout and exposes its root and text
 * views, so HighlightOverlay can place the hint above or below the highlighted area.
 */
package fm.jihua.here.ui.widget.highlight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import fm.jihua.here.R;

public class BindSchoolHighlightView extends HighlightOverlay {

    @Bind(R.id.layout_hint_root)
    View mHintRootView;
    @Bind(R.id.tv_text)
    TextView mHintContentTextView;

    protected BindSchoolHighlightView(Context context) {
        super(context);
    }

    protected void inflateContent() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tutorial_bind_school, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Binding runs against the inflated but unattached view, so the lookups search only inside
        // the hint layout.
        ButterKnife.bind(this, v);
        addView(v, layoutParams);
    }

    @Override
    protected View getHintContentView() {
        return mHintContentTextView;
    }

    @Override
    protected View getHintRootView() {
        return mHintRootView;
    }

    /**
     * Left empty, so this hint looks the same whichever half of the screen the target is in.
     */
    @Override
    protected void onPositionChanged(boolean inBottomHalf) {
    }
}
