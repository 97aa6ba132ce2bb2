/*
 * Fills the injectable fields of a BindSchoolResultActivity. injectMembers first lets the
 * FrameToolbarActivity injector set the inherited fields, then takes one value from each provider
 * and assigns the API client to api and the user manager to userManager. The providers are kept
 * from construction and queried again on every injection, so the scope of each provider decides
 * whether two activities share an instance.
 */
package fm.jihua.here.ui.me;

import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

public final class BindSchoolResultActivity_MembersInjector implements dagger.MembersInjector<BindSchoolResultActivity> {
  private final dagger.MembersInjector<FrameToolbarActivity> supertypeInjector;
  private final javax.inject.Provider<HereApiClient> apiServiceProvider;
  private final javax.inject.Provider<UserManager> userStoreProvider;

  public BindSchoolResultActivity_MembersInjector(
      dagger.MembersInjector<FrameToolbarActivity> supertypeInjector,
      javax.inject.Provider<HereApiClient> apiServiceProvider,
      javax.inject.Provider<UserManager> userStoreProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider is kept and fails
    // when get() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(BindSchoolResultActivity instance) {
    // A null target is rejected before either the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.api = apiServiceProvider.get();
    instance.userManager = userStoreProvider.get();
  }

  /**
   * Static factory that only forwards its three arguments to the constructor.
   */
  public static dagger.MembersInjector<BindSchoolResultActivity> create(
      dagger.MembersInjector<FrameToolbarActivity> supertypeInjector,
      javax.inject.Provider<HereApiClient> apiServiceProvider,
      javax.inject.Provider<UserManager> userStoreProvider) {  
      return new BindSchoolResultActivity_MembersInjector(supertypeInjector, apiServiceProvider, userStoreProvider);
  }
}
