package fm.jihua.here.di.component;

import android.content.Context;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.HereAppMembersInjector;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.app.RouteActivityMembersInjector;
import fm.jihua.here.app.StateHolder;
import fm.jihua.here.app.StateHolderFactory;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.inject.module.AppDatabaseProvider;
import fm.jihua.here.inject.module.AppProvider;
import fm.jihua.here.inject.module.ContextProvider;
import fm.jihua.here.inject.module.HereServiceProvider;
import fm.jihua.here.inject.module.RestAdapterProvider;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.geo.BaiduLocatorFactory;
import fm.jihua.here.geo.BaiduLocatorMembersInjector;
import fm.jihua.here.geo.LastLocationCache;
import fm.jihua.here.geo.LastLocationCacheFactory;
import fm.jihua.here.geo.LastLocationCacheMembersInjector;
import fm.jihua.here.geo.LocationRequestQueue;
import fm.jihua.here.geo.LocationRequestQueueFactory;
import fm.jihua.here.geo.LocationRequestQueueMembersInjector;
import fm.jihua.here.http.ApiMembersInjector;
import fm.jihua.here.http.ApiProvider;
import fm.jihua.here.http.CommonParams;
import fm.jihua.here.http.CommonParamsInjector;
import fm.jihua.here.http.CommonParamsProvider;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.HereService;
import fm.jihua.here.http.JsonRequestSender;
import fm.jihua.here.http.JsonRequestSenderMembersInjector;
import fm.jihua.here.http.JsonRequestSenderProvider;
import fm.jihua.here.receiver.GetuiPushReceiver;
import fm.jihua.here.receiver.GetuiPushReceiverMembersInjector;
import fm.jihua.here.ui.discovery.DiscoveryFragment;
import fm.jihua.here.ui.discovery.DiscoveryFragmentInjector;
import fm.jihua.here.ui.main.BindSchoolPop;
import fm.jihua.here.ui.main.BindSchoolPop_MembersInjector;
import fm.jihua.here.ui.main.GuideActivity;
import fm.jihua.here.ui.main.GuideActivityMembersInjector;
import fm.jihua.here.ui.main.KeyLocationView;
import fm.jihua.here.ui.main.KeyLocationView_MembersInjector;
import fm.jihua.here.ui.main.LocationFailedActivity;
import fm.jihua.here.ui.main.LocationFailedActivityMembersInjector;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.main.MainActivityMembersInjector;
import fm.jihua.here.ui.main.NewGuideActivity;
import fm.jihua.here.ui.main.NewGuideActivity_MembersInjector;
import fm.jihua.here.ui.main.SplashActivity;
import fm.jihua.here.ui.main.SplashActivity_MembersInjector;
import fm.jihua.here.ui.me.BindSchoolResultActivity;
import fm.jihua.here.ui.me.BindSchoolResultActivity_MembersInjector;
import fm.jihua.here.ui.me.MeFragment;
import fm.jihua.here.ui.me.MeFragment_MembersInjector;
import fm.jihua.here.ui.me.NotificationsActivity;
import fm.jihua.here.ui.me.NotificationsActivity_MembersInjector;
import fm.jihua.here.ui.me.PortalActivity;
import fm.jihua.here.ui.me.PortalActivityMembersInjector;
import fm.jihua.here.ui.posts.AddPostsActivity;
import fm.jihua.here.ui.posts.AddPostsActivityMembersInjector;
import fm.jihua.here.ui.posts.ChooseLocationTagActivity;
import fm.jihua.here.ui.posts.ChooseLocationTagActivityInjector;
import fm.jihua.here.ui.posts.EditLocationTagActivity;
import fm.jihua.here.ui.posts.HerePostsFragment;
import fm.jihua.here.ui.posts.HerePostsFragmentMembersInjector;
import fm.jihua.here.ui.posts.PostCommentsActivity;
import fm.jihua.here.ui.posts.PostCommentsActivityMembersInjector;
import fm.jihua.here.ui.posts.PostCommentsFragment;
import fm.jihua.here.ui.posts.PostCommentsFragmentMembersInjector;
import fm.jihua.here.ui.posts.PostsActivity;
import fm.jihua.here.ui.posts.PostsActivityMembersInjector;
import fm.jihua.here.ui.posts.PostsListPagerFragment;
import fm.jihua.here.ui.posts.PostsListPagerFragmentMembersInjector;
import fm.jihua.here.ui.posts.PostsPresenter;
import fm.jihua.here.ui.posts.PostsPresenterMembersInjector;
import fm.jihua.here.ui.posts.cache.PostListCache;
import fm.jihua.here.ui.posts.cache.PostListCacheFactory;
import fm.jihua.here.ui.posts.photo.sticker.StickerFragment;
import fm.jihua.here.ui.posts.photo.sticker.StickerFragmentFactory;
import fm.jihua.here.ui.posts.photo.sticker.StickerPagerFragment;
import fm.jihua.here.ui.posts.photo.sticker.StickerPagerFragmentFactory;
import fm.jihua.here.ui.posts.views.UserNameEditView;
import fm.jihua.here.ui.posts.views.UserNameEditViewMembersInjector;
import fm.jihua.here.ui.posts.views.VoteLayout;
import fm.jihua.here.ui.posts.views.VoteLayout_MembersInjector;
import fm.jihua.here.ui.setting.IntegralRuleActivity;
import fm.jihua.here.ui.setting.IntegralRuleActivityMembersInjector;
import fm.jihua.here.ui.setting.SettingActivity;
import fm.jihua.here.ui.setting.SettingActivityMembersInjector;
import fm.jihua.here.ui.setting.SyncInputSecurityCodeActivity;
import fm.jihua.here.ui.setting.SyncInputSecurityCodeActivityMembersInjector;
import fm.jihua.here.ui.setting.SyncMobileInputActivity;
import fm.jihua.here.ui.setting.SyncMobileInputActivityMembersInjector;
import fm.jihua.here.ui.setting.SyncSettingActivity;
import fm.jihua.here.ui.setting.SyncSettingActivityMembersInjector;
import fm.jihua.here.utils.UserManager;
import fm.jihua.here.utils.UserManagerSingleton;

