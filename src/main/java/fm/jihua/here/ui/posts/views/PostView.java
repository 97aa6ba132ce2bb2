/*
 * Renders one post in one of two layouts, chosen once by the constructor's layoutType. populate
 * fills the bound views from a Post and keeps the post and listener. The topic layout ends the
 * content with a quote image and posts a PostImageBinder to the content view. The post layout
 * shows the first image, if any, in a PostImageView in list mode. Share and image taps reach the
 * listener through onShareClick and onImageClick, while the whole view, the vote layout and the
 * location tag get their own click callbacks.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.TimeUtils;

public class PostView extends RelativeLayout {

    /**
     * Set by populate; the click handlers return early while it is null.
     */
    Post post;

    @Bind(R.id.tv_name) TextView mTvName;
    @Bind(R.id.tv_content) TextView mTvContent;
    @Bind(R.id.tv_comment) TextView mTvComment;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.vote_layout) VoteLayout mVoteLayout;
    @Bind(R.id.layout_content) View mLayoutContent;
    @Bind(R.id.layout_time_comment) View mLayoutTimeComment;
    @Bind(R.id.share_layout) FrameLayout mShareLayout;
    @Bind(R.id.tv_share) TextView mTvShare;
    @Bind(R.id.iv_image) PostImageView mIvImage;
    @Bind(R.id.iv_divider_bottom) ImageView mIvDividerBottom;
    @Bind(R.id.tv_location_tag) TextView mTvLocationTag;

    PostViewListener listener;
    /**
     * Fixed at construction. populate branches on it again, so a view keeps the layout and
     * behavior it was built with.
     */
    private final int layoutType;

    public PostView(Context context, int layoutType) {
        super(context);
        this.layoutType = layoutType;

        // The topic layout gets no minimum height or padding; only the other branch sets them.
        if (this.layoutType == 2) {
            inflate(context, R.layout.topic_post_view, this);
            ButterKnife.bind(this);
        } else {
            inflate(context, R.layout.post_view, this);
            ButterKnife.bind(this);
            int minHeight = 84;
            // 84 dp in pixels for this display, e.g. 168 at a density of 2.0. The 12 dp padding
            // below goes on the left edge only.
            setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minHeight, getResources().getDisplayMetrics()));

            int padding = 12;
            setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics()), 0, 0, 0);
        }

    }

    /**
     * Takes a visibility constant such as View.VISIBLE or View.GONE and applies it to the bottom
     * divider.
     */
    public void setBottomDividerVisible(int visible) {
        mIvDividerBottom.setVisibility(visible);
    }

    public void populate(final Post post, PostViewListener listener) {
        this.post = post;
        this.listener = listener;
        if (!TextUtils.isEmpty(post.name)) {
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(post.name);
            // The color is set on every path, so a view populated again doesn't keep the previous
            // post's name color. parseColor throws IllegalArgumentException on a string it can't
            // parse.
            if (post.nameColor != null) {
                if (!TextUtils.isEmpty(post.nameColor.name)) {
                    int color = Color.parseColor(post.nameColor.name);
                    mTvName.setTextColor(color);
                } else {
                    mTvName.setTextColor(getResources().getColor(R.color.color_red));
                }
            } else {
                mTvName.setTextColor(getResources().getColor(R.color.color_red));
            }
        } else {
            mTvName.setVisibility(View.GONE);
        }

        if (layoutType == 2) {
            // The content gets two extra characters, a zero-width no-break space and a quote. The
            // span below covers only the last one, so the quote is drawn as the quote_end image
            // right after the text.
            String contentText = post.content + "\ufeff\"";
            Spannable spannable = new SpannableString(contentText);
            CachedImageSpan span = new CachedImageSpan(getContext(), R.drawable.quote_end);
            spannable.setSpan(span, spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTvContent.setText(spannable);
            // View.post queues PostImageBinder on the UI thread's message queue, so it runs after
            // populate returns rather than during it.
            mTvContent.post(new PostImageBinder(this, post));
        } else {
            mTvContent.setText(post.content);
            // images must be non-null here; an empty list hides the image view.
            if (post.images.size() > 0) {
                mIvImage.setImage(post.images.get(0));
                // In list mode, PostImageView takes half its width as its height and draws with
                // rounded corners, whatever the image's proportions.
                mIvImage.setIsPostList(true);
                mIvImage.setVisibility(View.VISIBLE);
                try {
                    String image_url = post.images.get(0).tinyUrl;
                    // The first image's tinyUrl is loaded, and centerCrop with fit crops it to
                    // fill the view's measured size. Anything thrown while starting the request is
                    // passed to DisplayUtils.reportError instead of ending populate.
                    com.squareup.picasso.Picasso.with(mIvImage.getContext()).load(image_url)
                            .tag(getContext())
                            .placeholder(R.drawable.image_placeholder)
                            .config(Bitmap.Config.RGB_565)
                            .centerCrop().fit().into(mIvImage);
                } catch (Throwable e) {
                    DisplayUtils.reportError(e);
                }

            } else {
                mIvImage.setVisibility(View.GONE);
            }
        }


        // Visibility is reset first because the topic case below may hide the count. INVISIBLE
        // keeps its space in the row, unlike GONE.
        mTvComment.setVisibility(VISIBLE);
        if (post.commentsCount > 0) {
            mTvComment.setText(String.valueOf(post.commentsCount));
        } else {
            if (post.isTopic) {
                mTvComment.setVisibility(INVISIBLE);
            }
            mTvComment.setText(R.string.text_comment);
        }

        // Multiplying by 1000L does the arithmetic in long, so the product can't overflow int.
        mTvTime.setText(TimeUtils.formatTimeAgo(post.createdAt * 1000L));

        mVoteLayout.bindVoteState(post);
        // Each populate creates new callback objects wrapping this view, replacing those set for
        // the previous post.
        mVoteLayout.setOnVoteListener(new PostViewCallback(this));
        mVoteLayout.setOnVoteClickListener(new PostViewShareCallback(this));

        if (post.locationTag != null && !TextUtils.isEmpty(post.locationTag.name)) {
            if (mTvLocationTag != null) {
                mTvLocationTag.setVisibility(VISIBLE);
                mTvLocationTag.setText(post.locationTag.name);
                mTvLocationTag.setOnClickListener(new PostViewLocationClick(this));
            }
        } else {
            if (mTvLocationTag != null) {
                mTvLocationTag.setVisibility(GONE);
            }
        }

        // The whole view gets a click listener here, on top of the bound share and image clicks.
        setOnClickListener(new PostViewClick(this));
    }

    public void setListener(PostViewListener listener) {
        this.listener = listener;
    }


    /**
     * A tap on the share text goes to the listener's onPostLongClick with the current post.
     */
    @OnClick(R.id.tv_share) void onShareClick() {
        if ((null == post) || (null == listener)) {
            return;
        }
        listener.onPostLongClick(post);
    }

    @OnClick(R.id.iv_image) void onImageClick() {
        if ((null == post) || (null == listener)) {
            return;
        }
        // Always passes the first image, the one populate loaded into mIvImage, so the post needs
        // at least one image.
        listener.onImageClick(mIvImage, post.images.get(0));
    }
}
