/*
 * Fills DiscoveryFragment's injected fields for Dagger. The BaseTabFragment injector runs first,
 * then apiService and database are each taken from their provider. create builds an injector from
 * the given injector and providers.
 */
package fm.jihua.here.ui.discovery;

import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.ui.widget.BaseTabFragment;

public final class DiscoveryFragmentInjector implements dagger.MembersInjector<DiscoveryFragment> {
  private final dagger.MembersInjector<BaseTabFragment> membersInjector;
  private final javax.inject.Provider<HereApiClient> apiServiceProvider;
  private final javax.inject.Provider<MessageRepository> databaseProvider;

  public DiscoveryFragmentInjector(dagger.MembersInjector<BaseTabFragment> membersInjector, javax.inject.Provider<HereApiClient> apiServiceProvider, javax.inject.Provider<MessageRepository> databaseProvider) {  
    // These asserts run only when assertions are enabled; otherwise null arguments are stored and
    // fail later, at injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // Provider.get is called on every injection, so each fragment injected asks the providers
    // anew.
    instance.apiService = apiServiceProvider.get();
    instance.database = databaseProvider.get();
  }

  public static dagger.MembersInjector<DiscoveryFragment> create(dagger.MembersInjector<BaseTabFragment> membersInjector, javax.inject.Provider<HereApiClient> apiServiceProvider, javax.inject.Provider<MessageRepository> databaseProvider) {  
      return new DiscoveryFragmentInjector(membersInjector, apiServiceProvider, databaseProvider);
  }
}
