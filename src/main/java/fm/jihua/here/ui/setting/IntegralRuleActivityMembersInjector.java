package fm.jihua.here.ui.setting;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.utils.UserManager;

/**
 * Fills IntegralRuleActivity's fields: the base step always runs first, then userManager is set.
 */
public final class IntegralRuleActivityMembersInjector implements a.a_2<IntegralRuleActivity> {
  private final a.a_2<BaseActivity> baseInjector;
  private final d.a.a_2<UserManager> userManagerProvider;

  public IntegralRuleActivityMembersInjector(a.a_2<BaseActivity> baseInjector,
      d.a.a_2<UserManager> userManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void a(IntegralRuleActivity instance) {
    // A null instance fails at once instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.userManager = userManagerProvider.a();
  }

  public static a.a_2<IntegralRuleActivity> create(
      a.a_2<BaseActivity> baseInjector,
      d.a.a_2<UserManager> userManagerProvider) {    return new IntegralRuleActivityMembersInjector(baseInjector, userManagerProvider);
  }
}
