package fm.jihua.here.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.jihua.here.app.StateHolder;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

public final class KeyLocationView_MembersInjector implements MembersInjector<KeyLocationView> {
  private final Provider<StateHolder> stateHolderProvider;
  private final Provider<HereApiClient> apiClientProvider;
  private final Provider<UserManager> userManagerProvider;

  public KeyLocationView_MembersInjector(Provider<StateHolder> stateHolderProvider,
      Provider<HereApiClient> apiClientProvider,
      Provider<UserManager> userManagerProvider) {
    assert stateHolderProvider != null;
    this.stateHolderProvider = stateHolderProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(KeyLocationView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stateHolder = stateHolderProvider.get();
    instance.apiClient = apiClientProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<KeyLocationView> create(Provider<StateHolder> stateHolderProvider,
      Provider<HereApiClient> apiClientProvider,
      Provider<UserManager> userManagerProvider) {
    return new KeyLocationView_MembersInjector(stateHolderProvider, apiClientProvider, userManagerProvider);
  }
}
