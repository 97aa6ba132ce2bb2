package fm.jihua.here.ui.setting;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

/**
 * Fills SyncInputSecurityCodeActivity's fields: the base step first, then api, then userManager.
 */
public final class SyncInputSecurityCodeActivityMembersInjector implements a.a_2<SyncInputSecurityCodeActivity> {
  private final a.a_2<BaseActivity> baseInjector;
  private final d.a.a_2<HereApiClient> apiServiceProvider;
  private final d.a.a_2<UserManager> userManagerProvider;

  public SyncInputSecurityCodeActivityMembersInjector(a.a_2<BaseActivity> baseInjector,
      d.a.a_2<HereApiClient> apiServiceProvider,
      d.a.a_2<UserManager> userManagerProvider) {
    // These asserts run only with assertions enabled; without them any of the three providers may
    // be stored as null.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void a(SyncInputSecurityCodeActivity instance) {
    // A null instance fails before the base step, so no field is left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.api = apiServiceProvider.a();
    instance.userManager = userManagerProvider.a();
  }

  public static a.a_2<SyncInputSecurityCodeActivity> create(
      a.a_2<BaseActivity> baseInjector,
      d.a.a_2<HereApiClient> apiServiceProvider,
      d.a.a_2<UserManager> userManagerProvider) {    return new SyncInputSecurityCodeActivityMembersInjector(baseInjector, apiServiceProvider, userManagerProvider);
  }
}
