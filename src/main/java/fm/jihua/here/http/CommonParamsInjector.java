/*
 * Dagger members injector that sets the three package-private fields of a CommonParams from
 * providers. CommonParamsProvider calls injectMembers on each new instance it creates. Each
 * provider's get runs at injection time, so the instance keeps the objects returned at that
 * moment.
 */
package fm.jihua.here.http;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.StateHolder;
import fm.jihua.here.geo.BaiduLocator;

public final class CommonParamsInjector implements dagger.MembersInjector<CommonParams> {
  private final javax.inject.Provider<StateHolder> settingsProvider;
  private final javax.inject.Provider<HereApp> appProvider;
  private final javax.inject.Provider<BaiduLocator> locationProvider;

  public CommonParamsInjector(javax.inject.Provider<StateHolder> settingsProvider, javax.inject.Provider<HereApp> appProvider, javax.inject.Provider<BaiduLocator> locationProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override public void injectMembers(CommonParams instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is set from its own provider, so the order of these three assignments does not
    // matter.
    instance.settings = settingsProvider.get();
    instance.app = appProvider.get();
    instance.location = locationProvider.get();
  }

  /**
   * Static entry point used in place of the constructor when wiring the graph.
   */
  public static dagger.MembersInjector<CommonParams> create(javax.inject.Provider<StateHolder> settingsProvider, javax.inject.Provider<HereApp> appProvider, javax.inject.Provider<BaiduLocator> locationProvider) {
    return new CommonParamsInjector(settingsProvider, appProvider, locationProvider);
  }
}
