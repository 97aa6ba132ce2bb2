/*
 * Footer row with a progress bar and a message that shows a loading or error state, or hides its
 * content. The constructor inflates the layout into itself, binds the three views, then sets the
 * gone state; setStatus only touches views when the state changes.
 */
package fm.jihua.here.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;

public class FooterLoadingView extends RelativeLayout {

    @Bind(R.id.loading_bar)
    ProgressBar mProgressbar;
    @Bind(R.id.layout_footer_content)
    LinearLayout mLayoutFooterContent;
    @Bind(R.id.tv_loading)
    TextView mTvLoading;

    public FooterLoadingView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.partial_footer_loading, this);

        ButterKnife.bind(this);

        setStatus(ViewState.gone);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = mLayoutFooterContent.getLayoutParams();
        params.height = height;
        mLayoutFooterContent.setLayoutParams(params);
    }

    /**
     * Starts null so the first setStatus(gone) from initView differs and runs the switch.
     */
    private ViewState status = null;

    public ViewState getStatus() {
        return status;
    }

    /**
     * A null argument after initView differs from the stored state and reaches the switch, which
     * throws on null. gone uses INVISIBLE, so the footer keeps its space; loading turns the
     * progress bar back on after error has hidden it.
     */
    public void setStatus(ViewState mStatus) {
        if (status != mStatus) {
            status = mStatus;
            switch (status) {
                case loading:
                    mLayoutFooterContent.setVisibility(VISIBLE);
                    mProgressbar.setVisibility(View.VISIBLE);
                    mTvLoading.setText(R.string.load_more_loading);
                    break;

                case gone:
                    mLayoutFooterContent.setVisibility(INVISIBLE);
                    break;

                case error:
                    mLayoutFooterContent.setVisibility(VISIBLE);
                    mProgressbar.setVisibility(View.GONE);
                    mTvLoading.setText(R.string.load_more_error);
                    break;

                default:
                    break;

            }
        }
    }

}
