/*
 * Injects SyncSettingActivity: it runs the BaseActivity injector on the instance first, then puts
 * the UserManager from the provider into the accountManager field. The static create method builds
 * the same injector from the two arguments.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.utils.UserManager;

public final class SyncSettingActivityMembersInjector implements dagger.MembersInjector<SyncSettingActivity> {
  private final dagger.MembersInjector<BaseActivity> baseInjector;
  private final javax.inject.Provider<UserManager> userManagerProvider;

  public SyncSettingActivityMembersInjector(dagger.MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<UserManager> userManagerProvider) {
    // Active only with Java assertions enabled; otherwise a null argument fails with a
    // NullPointerException once injectMembers runs.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(SyncSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's injection runs first, so BaseActivity's fields are ready before accountManager.
    baseInjector.injectMembers(instance);
    instance.accountManager = userManagerProvider.get();
  }

  public static dagger.MembersInjector<SyncSettingActivity> create(
      dagger.MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<UserManager> userManagerProvider) {    return new SyncSettingActivityMembersInjector(baseInjector, userManagerProvider);
  }
}
