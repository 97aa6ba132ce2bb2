/*
 * Dagger members injector that fills MainActivity's injected fields. It first runs the injector
 * for the BaseActivity superclass, then takes one value from each of four providers and assigns it
 * to a field. Providers are kept rather than values, so each injectMembers call asks them again,
 * and the provider's scope decides whether the same instance comes back. The static create method
 * only wraps the constructor.
 */
package fm.jihua.here.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.jihua.here.app.StateHolder;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> parentMembersInjector;
  private final Provider<MessageRepository> databaseProvider;
  private final Provider<HereApiClient> userServiceProvider;
  private final Provider<StateHolder> appConfigProvider;
  private final Provider<UserManager> locationHelperProvider;

  public MainActivityMembersInjector(MembersInjector<BaseActivity> parentMembersInjector,
      Provider<MessageRepository> databaseProvider,
      Provider<HereApiClient> userServiceProvider,
      Provider<StateHolder> appConfigProvider,
      Provider<UserManager> locationHelperProvider) {  
    // These checks run only when assertions are enabled. With them off, a null argument is stored
    // as it is and only shows up once injectMembers calls get() on it.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public void injectMembers(fm.jihua.here.ui.main.MainActivity instance) {
    // A null activity is rejected at once with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so BaseActivity state is ready before the subclass
    // fields are set.
    parentMembersInjector.injectMembers(instance);
    // Each field is filled from its own provider, and the names do not line up: for example, the
    // StateHolder provider fills schoolManager and the UserManager provider fills settingsHelper.
    instance.messageStore = databaseProvider.get();
    instance.apiClient = userServiceProvider.get();
    instance.schoolManager = appConfigProvider.get();
    instance.settingsHelper = locationHelperProvider.get();
  }

  public static MembersInjector<fm.jihua.here.ui.main.MainActivity> create(MembersInjector<BaseActivity> parentMembersInjector,
      Provider<MessageRepository> databaseProvider,
      Provider<HereApiClient> userServiceProvider,
      Provider<StateHolder> appConfigProvider,
      Provider<UserManager> locationHelperProvider) {  
    return new MainActivityMembersInjector(parentMembersInjector, databaseProvider, userServiceProvider, appConfigProvider, locationHelperProvider);
  }
}
