/*
 * Shows a post's net score between up and down arrows and handles voting on it. bindVoteState
 * reflects the post's voteStatus and installs the arrow click listeners. Those listeners update
 * the display at once through applyUpVote or applyDownVote and send the request 400 ms later. A
 * request that returns false is reverted with clearUpVote or clearDownVote. A SoundPlayer exists
 * from attach to detach. When the post's flags block voting, a toast with a random message from
 * the string arrays is shown instead.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.ui.widget.GrowCountView;
import fm.jihua.here.ui.widget.ResourceImageSpan;
import fm.jihua.here.ui.widget.SpringZoomImageView;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.SoundPlayer;
import fm.jihua.here.utils.ToastUtils;

import java.util.Random;

public class VoteLayout extends LinearLayout {
    @Bind(R.id.vote_count)
    GrowCountView mTvVoteCount;
    @Bind(R.id.up_vote)
    SpringZoomImageView mIvUpVote;
    @Bind(R.id.down_vote)
    SpringZoomImageView mIvDownVote;

    VoteListener voteListener;
    /**
     * Called by the arrow handlers with onVote before the local update; it may be null.
     */
    VoteClickListener voteClickListener;
    /**
     * Created in onAttachedToWindow and released in onDetachedFromWindow. Ids 1 and 2 are the up
     * and down clips.
     */
    SoundPlayer soundPlayer;

    /**
     * Injected in initView, and used by the delayed vote runnables to call favor and oppose.
     */
    HereApiClient voteService;

    public VoteLayout(Context context) {
        super(context);
        initView();
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated before ButterKnife.bind so the ids exist. Binding runs even in
        // the layout editor, unlike injection.
        inflate(getContext(), R.layout.vote_layout, this);
        if (!isInEditMode()) {
            ComponentProvider.getComponent().inject(this);
        }
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // A new player is made on every attach, which matches the release on detach, so the
            // clips are loaded again after a re-attach.
            soundPlayer = new SoundPlayer();
            soundPlayer.loadSound(getContext(), 1, R.raw.up);
            soundPlayer.loadSound(getContext(), 2, R.raw.down);
        }
    }

    @OnClick(R.id.vote_count)
    void onVoteCountClick() {
    }


    @Override
    protected void onDetachedFromWindow() {
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        super.onDetachedFromWindow();
    }

    public void setOnVoteListener(VoteListener listener) {
        this.voteListener = listener;
    }

    /**
     * Shows one more than the post's net score. For example, 10 favorable and 3 opposed displays
     * 8. The Post fields are not changed, so clearUpVote recomputes 7 from the same values.
     */
    void applyUpVote(Post post) {
        mIvUpVote.setSelected(true);
        mIvUpVote.bounceBack();
        mTvVoteCount.setEnabled(true);
        mTvVoteCount.setNewCount(post.favorableVotesCount - post.opposedVotesCount + 1);
    }

    /**
     * Restores the stored net score, disables the count and also deselects it.
     */
    final void clearUpVote(Post post) {
        mIvUpVote.setSelected(false);
        mTvVoteCount.setSelected(false);
        mTvVoteCount.setEnabled(false);
        mTvVoteCount.setNewCount(post.favorableVotesCount - post.opposedVotesCount);
    }

    /**
     * Shows one less than the net score; with 10 favorable and 3 opposed it displays 6.
     */
    final void applyDownVote(Post post) {
        mIvDownVote.bounceBack();
        mIvDownVote.setSelected(true);
        mTvVoteCount.setEnabled(true);
        mTvVoteCount.setNewCount(post.favorableVotesCount - post.opposedVotesCount - 1);
    }

    /**
     * Unlike clearUpVote, this leaves the count's selected state unchanged.
     */
    final void clearDownVote(Post post) {
        mIvDownVote.setSelected(false);
        mTvVoteCount.setEnabled(false);
        mTvVoteCount.setNewCount(post.favorableVotesCount - post.opposedVotesCount);
    }

    /**
     * Uses setCurrentCount rather than setNewCount, and leaves the down arrow's state as it is.
     */
    public void resetVoteCount(int count) {
        mTvVoteCount.setEnabled(false);
        mIvUpVote.setSelected(false);
        mTvVoteCount.setCurrentCount(count);
    }

    /**
     * Marks an up-vote with a total supplied by the caller instead of one derived from a Post.
     */
    public void showUpVoteCount(int count) {
        mIvUpVote.setSelected(true);
        mIvUpVote.bounceBack();
        mTvVoteCount.setNewCount(count);
        mTvVoteCount.setEnabled(true);
    }

    /**
     * voteStatus 1 selects the up arrow and 2 selects the down arrow. Status 0 leaves both
     * unselected and the count disabled. The new listeners hold this Post, so the view must be
     * bound again to show another post.
     */
    public void bindVoteState(Post post) {
        mIvUpVote.setSelected(post.voteStatus == 1);
        mIvDownVote.setSelected(post.voteStatus == 2);
        mTvVoteCount.setCurrentCount(post.favorableVotesCount - post.opposedVotesCount);
        mTvVoteCount.setEnabled(post.voteStatus != 0);

        // post.isOperable decides whether voting is allowed, and post.isTopic picks the prompt
        // shown when it is not.
        boolean canVote = post.isOperable;
        boolean operable = post.isTopic;

        mIvUpVote.setOnClickListener(new UpVoteClickListener(this, post, canVote, operable));
        mIvDownVote.setOnClickListener(new DownVoteClickListener(this, post, canVote, operable));
    }

    /**
     * Any selected arrow blocks further votes. After applyUpVote, another tap during the 400 ms
     * delay, or later, does nothing until the vote is cleared or the view is bound again.
     */
    final boolean isVotable() {
        return !mIvDownVote.isSelected() && !mIvUpVote.isSelected();
    }

    final void showKeylocationPrompt() {
        final String title = HereApp.getInstance().getString(R.string.vote_operable);
        String content = getVoteKeylocationPrompt();
        ToastUtils.showMessage(getContext(), title, content);
    }

    private static String getVoteKeylocationPrompt() {
        // Picks index 0 to 6, so vote_keylocation_info needs at least seven entries or the lookup
        // throws.
        final int action = new Random().nextInt(7);
        return HereApp.getInstance().getResources().getStringArray(R.array.vote_keylocation_info)[action];
    }

    final void showTopicPrompt() {
        final String title = HereApp.getInstance().getString(R.string.vote_operable_1);
        CharSequence content = getVoteTopicPrompt();
        ToastUtils.showMessage(getContext(), title, content);
    }

    private CharSequence getVoteTopicPrompt() {
        final CharSequence content;
        // A stored is_vote_topic_again flag shows vote_hot_topic_again_info once and then clears
        // the flag. Otherwise one of the first five vote_topic_info entries is picked. Picking
        // index 4 sets the flag, so the next blocked topic vote shows the again message.
        if (AppPrefs.getBoolean("is_vote_topic_again", false)) {
            content = HereApp.getInstance().getString(R.string.vote_hot_topic_again_info);
            AppPrefs.setBoolean("is_vote_topic_again", false);
        } else {
            final int action = new Random().nextInt(5);
            String info = HereApp.getInstance().getResources().getStringArray(R.array.vote_topic_info)[action];
            if (action == 4) {
                AppPrefs.setBoolean("is_vote_topic_again", true);
            } else {
                AppPrefs.setBoolean("is_vote_topic_again", false);
            }
            // Entry 3 has a 12 dp emoji image placed over its last character.
            if (action == 3) {
                SpannableString spannableString = new SpannableString(info);
                spannableString.setSpan(new ResourceImageSpan(HereApp.getInstance(), R.drawable.emoji_visually_impaired, (int) DisplayUtils.dpToPxFloat(12.0), (int) DisplayUtils.dpToPxFloat(12.0)),
                        spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                content = spannableString;
            } else {
                content = info;
            }

        }
        return content;
    }

    public void setOnVoteClickListener(VoteClickListener listener) {
        this.voteClickListener = listener;
    }



}
