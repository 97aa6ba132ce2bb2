package fm.jihua.here.ui.main;

import fm.jihua.here.R;
import fm.jihua.here.ui.posts.views.VoteLayout;

class VoteLayoutSetter implements Runnable {

    final NewGuideActivity activity;

    VoteLayoutSetter(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VoteLayout voteLayout = (VoteLayout) activity.mLayoutPost3.findViewById(R.id.vl_posts);
        voteLayout.showUpVoteCount(999);
    }
}
