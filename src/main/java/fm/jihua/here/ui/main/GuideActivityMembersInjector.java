/*
 * Fills a GuideActivity's injected fields: it first runs the injector for the BaseActivity
 * supertype, then sets locationClient from the BaiduLocator provider. The static create method
 * builds an instance from the two dependencies, and injectMembers must be given a non-null
 * activity.
 */
package fm.jihua.here.ui.main;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.geo.BaiduLocator;
import javax.inject.Provider;

public final class GuideActivityMembersInjector implements MembersInjector<GuideActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BaiduLocator> locationProvider;

  public GuideActivityMembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<BaiduLocator> locationProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so BaseActivity's members are set before the subclass's own
    // field.
    supertypeInjector.injectMembers(instance);
    instance.locationClient = locationProvider.get();
  }

  public static MembersInjector<GuideActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BaiduLocator> locationProvider) {
    return new GuideActivityMembersInjector(supertypeInjector, locationProvider);
  }
}
