/*
 * Shows one comment in a list row. The constructor inflates the comment layout into this view and
 * binds its children; populate then fills them from a Comment and keeps the comment and listener
 * for clicks. A reply to another floor gets a prefix with the quoted floor number in red. Name
 * color, avatar and vote state come from the same Comment. Taps on the content or time row go
 * through onContentClick to the listener, and vote events go to a CommentCallback wrapping this
 * view.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Comment;
import fm.jihua.here.utils.TimeUtils;

public class CommentView extends RelativeLayout {

    @Bind(R.id.vote_layout) VoteLayout mLayoutVote;
    @Bind(R.id.iv_avatar) ImageView mIvAvatar;
    @Bind(R.id.tv_content) TextView mTvContent;
    @Bind(R.id.layout_content) RelativeLayout mLayoutContent;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.tv_floor) TextView mTvFloor;
    @Bind(R.id.layout_time_comment) LinearLayout mLayoutTimeComment;
    @Bind(R.id.tv_name) TextView mTvName;

    /**
     * Set only by populate and null until then, which onContentClick checks for.
     */
    CommentViewListener listener;

    private Comment comment;

    public CommentView(Context context) {
        super(context);
        inflate(context, R.layout.comment_view, this);
        // ButterKnife.bind must follow inflate, since every bound view has to exist by then.
        ButterKnife.bind(this);
        Resources r = getResources();
        int minHeight = 84;
        // 84 dp is converted to pixels for the current display density, e.g. 168 px at a density
        // of 2.0.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minHeight, r.getDisplayMetrics()));
        int padding = 12;
        // Only the left edge gets 12 dp of padding; the other three sides are 0.
        setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, r.getDisplayMetrics()), 0, 0, 0);
    }

    public void populate(Comment comment, CommentViewListener listener) {
        this.comment = comment;
        this.listener = listener;
        // Example: with repliedCommentFloor 3, the text is the reply label, then the floor string
        // formatted with 3, a colon, and the content, and only the floor string is colored. A
        // floor of 0 or less shows the content alone.
        if (this.comment.repliedCommentFloor > 0) {
            String hi = getResources().getString(R.string.text_floor, comment.repliedCommentFloor);
            String add = getResources().getString(R.string.text_reply) + hi + ":" + comment.content;
            SpannableString contents = new SpannableString(add);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_red));
            // indexOf finds the first occurrence of the floor text in the combined string, and the
            // span covers exactly its length from there.
            int i = add.indexOf(hi);
            contents.setSpan(span, i, i + hi.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvContent.setText(contents);
        } else {
            mTvContent.setText(comment.content);
        }

        mTvFloor.setText(getResources().getString(R.string.text_floor, comment.floor));

        // Multiplying by 1000L does the arithmetic in long, so the product can't overflow int.
        mTvTime.setText(TimeUtils.formatTimeAgo(comment.createdAt * 1000L));

        mLayoutVote.bindVoteState(comment);
        // A new CommentCallback is created on each populate, replacing the one set for the
        // previous comment.
        mLayoutVote.setOnVoteListener(new CommentCallback(this));

        // set avatar
        if (!TextUtils.isEmpty(comment.avatarUrl)) {
            // Picasso loads asynchronously, showing the placeholder until the image arrives.
            // RGB_565 uses half the memory per pixel of ARGB_8888, fit resizes to the image view's
            // measured size, and the context tag groups the request with others from the same
            // context.
            com.squareup.picasso.Picasso.with(mIvAvatar.getContext()) //
                    .load(comment.avatarUrl) //
                    .config(Bitmap.Config.RGB_565) //
                    .placeholder(R.drawable.default_avatar) //
                    .tag(mIvAvatar.getContext()) //
                    .fit() //
                    .into(mIvAvatar);
        } else {
            // Setting the default image here also replaces any avatar left from an earlier
            // populate call.
            mIvAvatar.setImageResource(R.drawable.default_avatar);
        }

        // Every branch sets visibility and color, so populating again with another comment leaves
        // nothing from the previous one.
        if (!TextUtils.isEmpty(comment.name)) {
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(comment.name);
            if (comment.nameColor != null && !TextUtils.isEmpty(comment.nameColor.name)) {
                // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
                // nameColor.name must be a color string such as "#RRGGBB".
                int color = Color.parseColor(comment.nameColor.name);
                mTvName.setTextColor(color);
            } else {
                mTvName.setTextColor(getResources().getColor(R.color.color_red));
            }
        } else {
            mTvName.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to both the content block and the time row. It does nothing until populate has
     * supplied a comment and a listener.
     */
    @OnClick({R.id.layout_content, R.id.layout_time_comment}) void onContentClick() {
        if (null == comment || null == listener) {
            return;
        }
        listener.onCommentSelected(comment);
    }
}
