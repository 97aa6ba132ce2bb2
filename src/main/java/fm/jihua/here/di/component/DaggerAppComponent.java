/*
 * Implements AppComponent by wiring the whole dependency graph once, during construction, into
 * Provider and MembersInjector fields. Each inject call then passes its target to a prebuilt
 * injector. The path is builder(), AppComponentBuilder.applicationModule(...), build(), the
 * constructor, then initialize; the fields are written only there and only read afterwards.
 * Providers wrapped in ScopedProvider create their object on the first get() and return that same
 * object from then on. So every injector holding, for example, apiClientProvider or
 * messageRepositoryProvider shares one instance for the life of this component, while unwrapped
 * providers get no caching from this class.
 */
package fm.jihua.here.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields supply a dependency on get(), and MembersInjector fields fill the members of
   * an object that already exists. Several providers are paired with an injector of the same type,
   * and that injector is passed into the provider's factory.
   */
  private Provider<UserManager> userManagerProvider;
  private Provider<StateHolder> stateHolderProvider;
  private Provider<HereApp> hereAppProvider;
  private Provider<Context> contextProvider;
  private MembersInjector<LastLocationCache> lastLocationCacheInjector;
  private Provider<LastLocationCache> lastLocationCacheProvider;
  private MembersInjector<BaiduLocator> baiduLocatorInjector;
  private Provider<BaiduLocator> baiduLocatorProvider;
  private MembersInjector<CommonParams> commonParamsInjector;
  private Provider<CommonParams> commonParamsProvider;
  private MembersInjector<JsonRequestSender> jsonRequestSenderInjector;
  private Provider<JsonRequestSender> jsonRequestSenderProvider;
  private Provider<MessageRepository> messageRepositoryProvider;
  private MembersInjector<HereApp> hereAppInjector;
  private Provider<RestAdapter> restAdapterProvider;
  private Provider<HereService> hereServiceProvider;
  private MembersInjector<HereApiClient> apiClientInjector;
  private Provider<HereApiClient> apiClientProvider;
  private MembersInjector<MainActivity> mainActivityInjector;
  private MembersInjector<RouteActivity> routeActivityInjector;
  private MembersInjector<NotificationsActivity> notificationsActivityInjector;
  private MembersInjector<GetuiPushReceiver> getuiPushReceiverInjector;
  private MembersInjector<LocationRequestQueue> locationRequestQueueInjector;
  private Provider<LocationRequestQueue> locationRequestQueueProvider;
  private MembersInjector<PostsPresenter> postsPresenterInjector;
  private MembersInjector<VoteLayout> voteLayoutInjector;
  private MembersInjector<SyncInputSecurityCodeActivity> syncInputSecurityCodeActivityInjector;
  private MembersInjector<SyncMobileInputActivity> syncMobileInputActivityInjector;
  private MembersInjector<SplashActivity> splashActivityInjector;
  private MembersInjector<PortalActivity> portalActivityInjector;
  private MembersInjector<SettingActivity> settingActivityInjector;
  private MembersInjector<PostsActivity> postsActivityInjector;
  private MembersInjector<BindSchoolResultActivity> bindSchoolResultActivityInjector;
  private MembersInjector<AddPostsActivity> addPostsActivityInjector;
  private Provider<PostListCache> postListCacheProvider;
  private MembersInjector<PostCommentsActivity> postCommentsActivityInjector;
  private MembersInjector<DiscoveryFragment> discoveryFragmentInjector;
  private MembersInjector<MeFragment> meFragmentInjector;
  private MembersInjector<BindSchoolPop> bindSchoolPopInjector;
  private MembersInjector<KeyLocationView> keyLocationViewInjector;
  private MembersInjector<IntegralRuleActivity> integralRuleActivityInjector;
  private MembersInjector<SyncSettingActivity> syncSettingActivityInjector;
  private MembersInjector<PostsListPagerFragment> postsListPagerFragmentInjector;
  private MembersInjector<StickerPagerFragment> stickerPagerFragmentInjector;
  private MembersInjector<StickerFragment> stickerFragmentInjector;
  private MembersInjector<PostCommentsFragment> postCommentsFragmentInjector;
  private MembersInjector<HerePostsFragment> herePostsFragmentInjector;
  private MembersInjector<ChooseLocationTagActivity> chooseLocationTagActivityInjector;
  private MembersInjector<GuideActivity> guideActivityInjector;
  private MembersInjector<LocationFailedActivity> locationFailedActivityInjector;
  private MembersInjector<NewGuideActivity> newGuideActivityInjector;
  private MembersInjector<UserNameEditView> userNameEditViewInjector;

  /**
   * Package-private and reached through AppComponentBuilder.build(), which has already rejected a
   * missing module. The assert checks only when Java assertions are enabled, so it does not
   * replace that check.
   */
  DaggerAppComponent(AppComponentBuilder builder) {  
    assert builder != null;
    // All wiring happens here, before the component is handed out, so no inject call can see an
    // unset field.
    initialize(builder);
  }

  /**
   * Each call returns a new builder. applicationModule must be set on it before build(), or
   * build() throws IllegalStateException.
   */
  public static AppComponentBuilder builder() {  
    return new AppComponentBuilder();
  }

  /**
   * Order is required: each create call receives the value its argument fields hold at that
   * moment, so a provider must be assigned before any line that passes it on. Moving the
   * contextProvider assignment below lastLocationCacheInjector, for instance, would hand null to
   * LastLocationCacheMembersInjector.create.
   */
  private void initialize(final AppComponentBuilder builder) {  
    // ScopedProvider keeps the first UserManager it obtains, so the app, the API client and every
    // screen injector that takes userManagerProvider see one object.
    this.userManagerProvider = ScopedProvider.create(UserManagerSingleton.getInstance());
    // One StateHolder is shared by CommonParams and by the main, splash, posts list pager,
    // bind-school pop and key location view injectors.
    this.stateHolderProvider = ScopedProvider.create(StateHolderFactory.create());
    // The app object and the Context both come from the module stored in the builder, which
    // build() guarantees is non-null.
    this.hereAppProvider = ScopedProvider.create(AppProvider.create(builder.applicationModule));
    this.contextProvider = ScopedProvider.create(ContextProvider.create(builder.applicationModule));
    // LastLocationCache members need only the context.
    this.lastLocationCacheInjector = LastLocationCacheMembersInjector.create(contextProvider);
    // Not wrapped in ScopedProvider, so each get() goes straight to LastLocationCacheFactory. The
    // locator injector and the portal activity injector both hold this provider.
    this.lastLocationCacheProvider = LastLocationCacheFactory.create(lastLocationCacheInjector);
    // Like the other screen and app injectors, this create call takes MembersInjectors.noOp() as its first
    // argument.
    this.baiduLocatorInjector = BaiduLocatorMembersInjector.create(MembersInjectors.noOp(), contextProvider, lastLocationCacheProvider);
    // Also unscoped. CommonParams, the location request queue and the splash, posts pager,
    // choose-tag, guide, location-failed and new-guide injectors all draw from this provider.
    this.baiduLocatorProvider = BaiduLocatorFactory.create(baiduLocatorInjector);
    // CommonParams combines the state holder, the app and the locator, so those three providers
    // must exist before this line.
    this.commonParamsInjector = CommonParamsInjector.create(stateHolderProvider, hereAppProvider, baiduLocatorProvider);
    // Scoped, so the request sender and the REST adapter below are built on one CommonParams
    // object.
    this.commonParamsProvider = ScopedProvider.create(CommonParamsProvider.create(commonParamsInjector));
    this.jsonRequestSenderInjector = JsonRequestSenderMembersInjector.create(commonParamsProvider);
    // Unscoped; hereAppInjector is the only injector in this class that takes it.
    this.jsonRequestSenderProvider = JsonRequestSenderProvider.create(jsonRequestSenderInjector);
    // One MessageRepository, from the module's database provider, is shared by the app, the push
    // receiver and the main, route, notifications, comments, discovery and me injectors.
    this.messageRepositoryProvider = ScopedProvider.create(AppDatabaseProvider.create(builder.applicationModule));
    // Built only after the user manager, request sender and repository providers it needs are
    // assigned.
    this.hereAppInjector = HereAppMembersInjector.create(MembersInjectors.noOp(), userManagerProvider, jsonRequestSenderProvider, messageRepositoryProvider);
    // The REST adapter is made from the module and the shared CommonParams, and HereService from
    // the module and that adapter. Both are scoped, so one adapter backs one service.
    this.restAdapterProvider = ScopedProvider.create(RestAdapterProvider.create(builder.applicationModule, commonParamsProvider));
    this.hereServiceProvider = ScopedProvider.create(HereServiceProvider.create(builder.applicationModule, restAdapterProvider));
    // HereApiClient's members come from the service and the user manager; the scoped provider on
    // the next line then gives every screen the same client.
    this.apiClientInjector = ApiMembersInjector.create(hereServiceProvider, userManagerProvider);
    // Of all providers here, this one is passed to the most injectors, so a change to how
    // HereApiClient is built reaches most screens.
    this.apiClientProvider = ScopedProvider.create(ApiProvider.create(apiClientInjector));
    // The main activity injector takes the repository, API client, state holder and user manager
    // providers.
    this.mainActivityInjector = MainActivityMembersInjector.create(MembersInjectors.noOp(), messageRepositoryProvider, apiClientProvider, stateHolderProvider, userManagerProvider);
    // The route activity gets only the repository and the user manager, with no API client.
    this.routeActivityInjector = RouteActivityMembersInjector.create(MembersInjectors.noOp(), messageRepositoryProvider, userManagerProvider);
    this.notificationsActivityInjector = NotificationsActivity_MembersInjector.create(MembersInjectors.noOp(), messageRepositoryProvider);
    // Apart from CommonParams, this is the only injector that takes the app provider.
    this.getuiPushReceiverInjector = GetuiPushReceiverMembersInjector.create(MembersInjectors.noOp(), messageRepositoryProvider, apiClientProvider, userManagerProvider, hereAppProvider);
    // LocationRequestQueue needs the context and the locator. Its scoped provider gives the posts
    // presenter, the comments activity and the posts pager one shared queue.
    this.locationRequestQueueInjector = LocationRequestQueueMembersInjector.create(MembersInjectors.noOp(), contextProvider, baiduLocatorProvider);
    this.locationRequestQueueProvider = ScopedProvider.create(LocationRequestQueueFactory.create(locationRequestQueueInjector));
    this.postsPresenterInjector = PostsPresenterMembersInjector.create(apiClientProvider, locationRequestQueueProvider);
    this.voteLayoutInjector = VoteLayout_MembersInjector.create(MembersInjectors.noOp(), apiClientProvider);
    this.syncInputSecurityCodeActivityInjector = SyncInputSecurityCodeActivityMembersInjector.create(MembersInjectors.noOp(), apiClientProvider, userManagerProvider);
    this.syncMobileInputActivityInjector = SyncMobileInputActivityMembersInjector.create(MembersInjectors.noOp(), apiClientProvider);
    this.splashActivityInjector = SplashActivity_MembersInjector.create(MembersInjectors.noOp(), apiClientProvider, stateHolderProvider, userManagerProvider, baiduLocatorProvider);
    // The portal injector is the only screen injector that takes lastLocationCacheProvider.
    this.portalActivityInjector = PortalActivityMembersInjector.create(MembersInjectors.noOp(), apiClientProvider, userManagerProvider, lastLocationCacheProvider);
    // The setting, integral rule and sync setting injectors each take only the user manager.
    this.settingActivityInjector = SettingActivityMembersInjector.create(MembersInjectors.noOp(), userManagerProvider);
    this.postsActivityInjector = PostsActivityMembersInjector.create(MembersInjectors.noOp(), apiClientProvider);
    this.bindSchoolResultActivityInjector = BindSchoolResultActivity_MembersInjector.create(MembersInjectors.noOp(), apiClientProvider, userManagerProvider);
    this.addPostsActivityInjector = AddPostsActivityMembersInjector.create(MembersInjectors.noOp(), apiClientProvider, userManagerProvider);
    // Created with provider() rather than create(), and scoped so the comments activity and
    // HerePostsFragment share one PostListCache.
    this.postListCacheProvider = ScopedProvider.create(PostListCacheFactory.provider());
    // The comments activity joins the API client with the post list cache, the location queue and
    // the repository.
    this.postCommentsActivityInjector = PostCommentsActivityMembersInjector.create(MembersInjectors.noOp(), apiClientProvider, postListCacheProvider, locationRequestQueueProvider, messageRepositoryProvider);
    this.discoveryFragmentInjector = DiscoveryFragmentInjector.create(MembersInjectors.noOp(), apiClientProvider, messageRepositoryProvider);
    this.meFragmentInjector = MeFragment_MembersInjector.create(MembersInjectors.noOp(), apiClientProvider, messageRepositoryProvider, userManagerProvider);
    // These two view injectors, like the posts presenter's, take no MembersInjectors.noOp() argument, unlike
    // the activity and fragment injectors.
    this.bindSchoolPopInjector = BindSchoolPop_MembersInjector.create(stateHolderProvider, apiClientProvider);
    this.keyLocationViewInjector = KeyLocationView_MembersInjector.create(stateHolderProvider, apiClientProvider, userManagerProvider);
    this.integralRuleActivityInjector = IntegralRuleActivityMembersInjector.create(MembersInjectors.noOp(), userManagerProvider);
    this.syncSettingActivityInjector = SyncSettingActivityMembersInjector.create(MembersInjectors.noOp(), userManagerProvider);
    // The posts pager takes no API client; it gets the state holder, the location queue and the
    // locator.
    this.postsListPagerFragmentInjector = PostsListPagerFragmentMembersInjector.create(MembersInjectors.noOp(), stateHolderProvider, locationRequestQueueProvider, baiduLocatorProvider);
    // The value from StickerPagerFragmentFactory.create is used as this fragment's
    // MembersInjector. StickerFragmentFactory.create serves the same role on the next line, and
    // both take only the API client provider.
    this.stickerPagerFragmentInjector = StickerPagerFragmentFactory.create(MembersInjectors.noOp(), apiClientProvider);
    this.stickerFragmentInjector = StickerFragmentFactory.create(MembersInjectors.noOp(), apiClientProvider);
    this.postCommentsFragmentInjector = PostCommentsFragmentMembersInjector.create(MembersInjectors.noOp(), messageRepositoryProvider, apiClientProvider, userManagerProvider);
    // HerePostsFragment shares the post list cache with the comments activity.
    this.herePostsFragmentInjector = HerePostsFragmentMembersInjector.create(MembersInjectors.noOp(), postListCacheProvider, apiClientProvider);
    this.chooseLocationTagActivityInjector = ChooseLocationTagActivityInjector.create(MembersInjectors.noOp(), apiClientProvider, baiduLocatorProvider);
    this.guideActivityInjector = GuideActivityMembersInjector.create(MembersInjectors.noOp(), baiduLocatorProvider);
    this.locationFailedActivityInjector = LocationFailedActivityMembersInjector.create(MembersInjectors.noOp(), baiduLocatorProvider);
    this.newGuideActivityInjector = NewGuideActivity_MembersInjector.create(MembersInjectors.noOp(), baiduLocatorProvider);
    // UserNameEditView is the only screen or view target whose injector takes hereServiceProvider
    // directly instead of the API client.
    this.userNameEditViewInjector = UserNameEditViewMembersInjector.create(MembersInjectors.noOp(), hereServiceProvider);
  }

  @Override
  public void inject(HereApp hereApp) {
    // Like every override here but one, this only forwards the object to its field injector's
    // injectMembers and adds no null check. hereAppInjector combines the shared user manager and
    // repository with the unscoped request sender.
    hereAppInjector.injectMembers(hereApp);
  }

  @Override
  public void inject(RouteActivity routeActivity) {
    routeActivityInjector.injectMembers(routeActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(NotificationsActivity notificationsActivity) {
    notificationsActivityInjector.injectMembers(notificationsActivity);
  }

  @Override
  public void inject(GetuiPushReceiver getuiPushReceiver) {
    // The push receiver's injector was built with the repository, API client, user manager and app
    // providers, so it gets the same scoped instances as the screens.
    getuiPushReceiverInjector.injectMembers(getuiPushReceiver);
  }

  @Override
  public void inject(PostsPresenter postsPresenter) {
    // The presenter is injected like the screens, from the API client and the shared location
    // queue.
    postsPresenterInjector.injectMembers(postsPresenter);
  }

  @Override
  public void inject(VoteLayout voteLayout) {
    voteLayoutInjector.injectMembers(voteLayout);
  }

  @Override
  public void inject(SyncInputSecurityCodeActivity syncInputSecurityCodeActivity) {
    syncInputSecurityCodeActivityInjector.injectMembers(syncInputSecurityCodeActivity);
  }

  @Override
  public void inject(SyncMobileInputActivity syncMobileInputActivity) {
    syncMobileInputActivityInjector.injectMembers(syncMobileInputActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // The splash target gets the state holder and the locator along with the API client and the
    // user manager.
    splashActivityInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(PortalActivity portalActivity) {
    portalActivityInjector.injectMembers(portalActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(PostsActivity postsActivity) {
    postsActivityInjector.injectMembers(postsActivity);
  }

  @Override
  public void inject(BindSchoolResultActivity bindSchoolResultActivity) {
    bindSchoolResultActivityInjector.injectMembers(bindSchoolResultActivity);
  }

  @Override
  public void inject(AddPostsActivity addPostsActivity) {
    addPostsActivityInjector.injectMembers(addPostsActivity);
  }

  @Override
  public void inject(PostCommentsActivity postCommentsActivity) {
    // The comments activity receives the same PostListCache and LocationRequestQueue instances as
    // the other targets that hold those providers.
    postCommentsActivityInjector.injectMembers(postCommentsActivity);
  }

  @Override
  public void inject(DiscoveryFragment discoveryFragment) {
    discoveryFragmentInjector.injectMembers(discoveryFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentInjector.injectMembers(meFragment);
  }

  @Override
  public void inject(BindSchoolPop bindSchoolPop) {
    // This target and the key location view below share the scoped state holder and API client
    // with the activities.
    bindSchoolPopInjector.injectMembers(bindSchoolPop);
  }

  @Override
  public void inject(KeyLocationView keyLocationView) {
    keyLocationViewInjector.injectMembers(keyLocationView);
  }

  @Override
  public void inject(IntegralRuleActivity integralRuleActivity) {
    integralRuleActivityInjector.injectMembers(integralRuleActivity);
  }

  @Override
  public void inject(SyncSettingActivity syncSettingActivity) {
    syncSettingActivityInjector.injectMembers(syncSettingActivity);
  }

  @Override
  public void inject(PostsListPagerFragment postsListPagerFragment) {
    postsListPagerFragmentInjector.injectMembers(postsListPagerFragment);
  }

  @Override
  public void inject(StickerPagerFragment stickerPagerFragment) {
    stickerPagerFragmentInjector.injectMembers(stickerPagerFragment);
  }

  @Override
  public void inject(StickerFragment stickerFragment) {
    stickerFragmentInjector.injectMembers(stickerFragment);
  }

  @Override
  public void inject(PostCommentsFragment postCommentsFragment) {
    postCommentsFragmentInjector.injectMembers(postCommentsFragment);
  }

  @Override
  public void inject(HerePostsFragment herePostsFragment) {
    herePostsFragmentInjector.injectMembers(herePostsFragment);
  }

  @Override
  public void inject(ChooseLocationTagActivity chooseLocationTagActivity) {
    // The choose-tag injector pairs the API client with the locator.
    chooseLocationTagActivityInjector.injectMembers(chooseLocationTagActivity);
  }

  /**
   * Unlike the other methods, this uses no injector field and no provider from initialize. The
   * call goes straight to MembersInjectors.noOp().
   */
  @Override
  public void inject(EditLocationTagActivity editLocationTagActivity) {
    MembersInjectors.noOp().injectMembers(editLocationTagActivity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    // The guide, location-failed and new-guide targets each get only the locator provider.
    guideActivityInjector.injectMembers(guideActivity);
  }

  @Override
  public void inject(LocationFailedActivity locationFailedActivity) {
    locationFailedActivityInjector.injectMembers(locationFailedActivity);
  }

  @Override
  public void inject(NewGuideActivity newGuideActivity) {
    newGuideActivityInjector.injectMembers(newGuideActivity);
  }

  @Override
  public void inject(UserNameEditView userNameEditView) {
    // Its members are drawn from the scoped HereService rather than from HereApiClient.
    userNameEditViewInjector.injectMembers(userNameEditView);
  }

}
