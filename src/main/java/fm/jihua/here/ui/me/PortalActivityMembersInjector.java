package fm.jihua.here.ui.me;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.geo.LastLocationCache;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

public final class PortalActivityMembersInjector implements MembersInjector<PortalActivity> {
  private final MembersInjector<FrameToolbarActivity> supertypeInjector;
  private final Provider<HereApiClient> apiServiceProvider;
  private final Provider<UserManager> userStoreProvider;
  private final Provider<LastLocationCache> locationInfoProvider;

  public PortalActivityMembersInjector(MembersInjector<FrameToolbarActivity> supertypeInjector,
      Provider<HereApiClient> apiServiceProvider,
      Provider<UserManager> userStoreProvider,
      Provider<LastLocationCache> locationInfoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert locationInfoProvider != null;
    this.locationInfoProvider = locationInfoProvider;
  }

  @Override
  public void injectMembers(PortalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.locationInfo = locationInfoProvider.get();
  }

  public static MembersInjector<PortalActivity> create(MembersInjector<FrameToolbarActivity> supertypeInjector,
      Provider<HereApiClient> apiServiceProvider,
      Provider<UserManager> userStoreProvider,
      Provider<LastLocationCache> locationInfoProvider) {
    return new PortalActivityMembersInjector(supertypeInjector, apiServiceProvider, userStoreProvider, locationInfoProvider);
  }
}
