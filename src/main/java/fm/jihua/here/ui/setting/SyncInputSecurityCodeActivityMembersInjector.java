/*
 * Injects SyncInputSecurityCodeActivity: it runs the BaseActivity injector, then sets api and
 * userManager from their providers in that order. Both fields must be set before the activity's
 * callbacks use api.getService() or userManager. The static create method simply calls the
 * constructor.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

public final class SyncInputSecurityCodeActivityMembersInjector implements dagger.MembersInjector<SyncInputSecurityCodeActivity> {
  private final dagger.MembersInjector<BaseActivity> baseInjector;
  private final javax.inject.Provider<HereApiClient> apiServiceProvider;
  private final javax.inject.Provider<UserManager> userManagerProvider;

  public SyncInputSecurityCodeActivityMembersInjector(dagger.MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<HereApiClient> apiServiceProvider,
      javax.inject.Provider<UserManager> userManagerProvider) {
    // The asserts fire only with Java assertions enabled; without them, a null provider is kept
    // and fails with a NullPointerException during injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(SyncInputSecurityCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    baseInjector.injectMembers(instance);
    instance.api = apiServiceProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  public static dagger.MembersInjector<SyncInputSecurityCodeActivity> create(
      dagger.MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<HereApiClient> apiServiceProvider,
      javax.inject.Provider<UserManager> userManagerProvider) {    return new SyncInputSecurityCodeActivityMembersInjector(baseInjector, apiServiceProvider, userManagerProvider);
  }
}
