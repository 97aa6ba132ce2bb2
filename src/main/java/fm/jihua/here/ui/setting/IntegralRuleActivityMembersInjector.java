/*
 * Injects IntegralRuleActivity: it first runs the BaseActivity injector on the instance, then sets
 * userManager from its provider. The static create method only wraps the constructor.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.utils.UserManager;

public final class IntegralRuleActivityMembersInjector implements dagger.MembersInjector<IntegralRuleActivity> {
  private final dagger.MembersInjector<BaseActivity> baseInjector;
  private final javax.inject.Provider<UserManager> userManagerProvider;

  public IntegralRuleActivityMembersInjector(dagger.MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<UserManager> userManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is kept
    // and fails with a NullPointerException once injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(IntegralRuleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection first, so the superclass fields are set before this class's own field.
    baseInjector.injectMembers(instance);
    instance.userManager = userManagerProvider.get();
  }

  public static dagger.MembersInjector<IntegralRuleActivity> create(
      dagger.MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<UserManager> userManagerProvider) {    return new IntegralRuleActivityMembersInjector(baseInjector, userManagerProvider);
  }
}
