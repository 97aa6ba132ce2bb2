package fm.jihua.here.ui.setting;

import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.utils.UserManager;

/**
 * Unlike the other injectors, the base step here is for FrameToolbarActivity; userManager is set
 * after it.
 */
public final class SettingActivityMembersInjector implements a.a_2<SettingActivity> {
  private final a.a_2<FrameToolbarActivity> baseInjector;
  private final d.a.a_2<UserManager> userManagerProvider;

  public SettingActivityMembersInjector(a.a_2<FrameToolbarActivity> baseInjector,
      d.a.a_2<UserManager> userManagerProvider) {
    // Checked only when assertions are enabled; otherwise null is stored.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void a(SettingActivity instance) {
    // A null instance fails before the base step or any field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.userManager = userManagerProvider.a();
  }

  public static a.a_2<SettingActivity> create(
      a.a_2<FrameToolbarActivity> baseInjector,
      d.a.a_2<UserManager> userManagerProvider) {    return new SettingActivityMembersInjector(baseInjector, userManagerProvider);
  }
}
