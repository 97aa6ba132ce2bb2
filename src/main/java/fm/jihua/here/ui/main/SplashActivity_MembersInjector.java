package fm.jihua.here.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.jihua.here.app.StateHolder;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HereApiClient> userServiceProvider;
  private final Provider<StateHolder> appConfigProvider;
  private final Provider<UserManager> locationHelperProvider;
  private final Provider<BaiduLocator> locationManagerProvider;

  public SplashActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<HereApiClient> userServiceProvider,
      Provider<StateHolder> appConfigProvider,
      Provider<UserManager> locationHelperProvider,
      Provider<BaiduLocator> locationManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mUserService = userServiceProvider.get();
    instance.mAppConfig = appConfigProvider.get();
    instance.mLocationHelper = locationHelperProvider.get();
    instance.mLocationManager = locationManagerProvider.get();
  }

  public static MembersInjector<SplashActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<HereApiClient> userServiceProvider,
      Provider<StateHolder> appConfigProvider,
      Provider<UserManager> locationHelperProvider,
      Provider<BaiduLocator> locationManagerProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, userServiceProvider, appConfigProvider, locationHelperProvider, locationManagerProvider);
  }
}
