/*
 * Fills GetuiPushReceiver's database, apiClient, userManager and app fields from Providers, after
 * first running the injector for BroadcastReceiver. The constructor and the static create factory
 * take the same five arguments. The null checks are asserts, so they reject nulls only when Java
 * assertions are enabled.
 */
package fm.jihua.here.receiver;

import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

public final class GetuiPushReceiverMembersInjector
    implements MembersInjector<GetuiPushReceiver> {
  /**
   * Run before the receiver's own fields are set, so members declared by the supertype are handled
   * first.
   */
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<MessageRepository> databaseProvider;
  private final Provider<HereApiClient> apiClientProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<HereApp> appProvider;

  public GetuiPushReceiverMembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<MessageRepository> databaseProvider,
      Provider<HereApiClient> apiClientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<HereApp> appProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public void injectMembers(GetuiPushReceiver instance) {
    // A null receiver fails with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each provider at every injection, so whether instances are shared across
    // broadcasts depends on how each provider is scoped.
    instance.database = databaseProvider.get();
    instance.apiClient = apiClientProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.app = appProvider.get();
  }

  public static MembersInjector<GetuiPushReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<MessageRepository> databaseProvider,
      Provider<HereApiClient> apiClientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<HereApp> appProvider) {
    // Equivalent to calling the constructor with the same five arguments.
    return new GetuiPushReceiverMembersInjector(
        supertypeInjector, databaseProvider, apiClientProvider, userManagerProvider, appProvider);
  }
}
