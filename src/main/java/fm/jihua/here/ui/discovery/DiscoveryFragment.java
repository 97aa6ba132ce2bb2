/*
 * Shows a tab with two rows of tag chips, recommended topics and nearby key locations, fetched
 * through the injected API client. loadTopics and loadNearby show a spinner and send a request.
 * TopicsCallback and NearbyCallback then hide the spinner and call addTopicView or addNearbyView,
 * sharing the loading flags with this class. A LocationEvent reloads while the fragment is
 * visible.
 */
package fm.jihua.here.ui.discovery;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.LocationEvent;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.widget.BaseTabFragment;
import fm.jihua.here.ui.widget.OverScrollView;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.RedPointManager;

import de.greenrobot.event.EventBus;

public class DiscoveryFragment extends BaseTabFragment {
    @Bind(R.id.root) View mRootView;
    @Bind(R.id.tv_topic) TextView mTvTopic;
    @Bind(R.id.layout_recommend) LinearLayout mLayoutRecommend;
    @Bind(R.id.tv_nearby) TextView mTvNearby;
    @Bind(R.id.layout_nearby) LinearLayout mLayoutNearby;
    @Bind(R.id.pb_nearby) ProgressBar mPbNearby;
    @Bind(R.id.pb_topic) ProgressBar mPbTopic;
    @Bind(R.id.layout_content) LinearLayout mLayoutContent;
    @Bind(R.id.os_view) OverScrollView mOverScrollView;
    @Bind(R.id.iv_eggs) ImageView mIvEggs;

    HereApiClient apiService;
    MessageRepository database;

    @Override protected int getLayoutResId() {
        return R.layout.fragment_discovery;
    }

    @Override protected void onEnterTab() {
        AnalyticsHelper.pageStart("PeekTab");
        // Zero children means no chips yet, whether never loaded or loaded empty; the request is
        // still subject to the loading flags.
        if (mLayoutNearby.getChildCount() == 0) {
            loadNearby();
        }
        if (mLayoutRecommend.getChildCount() == 0) {
            loadTopics();
        }
        // Delayed so the scroll view has its layout height, which EggRevealTask reads; this is
        // posted on every tab entry.
        mOverScrollView.postDelayed(new EggRevealTask(this), 400);
    }

    @Override protected void onTabResume() {
    }

    @Override protected void onTabPause() {
    }

    @Override protected void onLeaveTab() {
        AnalyticsHelper.pageEnd("PeekTab");
    }

    @Override protected void initViews(View root) {
        // Views are bound and apiService is injected before loadTopics, which uses both.
        ButterKnife.bind(this, root);
        ComponentProvider.getComponent().inject(this);
        loadTopics();
        // Paired with the unregister in onDestroyView; while registered, EventBus delivers
        // LocationEvent to onEvent.
        EventBus.getDefault().register(this);

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity main = (MainActivity) getActivity();
            main.showHighlight(mLayoutContent);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void addTopicView(final Topic topic) {
        RedPointManager.getInstance().markRead("recommended_topic", topic.id);
        final TextView view =
                (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item, mLayoutRecommend, false);
        // markRead has already run for this id; a marked topic gets its name through
        // formatTopicName, otherwise the raw name is shown.
        if (!RedPointManager.getInstance().isMarked("recommended_topic", topic.id)) {
            view.setText(topic.name);
        } else {
            view.setText(DisplayUtils.formatTopicName(getActivity(), topic.name));
        }
        // The listener gets the chip so a click can reset its text to the raw name.
        view.setOnClickListener(new RecommendedTopicClickListener(this,topic,view));
        mLayoutRecommend.addView(view);
    }

    public void addNearbyView(final KeyLocation location) {
        TextView view =(TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item, mLayoutRecommend, false);
        view.setText(location.name);
        view.setOnClickListener(new NearbyLocationClickListener(this,location));
        mLayoutNearby.addView(view);
    }

    /**
     * Set when a request is sent and cleared by the callbacks only on failure, so after a
     * successful load later calls send nothing.
     */
    boolean topicsLoading = false;
    boolean nearbyLoading = false;

    private void loadTopics() {
        if (!topicsLoading) {
            topicsLoading = true;
            mLayoutRecommend.setVisibility(View.GONE);
            mPbTopic.setVisibility(View.VISIBLE);
            apiService.getService().getTopics(new TopicsCallback(this,getActivity()));
        }
        // Runs outside the guard, so every topic load also tries a nearby load.
        loadNearby();
    }

    private void loadNearby() {
        if (!nearbyLoading) {
            nearbyLoading = true;
            mLayoutNearby.setVisibility(View.GONE);
            mPbNearby.setVisibility(View.VISIBLE);
            apiService.getService().getKeyLocationNearBy(new NearbyCallback(this,getActivity()));
        }
    }

    /**
     * Both loads triggered here are still subject to their flags.
     */
    public void onEvent(LocationEvent event) {
        if (isVisible()) {
            loadTopics();
        }
    }
}
