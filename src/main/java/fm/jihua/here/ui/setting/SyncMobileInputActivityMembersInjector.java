package fm.jihua.here.ui.setting;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.HereApiClient;

/**
 * Fills SyncMobileInputActivity's fields: the base step first, then api from apiServiceProvider.
 */
public final class SyncMobileInputActivityMembersInjector implements a.a_2<SyncMobileInputActivity> {
  private final a.a_2<BaseActivity> baseInjector;
  private final d.a.a_2<HereApiClient> apiServiceProvider;

  public SyncMobileInputActivityMembersInjector(a.a_2<BaseActivity> baseInjector,
      d.a.a_2<HereApiClient> apiServiceProvider) {
    // Checked only with assertions enabled; otherwise a null argument is kept.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void a(SyncMobileInputActivity instance) {
    // Rejects a null instance before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.api = apiServiceProvider.a();
  }

  public static a.a_2<SyncMobileInputActivity> create(
      a.a_2<BaseActivity> baseInjector,
      d.a.a_2<HereApiClient> apiServiceProvider) {    return new SyncMobileInputActivityMembersInjector(baseInjector, apiServiceProvider);
  }
}
