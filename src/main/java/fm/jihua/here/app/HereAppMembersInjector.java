/*
 * Sets the three package-private service fields of HereApp from providers, after first running the
 * injector for its Application supertype. The component builds one through create and calls
 * injectMembers on the HereApp in onCreate. Each call asks every provider for a value, so whether
 * instances are shared depends on the providers.
 */
package fm.jihua.here.app;

import android.app.Application;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.JsonRequestSender;
import fm.jihua.here.utils.UserManager;

public final class HereAppMembersInjector implements MembersInjector<HereApp> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<JsonRequestSender> apiClientProvider;
  private final Provider<MessageRepository> databaseProvider;

  public HereAppMembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<UserManager> userManagerProvider,
      Provider<JsonRequestSender> apiClientProvider,
      Provider<MessageRepository> databaseProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(HereApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled first, then HereApp's own fields in declaration order.
    supertypeInjector.injectMembers(instance);
    instance.userManager = userManagerProvider.get();
    instance.httpClient = apiClientProvider.get();
    instance.database = databaseProvider.get();
  }

  public static MembersInjector<HereApp> create(
      MembersInjector<Application> supertypeInjector,
      Provider<UserManager> userManagerProvider,
      Provider<JsonRequestSender> apiClientProvider,
      Provider<MessageRepository> databaseProvider) {
    return new HereAppMembersInjector(
        supertypeInjector, userManagerProvider, apiClientProvider, databaseProvider);
  }
}
