package fm.jihua.here.ui.me;

import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

/**
 * Sets api and userManager on BindSchoolResultActivity after the FrameToolbarActivity members have
 * been injected.
 */
public final class BindSchoolResultActivity_MembersInjector implements a.a_2<BindSchoolResultActivity> {
  private final a.a_2<FrameToolbarActivity> supertypeInjector;
  private final d.a.a_2<HereApiClient> apiServiceProvider;
  private final d.a.a_2<UserManager> userStoreProvider;

  public BindSchoolResultActivity_MembersInjector(
      a.a_2<FrameToolbarActivity> supertypeInjector,
      d.a.a_2<HereApiClient> apiServiceProvider,
      d.a.a_2<UserManager> userStoreProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider is kept and fails
    // when a() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void a(BindSchoolResultActivity instance) {
    // A null target throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then api and userManager in that order.
    supertypeInjector.a(instance);
    instance.api = apiServiceProvider.a();
    instance.userManager = userStoreProvider.a();
  }

  public static a.a_2<BindSchoolResultActivity> create(
      a.a_2<FrameToolbarActivity> supertypeInjector,
      d.a.a_2<HereApiClient> apiServiceProvider,
      d.a.a_2<UserManager> userStoreProvider) {  
      return new BindSchoolResultActivity_MembersInjector(supertypeInjector, apiServiceProvider, userStoreProvider);
  }
}
