package fm.jihua.here.ui.setting;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.utils.UserManager;

/**
 * Fills SyncSettingActivity's fields, base step first, then accountManager.
 */
public final class SyncSettingActivityMembersInjector implements a.a_2<SyncSettingActivity> {
  private final a.a_2<BaseActivity> baseInjector;
  private final d.a.a_2<UserManager> userManagerProvider;

  public SyncSettingActivityMembersInjector(a.a_2<BaseActivity> baseInjector,
      d.a.a_2<UserManager> userManagerProvider) {
    // Active only with assertions enabled, so a null provider is otherwise stored unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void a(SyncSettingActivity instance) {
    // Fails before the base step runs, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.accountManager = userManagerProvider.a();
  }

  public static a.a_2<SyncSettingActivity> create(
      a.a_2<BaseActivity> baseInjector,
      d.a.a_2<UserManager> userManagerProvider) {    return new SyncSettingActivityMembersInjector(baseInjector, userManagerProvider);
  }
}
