/*
 * Fills the user's own tab with the score, an unread-notification badge, the binding state, post
 * and comment counts and active-day counts, plus entries that open other screens. updateViews
 * draws these from the cached user in UserManager and from the unread count in MessageRepository.
 * EventBus events and the store link set needsRefresh. refreshIfNeeded then asks the API to reload
 * the user, either at once while the tab is resumed or when the tab is next entered or resumed; if
 * the flag is not set, it only redraws from the cache.
 */
package fm.jihua.here.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.ActionType;
import fm.jihua.here.event.ClearEvent;
import fm.jihua.here.event.CommentCountEvent;
import fm.jihua.here.event.NotificationState;
import fm.jihua.here.event.PostChangeEvent;
import fm.jihua.here.event.RefreshEvent;
import fm.jihua.here.event.TagEvent;
import fm.jihua.here.event.VoteEvent;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.User;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.widget.BaseTabFragment;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.UserManager;

import javax.inject.Inject;

public class MeFragment extends BaseTabFragment {
  @Bind(R.id.tv_score) TextView mTvScore;
  @Bind(R.id.layout_my_score) LinearLayout mLayoutMyScore;
  @Bind(R.id.tv_my_posts) View mTvMyPosts;
  @Bind(R.id.tv_my_comments) View mTvMyComments;
  @Bind(R.id.tv_notification) TextView mTvNotification;
  @Bind(R.id.layout_my_notification) RelativeLayout mLayoutMyNotification;
  @Bind(R.id.layout_content) LinearLayout mLayoutContent;
  @Bind(R.id.tv_school) TextView mTvBinding;
  @Bind(R.id.layout_my_school) RelativeLayout mLayoutMyBinding;
  @Bind(R.id.tv_posts_count) TextView mTvPostsCount;
  @Bind(R.id.tv_comment_count) TextView mTvCommentCount;
  @Bind(R.id.iv_arrow_notify) ImageView mIvArrowNotify;
  @Bind(R.id.iv_arrow) ImageView mIvArrow;
  @Bind(R.id.tv_total_log) TextView mTvTotalLog;
  @Bind(R.id.tv_log) TextView mTvLog;
  //state
  private boolean needsRefresh = false;

  @Inject UserManager userManager;
  @Inject HereApiClient api;
  @Inject MessageRepository messageStore;

  @Override protected int getLayoutResId() {
    return R.layout.fragment_me;
  }

  @Override protected void initViews(View view) {
    // Injection and binding must both precede updateViews, which reads userManager and
    // messageStore and writes to the views.
    ComponentProvider.getComponent().inject(this);
    ButterKnife.bind(this, view);
    updateViews();
    // Registered here and unregistered in onDestroyView, so the onEvent handlers only run while
    // the views are bound.
    EventBus.getDefault().register(this);
    if (getActivity() != null && getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).showHighlight(mLayoutContent);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    ButterKnife.unbind(this);
  }

  @Override protected void onTabResume() {
    updateViews();
    refreshIfNeeded();
  }

  @Override protected void onTabPause() {

  }

  @Override protected void onEnterTab() {
    updateViews();
    refreshIfNeeded();
    AnalyticsHelper.pageStart("MyTab");
  }

  @Override protected void onLeaveTab() {
    AnalyticsHelper.pageEnd("MyTab");
  }

  final void updateViews() {
    User user = userManager.getUser();
    //score
    if (user != null) {
      mTvScore.setText(String.valueOf(user.score));
    } else {
      mTvScore.setText(null);
    }
    //notification
    int unread = messageStore.countUnread();
    // The badge shows only for a positive count; zero hides it with GONE so it takes no space.
    if (unread > 0) {
      mTvNotification.setVisibility(View.VISIBLE);
      mTvNotification.setText(String.valueOf(unread));
    } else {
      mTvNotification.setVisibility(View.GONE);
    }
    //school
    if (user != null && user.boundKeyLocation != null) {
      mTvBinding.setText(R.string.binded);
    } else {
      mTvBinding.setText(R.string.bind_right_now);
    }
    //counts
    if (user != null) {
      mTvPostsCount.setText(String.valueOf(user.createdPostsCount));
      mTvCommentCount.setText(String.valueOf(user.commentedPostsCount));
      mTvTotalLog.setText(String.valueOf(user.allActiveDaysCount));
      mTvLog.setText(String.valueOf(user.continuousActiveDaysCount));
    }
  }

  @OnClick(R.id.layout_my_score) void onScoreClick() {
    Navigator.openUri(getActivity(), Uri.parse("http://h5.webapp.example/score_details/"));
  }

  @OnClick(R.id.layout_my_notification) void onNotificationClick() {
    Navigator.openNotifications(getActivity());
  }

  @OnClick(R.id.tv_my_posts) void onMyPostsClick() {
    Navigator.openMyPosts(getActivity(), true);
  }

  @OnClick(R.id.tv_my_comments) void onMyCommentsClick() {
    Navigator.openMyPosts(getActivity(), false);
  }

  @OnClick(R.id.layout_my_school) void onBindingClick() {
    User user = userManager.getUser();
    if (user != null && user.boundKeyLocation != null) {
      AnalyticsHelper.trackBind(getActivity(), 2);
      startActivity(new Intent(getActivity(), BindSchoolResultActivity.class));
    } else {
      Navigator.openPortal(getActivity());
    }
  }

  @OnClick(R.id.layout_exchange_gift) void onStoreClick() {
    Navigator.openRoute(getActivity(), "http://h5.webapp.example/store_v1/");
    // Set after opening the store, so the next tab resume or entry reloads the user.
    needsRefresh = true;
  }

  /**
   * Each of these events marks the data stale; while the fragment is resumed it reloads at once,
   * and otherwise the reload waits for the next tab resume or entry.
   */
  public void onEvent(CommentCountEvent event) {
    needsRefresh = true;
    if (isResumed()) {
      refreshIfNeeded();
    }
  }

  public void onEvent(PostChangeEvent event) {
    needsRefresh = true;
    // Only a create action reloads immediately; other post changes just mark the data stale.
    if (event.getAction() == ActionType.create && isResumed()) {
      refreshIfNeeded();
    }
  }

  public void onEvent(NotificationState event) {
    needsRefresh = true;
    if (isResumed()) {
      refreshIfNeeded();
    }
  }

  public void onEvent(ClearEvent event) {
    // A clear event only redraws from the cache while resumed, and it leaves the flag set for a
    // later reload.
    needsRefresh = true;
    if (isResumed()) {
      updateViews();
    }
  }

  public void onEvent(TagEvent event) {
    needsRefresh = true;
    if (isResumed()) {
      refreshIfNeeded();
    }
  }

  public void onEvent(VoteEvent event) {
    needsRefresh = true;
    if (isResumed()) {
      refreshIfNeeded();
    }
  }

  /**
   * RefreshEvent does not set the flag, so it reloads only if an earlier event or the store click
   * has already marked the data stale.
   */
  public void onEvent(RefreshEvent event) {
    if (isResumed()) {
      refreshIfNeeded();
    }
  }

  public void refreshIfNeeded() {
    if (needsRefresh) {
      // The flag is cleared before the request, so an event arriving while the request is in
      // flight sets it again and forces another reload later.
      needsRefresh = false;
      api.loadUser(new UserCallback(this, getActivity()));
    } else {
      // Without the flag, the views are only redrawn from the cached user.
      updateViews();
    }
  }
}
