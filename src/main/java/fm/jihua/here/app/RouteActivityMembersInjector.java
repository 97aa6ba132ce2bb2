/*
 * Sets RouteActivity's database and userManager fields from providers after the BaseActivity
 * supertype injector has run. The activity triggers this through its component's inject call in
 * onCreate, and each injection calls get() on both providers.
 */
package fm.jihua.here.app;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.utils.UserManager;

public final class RouteActivityMembersInjector
    implements MembersInjector<RouteActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MessageRepository> databaseProvider;
  private final Provider<UserManager> userManagerProvider;

  public RouteActivityMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessageRepository> databaseProvider,
      Provider<UserManager> userManagerProvider) {
    // These asserts only take effect when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(RouteActivity instance) {
    // Null is rejected before the supertype injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity members are filled first, then this activity's own two fields.
    supertypeInjector.injectMembers(instance);
    instance.database = databaseProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<RouteActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessageRepository> databaseProvider,
      Provider<UserManager> userManagerProvider) {
    return new RouteActivityMembersInjector(
        supertypeInjector, databaseProvider, userManagerProvider);
  }
}
