/*
 * Fills the injectable fields of a MeFragment. injectMembers first lets the BaseTabFragment
 * injector set the inherited fields, then takes one value each from the providers for the API
 * client, the message repository and the user manager and assigns them to api, messageStore and
 * userManager. The providers are stored at construction and queried again on every injection, so
 * the scope of each provider decides whether two fragments share an instance.
 */
package fm.jihua.here.ui.me;

import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.ui.widget.BaseTabFragment;
import fm.jihua.here.utils.UserManager;

public final class MeFragment_MembersInjector implements dagger.MembersInjector<MeFragment> {
  private final dagger.MembersInjector<BaseTabFragment> supertypeInjector;
  private final javax.inject.Provider<HereApiClient> apiServiceProvider;
  private final javax.inject.Provider<MessageRepository> daoSessionProvider;
  private final javax.inject.Provider<UserManager> userStoreProvider;

  public MeFragment_MembersInjector(
      dagger.MembersInjector<BaseTabFragment> supertypeInjector,
      javax.inject.Provider<HereApiClient> apiServiceProvider,
      javax.inject.Provider<MessageRepository> daoSessionProvider,
      javax.inject.Provider<UserManager> userStoreProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider is kept and fails
    // when get() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // A null target is rejected before the supertype injector or any provider runs, so no provider
    // work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.api = apiServiceProvider.get();
    instance.messageStore = daoSessionProvider.get();
    instance.userManager = userStoreProvider.get();
  }

  /**
   * Static factory that only forwards its four arguments to the constructor.
   */
  public static dagger.MembersInjector<MeFragment> create(
      dagger.MembersInjector<BaseTabFragment> supertypeInjector,
      javax.inject.Provider<HereApiClient> apiServiceProvider,
      javax.inject.Provider<MessageRepository> daoSessionProvider,
      javax.inject.Provider<UserManager> userStoreProvider) {  
      return new MeFragment_MembersInjector(supertypeInjector, apiServiceProvider, daoSessionProvider, userStoreProvider);
  }
}
