/*
 * Injects SettingActivity: it runs the FrameToolbarActivity injector on the instance first, then
 * fills userManager from its provider. The static create method builds the same injector from the
 * two arguments.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.utils.UserManager;

public final class SettingActivityMembersInjector implements dagger.MembersInjector<SettingActivity> {
  private final dagger.MembersInjector<FrameToolbarActivity> baseInjector;
  private final javax.inject.Provider<UserManager> userManagerProvider;

  public SettingActivityMembersInjector(dagger.MembersInjector<FrameToolbarActivity> baseInjector,
      javax.inject.Provider<UserManager> userManagerProvider) {
    // The asserts work only with Java assertions enabled; otherwise a null argument is kept and
    // fails with a NullPointerException once injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's injection runs first, so inherited fields are set before userManager is
    // assigned.
    baseInjector.injectMembers(instance);
    instance.userManager = userManagerProvider.get();
  }

  public static dagger.MembersInjector<SettingActivity> create(
      dagger.MembersInjector<FrameToolbarActivity> baseInjector,
      javax.inject.Provider<UserManager> userManagerProvider) {    return new SettingActivityMembersInjector(baseInjector, userManagerProvider);
  }
}
