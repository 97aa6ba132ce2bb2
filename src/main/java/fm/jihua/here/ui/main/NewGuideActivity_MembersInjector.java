package fm.jihua.here.ui.main;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.geo.BaiduLocator;
import javax.inject.Provider;

public final class NewGuideActivity_MembersInjector implements MembersInjector<NewGuideActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BaiduLocator> locationProvider;

  public NewGuideActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<BaiduLocator> locationProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override public void injectMembers(NewGuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = locationProvider.get();
  }

  public static MembersInjector<NewGuideActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BaiduLocator> locationProvider) {
    return new NewGuideActivity_MembersInjector(supertypeInjector, locationProvider);
  }
}
