/*
 * Tutorial overlay variant for the post-share hint. It inflates its layout, exposes the hint root
 * and text for HighlightOverlay's positioning, and switches the text background to match the side
 * the hint appears on.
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

public class PostShareHighlightView extends HighlightOverlay {

    @Bind(R.id.layout_hint_root)
    View mHintRootView;
    @Bind(R.id.tv_text)
    TextView mHintContentTextView;

    protected PostShareHighlightView(Context context) {
        super(context);
    }

    protected void inflateContent() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_tutorial_hint, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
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

    @Override
    protected void onPositionChanged(boolean inBottomHalf) {
        // When the hint sits above the hole (inBottomHalf true), the bottom background variant is
        // used; otherwise the top variant is used.
        getHintContentView().setBackgroundResource(inBottomHalf ?
                R.drawable.bg_tutorial_hint_bottom :
                R.drawable.bg_tutorial_hint_top);
    }
}
