/*
 * Injects SyncMobileInputActivity: it runs the BaseActivity injector on the instance, then sets
 * api from its provider. SendSecurityCodeListener later uses that api to request a code, so
 * injection must happen first.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.HereApiClient;

public final class SyncMobileInputActivityMembersInjector implements dagger.MembersInjector<SyncMobileInputActivity> {
  private final dagger.MembersInjector<BaseActivity> baseInjector;
  private final javax.inject.Provider<HereApiClient> apiServiceProvider;

  public SyncMobileInputActivityMembersInjector(dagger.MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<HereApiClient> apiServiceProvider) {
    // Checked only when Java assertions are enabled; otherwise a null argument fails with a
    // NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(SyncMobileInputActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs before api is assigned.
    baseInjector.injectMembers(instance);
    instance.api = apiServiceProvider.get();
  }

  public static dagger.MembersInjector<SyncMobileInputActivity> create(
      dagger.MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<HereApiClient> apiServiceProvider) {    return new SyncMobileInputActivityMembersInjector(baseInjector, apiServiceProvider);
  }
}
