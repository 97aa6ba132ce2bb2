/*
 * Fills a LocationFailedActivity's injected fields by running the BaseActivity supertype injector
 * and then assigning locationClient from the BaiduLocator provider; create is a static shortcut
 * for the constructor.
 */
package fm.jihua.here.ui.main;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.geo.BaiduLocator;
import javax.inject.Provider;

public final class LocationFailedActivityMembersInjector implements MembersInjector<LocationFailedActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BaiduLocator> locationProvider;

  public LocationFailedActivityMembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<BaiduLocator> locationProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override public void injectMembers(LocationFailedActivity instance) {
    // A null instance is rejected with NullPointerException before any injector or provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, so BaseActivity's fields are set before locationClient.
    supertypeInjector.injectMembers(instance);
    instance.locationClient = locationProvider.get();
  }

  public static MembersInjector<LocationFailedActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BaiduLocator> locationProvider) {
    return new LocationFailedActivityMembersInjector(supertypeInjector, locationProvider);
  }
}
