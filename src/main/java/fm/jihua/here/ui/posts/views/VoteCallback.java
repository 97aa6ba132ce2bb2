/*
 * HTTP callback for a vote request on a post. On success it records the vote in analytics and
 * posts a VoteEvent on the default EventBus with the post's vote counts and the vote's direction.
 * On failure it shows the error and calls the vote layout's listener if one is set.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.event.VoteEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.http.api.Post;

class VoteCallback extends BaseCallback<BaseResult> {

    final VoteLayout voteLayout;
    final Post post;
    final boolean upvote;

    public VoteCallback(final VoteLayout voteLayout, final Context context, final Post post, final boolean upvote) {
        super(context);
        this.voteLayout = voteLayout;
        this.post = post;
        this.upvote = upvote;
    }

    @Override
    public void onResult(ApiResult<BaseResult> result) {
        if (result.isSuccess()) {
            // 导数据
            AnalyticsHelper.trackVote(HereApp.getInstance(), upvote, post.isPost());

            // The counts are read from the post as it stands when the reply arrives.
            VoteEvent voteEvent = new VoteEvent(post, post.favorableVotesCount, post.opposedVotesCount, upvote);
            de.greenrobot.event.EventBus.getDefault().post(voteEvent);
        } else {
            result.showError(getContext());
            if (voteLayout.voteListener != null) {
                voteLayout.voteListener.onVoteSuccess();
            }
        }
    }
}
