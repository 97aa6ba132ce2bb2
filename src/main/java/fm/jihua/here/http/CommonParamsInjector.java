package fm.jihua.here.http;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.StateHolder;
import fm.jihua.here.geo.BaiduLocator;

public final class CommonParamsInjector implements a.a_2<CommonParams> {
  private final d.a.a_2<StateHolder> settingsProvider;
  private final d.a.a_2<HereApp> appProvider;
  private final d.a.a_2<BaiduLocator> locationProvider;

  public CommonParamsInjector(d.a.a_2<StateHolder> settingsProvider, d.a.a_2<HereApp> appProvider, d.a.a_2<BaiduLocator> locationProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  /**
   * Each injection pulls values from the three providers, in the order settings, app, location.
   * This works only because the class shares a package with CommonParams, whose fields are
   * package-private.
   */
  @Override public void a(CommonParams instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.a();
    instance.app = appProvider.a();
    instance.location = locationProvider.a();
  }

  public static a.a_2<CommonParams> create(d.a.a_2<StateHolder> settingsProvider, d.a.a_2<HereApp> appProvider, d.a.a_2<BaiduLocator> locationProvider) {
    return new CommonParamsInjector(settingsProvider, appProvider, locationProvider);
  }
}
