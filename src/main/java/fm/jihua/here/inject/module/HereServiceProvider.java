package fm.jihua.here.inject.module;

import fm.jihua.here.http.HereService;

import retrofit.RestAdapter;

public final class HereServiceProvider implements a.a.a_2<HereService> {
  private final ApiModule module;
  private final d.a.a_2<RestAdapter> restAdapterProvider;

  public HereServiceProvider(ApiModule module, d.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  /**
   * Fetches the RestAdapter at call time, so each call also runs that provider and gets a service
   * over a new adapter. A null service throws NullPointerException.
   */
  @Override public HereService a() {
    HereService result = module.createHereService(restAdapterProvider.a());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<HereService> create(ApiModule module, d.a.a_2<RestAdapter> restAdapterProvider) {
    return new HereServiceProvider(module, restAdapterProvider);
  }
}