import retrofit.RestAdapter;

/**
 * Implements each AppComponent method by passing the target to one injector. All wiring is built
 * once, in the constructor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned exactly once, in initialize, and is only read after that.
   */
  private d.a.a_2<UserManager> userManagerProvider;
  private d.a.a_2<StateHolder> stateHolderProvider;
  private d.a.a_2<HereApp> hereAppProvider;
  private d.a.a_2<Context> contextProvider;
  private a.a_2<LastLocationCache> lastLocationCacheInjector;
  private d.a.a_2<LastLocationCache> lastLocationCacheProvider;
  private a.a_2<BaiduLocator> baiduLocatorInjector;
  private d.a.a_2<BaiduLocator> baiduLocatorProvider;
  private a.a_2<CommonParams> commonParamsInjector;
  private d.a.a_2<CommonParams> commonParamsProvider;
  private a.a_2<JsonRequestSender> jsonRequestSenderInjector;
  private d.a.a_2<JsonRequestSender> jsonRequestSenderProvider;
  private d.a.a_2<MessageRepository> messageRepositoryProvider;
  private a.a_2<HereApp> hereAppInjector;
  private d.a.a_2<RestAdapter> restAdapterProvider;
  private d.a.a_2<HereService> hereServiceProvider;
  private a.a_2<HereApiClient> apiClientInjector;
  private d.a.a_2<HereApiClient> apiClientProvider;
  private a.a_2<MainActivity> mainActivityInjector;
  private a.a_2<RouteActivity> routeActivityInjector;
  private a.a_2<NotificationsActivity> notificationsActivityInjector;
  private a.a_2<GetuiPushReceiver> getuiPushReceiverInjector;
  private a.a_2<LocationRequestQueue> locationRequestQueueInjector;
  private d.a.a_2<LocationRequestQueue> locationRequestQueueProvider;
  private a.a_2<PostsPresenter> postsPresenterInjector;
  private a.a_2<VoteLayout> voteLayoutInjector;
  private a.a_2<SyncInputSecurityCodeActivity> syncInputSecurityCodeActivityInjector;
  private a.a_2<SyncMobileInputActivity> syncMobileInputActivityInjector;
  private a.a_2<SplashActivity> splashActivityInjector;
  private a.a_2<PortalActivity> portalActivityInjector;
  private a.a_2<SettingActivity> settingActivityInjector;
  private a.a_2<PostsActivity> postsActivityInjector;
  private a.a_2<BindSchoolResultActivity> bindSchoolResultActivityInjector;
  private a.a_2<AddPostsActivity> addPostsActivityInjector;
  private d.a.a_2<PostListCache> postListCacheProvider;
  private a.a_2<PostCommentsActivity> postCommentsActivityInjector;
  private a.a_2<DiscoveryFragment> discoveryFragmentInjector;
  private a.a_2<MeFragment> meFragmentInjector;
  private a.a_2<BindSchoolPop> bindSchoolPopInjector;
  private a.a_2<KeyLocationView> keyLocationViewInjector;
  private a.a_2<IntegralRuleActivity> integralRuleActivityInjector;
  private a.a_2<SyncSettingActivity> syncSettingActivityInjector;
  private a.a_2<PostsListPagerFragment> postsListPagerFragmentInjector;
  private a.a_2<StickerPagerFragment> stickerPagerFragmentInjector;
  private a.a_2<StickerFragment> stickerFragmentInjector;
  private a.a_2<PostCommentsFragment> postCommentsFragmentInjector;
  private a.a_2<HerePostsFragment> herePostsFragmentInjector;
  private a.a_2<ChooseLocationTagActivity> chooseLocationTagActivityInjector;
  private a.a_2<GuideActivity> guideActivityInjector;
  private a.a_2<LocationFailedActivity> locationFailedActivityInjector;
  private a.a_2<NewGuideActivity> newGuideActivityInjector;
  private a.a_2<UserNameEditView> userNameEditViewInjector;

  /**
   * Package-private, so instances come only through builder() and AppComponentBuilder.build(),
   * which has already checked applicationModule. Java assertions are normally disabled, so a null
   * builder would instead fail with NullPointerException at builder.applicationModule in
   * initialize.
   */
  DaggerAppComponent(AppComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {  
    return new AppComponentBuilder();
  }

  /**
   * Statement order follows dependency order. Each create call receives fields assigned above it,
   * and a field read before its assignment would be passed in as null. builder.applicationModule
   * feeds the app, context, message repository, rest adapter and service providers, so all of them
   * share one ApiModule.
   */
  private void initialize(final AppComponentBuilder builder) {  
    // These first two depend on nothing else, and many injectors below take them.
    this.userManagerProvider = a.a.d_2.a(UserManagerSingleton.getInstance());
    this.stateHolderProvider = a.a.d_2.a(StateHolderFactory.create());
    this.hereAppProvider = a.a.d_2.a(AppProvider.create(builder.applicationModule));
    this.contextProvider = a.a.d_2.a(ContextProvider.create(builder.applicationModule));
    // Location chain: context first, then the last-location cache, then the Baidu locator. The
    // locator needs both of the earlier providers, so these lines cannot be reordered.
    this.lastLocationCacheInjector = LastLocationCacheMembersInjector.create(contextProvider);
    this.lastLocationCacheProvider = LastLocationCacheFactory.create(lastLocationCacheInjector);
    // Like the other screen and app injectors, this create call takes a.a.b_2.a() as its first
    // argument.
    this.baiduLocatorInjector = BaiduLocatorMembersInjector.create(a.a.b_2.a(), contextProvider, lastLocationCacheProvider);
    this.baiduLocatorProvider = BaiduLocatorFactory.create(baiduLocatorInjector);
    // Common request parameters draw on the state holder, the app and the locator, so those lines
    // must stay above this one. Both the JSON request sender and the rest adapter take the
    // resulting provider.
    this.commonParamsInjector = CommonParamsInjector.create(stateHolderProvider, hereAppProvider, baiduLocatorProvider);
    this.commonParamsProvider = a.a.d_2.a(CommonParamsProvider.create(commonParamsInjector));
    this.jsonRequestSenderInjector = JsonRequestSenderMembersInjector.create(commonParamsProvider);
    this.jsonRequestSenderProvider = JsonRequestSenderProvider.create(jsonRequestSenderInjector);
    // The message repository is built from the module alone. Several screens, the push receiver
    // and HereApp itself take it.
    this.messageRepositoryProvider = a.a.d_2.a(AppDatabaseProvider.create(builder.applicationModule));
    // HereApp's injector needs the user manager, the JSON request sender and the message
    // repository, all assigned above.
    this.hereAppInjector = HereAppMembersInjector.create(a.a.b_2.a(), userManagerProvider, jsonRequestSenderProvider, messageRepositoryProvider);
    this.restAdapterProvider = a.a.d_2.a(RestAdapterProvider.create(builder.applicationModule, commonParamsProvider));
    this.hereServiceProvider = a.a.d_2.a(HereServiceProvider.create(builder.applicationModule, restAdapterProvider));
    this.apiClientInjector = ApiMembersInjector.create(hereServiceProvider, userManagerProvider);
    this.apiClientProvider = a.a.d_2.a(ApiProvider.create(apiClientInjector));
    this.mainActivityInjector = MainActivityMembersInjector.create(a.a.b_2.a(), messageRepositoryProvider, apiClientProvider, stateHolderProvider, userManagerProvider);
    this.routeActivityInjector = RouteActivityMembersInjector.create(a.a.b_2.a(), messageRepositoryProvider, userManagerProvider);
    this.notificationsActivityInjector = NotificationsActivity_MembersInjector.create(a.a.b_2.a(), messageRepositoryProvider);
    // The push receiver takes the repository, the API client, the user manager and the app
    // provider, so it depends on both chains above.
    this.getuiPushReceiverInjector = GetuiPushReceiverMembersInjector.create(a.a.b_2.a(), messageRepositoryProvider, apiClientProvider, userManagerProvider, hereAppProvider);
    this.locationRequestQueueInjector = LocationRequestQueueMembersInjector.create(a.a.b_2.a(), contextProvider, baiduLocatorProvider);
    // The location request queue must come before the posts presenter, post comments activity and
    // posts list pager injectors, because each of them takes it.
    this.locationRequestQueueProvider = a.a.d_2.a(LocationRequestQueueFactory.create(locationRequestQueueInjector));
    this.postsPresenterInjector = PostsPresenterMembersInjector.create(apiClientProvider, locationRequestQueueProvider);
    this.voteLayoutInjector = VoteLayout_MembersInjector.create(a.a.b_2.a(), apiClientProvider);
    this.syncInputSecurityCodeActivityInjector = SyncInputSecurityCodeActivityMembersInjector.create(a.a.b_2.a(), apiClientProvider, userManagerProvider);
    this.syncMobileInputActivityInjector = SyncMobileInputActivityMembersInjector.create(a.a.b_2.a(), apiClientProvider);
    this.splashActivityInjector = SplashActivity_MembersInjector.create(a.a.b_2.a(), apiClientProvider, stateHolderProvider, userManagerProvider, baiduLocatorProvider);
    this.portalActivityInjector = PortalActivityMembersInjector.create(a.a.b_2.a(), apiClientProvider, userManagerProvider, lastLocationCacheProvider);
    this.settingActivityInjector = SettingActivityMembersInjector.create(a.a.b_2.a(), userManagerProvider);
    this.postsActivityInjector = PostsActivityMembersInjector.create(a.a.b_2.a(), apiClientProvider);
    this.bindSchoolResultActivityInjector = BindSchoolResultActivity_MembersInjector.create(a.a.b_2.a(), apiClientProvider, userManagerProvider);
    this.addPostsActivityInjector = AddPostsActivityMembersInjector.create(a.a.b_2.a(), apiClientProvider, userManagerProvider);
    // The post list cache is taken by both the post comments activity and the here posts fragment
    // injectors, so it is assigned before either.
    this.postListCacheProvider = a.a.d_2.a(PostListCacheFactory.provider());
    this.postCommentsActivityInjector = PostCommentsActivityMembersInjector.create(a.a.b_2.a(), apiClientProvider, postListCacheProvider, locationRequestQueueProvider, messageRepositoryProvider);
    this.discoveryFragmentInjector = DiscoveryFragmentInjector.create(a.a.b_2.a(), apiClientProvider, messageRepositoryProvider);
    this.meFragmentInjector = MeFragment_MembersInjector.create(a.a.b_2.a(), apiClientProvider, messageRepositoryProvider, userManagerProvider);
    // These two view injectors, like the posts presenter's, take no a.a.b_2.a() argument, unlike
    // the activity and fragment injectors.
    this.bindSchoolPopInjector = BindSchoolPop_MembersInjector.create(stateHolderProvider, apiClientProvider);
    this.keyLocationViewInjector = KeyLocationView_MembersInjector.create(stateHolderProvider, apiClientProvider, userManagerProvider);
    this.integralRuleActivityInjector = IntegralRuleActivityMembersInjector.create(a.a.b_2.a(), userManagerProvider);
    this.syncSettingActivityInjector = SyncSettingActivityMembersInjector.create(a.a.b_2.a(), userManagerProvider);
    this.postsListPagerFragmentInjector = PostsListPagerFragmentMembersInjector.create(a.a.b_2.a(), stateHolderProvider, locationRequestQueueProvider, baiduLocatorProvider);
    this.stickerPagerFragmentInjector = StickerPagerFragmentFactory.create(a.a.b_2.a(), apiClientProvider);
    this.stickerFragmentInjector = StickerFragmentFactory.create(a.a.b_2.a(), apiClientProvider);
    this.postCommentsFragmentInjector = PostCommentsFragmentMembersInjector.create(a.a.b_2.a(), messageRepositoryProvider, apiClientProvider, userManagerProvider);
    this.herePostsFragmentInjector = HerePostsFragmentMembersInjector.create(a.a.b_2.a(), postListCacheProvider, apiClientProvider);
    this.chooseLocationTagActivityInjector = ChooseLocationTagActivityInjector.create(a.a.b_2.a(), apiClientProvider, baiduLocatorProvider);
    this.guideActivityInjector = GuideActivityMembersInjector.create(a.a.b_2.a(), baiduLocatorProvider);
    this.locationFailedActivityInjector = LocationFailedActivityMembersInjector.create(a.a.b_2.a(), baiduLocatorProvider);
    this.newGuideActivityInjector = NewGuideActivity_MembersInjector.create(a.a.b_2.a(), baiduLocatorProvider);
    this.userNameEditViewInjector = UserNameEditViewMembersInjector.create(a.a.b_2.a(), hereServiceProvider);
  }

  /**
   * Each inject method forwards the target to the injector built in initialize, and the target is
   * changed in place.
   */
  @Override
  public void inject(HereApp hereApp) {
    hereAppInjector.a(hereApp);
  }

  @Override
  public void inject(RouteActivity routeActivity) {
    routeActivityInjector.a(routeActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.a(mainActivity);
  }

  @Override
  public void inject(NotificationsActivity notificationsActivity) {
    notificationsActivityInjector.a(notificationsActivity);
  }

  @Override
  public void inject(GetuiPushReceiver getuiPushReceiver) {
    getuiPushReceiverInjector.a(getuiPushReceiver);
  }

  @Override
  public void inject(PostsPresenter postsPresenter) {
    postsPresenterInjector.a(postsPresenter);
  }

  @Override
  public void inject(VoteLayout voteLayout) {
    voteLayoutInjector.a(voteLayout);
  }

  @Override
  public void inject(SyncInputSecurityCodeActivity syncInputSecurityCodeActivity) {
    syncInputSecurityCodeActivityInjector.a(syncInputSecurityCodeActivity);
  }

  @Override
  public void inject(SyncMobileInputActivity syncMobileInputActivity) {
    syncMobileInputActivityInjector.a(syncMobileInputActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityInjector.a(splashActivity);
  }

  @Override
  public void inject(PortalActivity portalActivity) {
    portalActivityInjector.a(portalActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityInjector.a(settingActivity);
  }

  @Override
  public void inject(PostsActivity postsActivity) {
    postsActivityInjector.a(postsActivity);
  }

  @Override
  public void inject(BindSchoolResultActivity bindSchoolResultActivity) {
    bindSchoolResultActivityInjector.a(bindSchoolResultActivity);
  }

  @Override
  public void inject(AddPostsActivity addPostsActivity) {
    addPostsActivityInjector.a(addPostsActivity);
  }

  @Override
  public void inject(PostCommentsActivity postCommentsActivity) {
    postCommentsActivityInjector.a(postCommentsActivity);
  }

  @Override
  public void inject(DiscoveryFragment discoveryFragment) {
    discoveryFragmentInjector.a(discoveryFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentInjector.a(meFragment);
  }

  @Override
  public void inject(BindSchoolPop bindSchoolPop) {
    bindSchoolPopInjector.a(bindSchoolPop);
  }

  @Override
  public void inject(KeyLocationView keyLocationView) {
    keyLocationViewInjector.a(keyLocationView);
  }

  @Override
  public void inject(IntegralRuleActivity integralRuleActivity) {
    integralRuleActivityInjector.a(integralRuleActivity);
  }

  @Override
  public void inject(SyncSettingActivity syncSettingActivity) {
    syncSettingActivityInjector.a(syncSettingActivity);
  }

  @Override
  public void inject(PostsListPagerFragment postsListPagerFragment) {
    postsListPagerFragmentInjector.a(postsListPagerFragment);
  }

  @Override
  public void inject(StickerPagerFragment stickerPagerFragment) {
    stickerPagerFragmentInjector.a(stickerPagerFragment);
  }

  @Override
  public void inject(StickerFragment stickerFragment) {
    stickerFragmentInjector.a(stickerFragment);
  }

  @Override
  public void inject(PostCommentsFragment postCommentsFragment) {
    postCommentsFragmentInjector.a(postCommentsFragment);
  }

  @Override
  public void inject(HerePostsFragment herePostsFragment) {
    herePostsFragmentInjector.a(herePostsFragment);
  }

  @Override
  public void inject(ChooseLocationTagActivity chooseLocationTagActivity) {
    chooseLocationTagActivityInjector.a(chooseLocationTagActivity);
  }

  /**
   * Unlike the other methods, this uses no injector field and no provider from initialize. The
   * call goes straight to a.a.b_2.a().
   */
  @Override
  public void inject(EditLocationTagActivity editLocationTagActivity) {
    a.a.b_2.a().a(editLocationTagActivity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    guideActivityInjector.a(guideActivity);
  }

  @Override
  public void inject(LocationFailedActivity locationFailedActivity) {
    locationFailedActivityInjector.a(locationFailedActivity);
  }

  @Override
  public void inject(NewGuideActivity newGuideActivity) {
    newGuideActivityInjector.a(newGuideActivity);
  }

  @Override
  public void inject(UserNameEditView userNameEditView) {
    userNameEditViewInjector.a(userNameEditView);
  }

}
