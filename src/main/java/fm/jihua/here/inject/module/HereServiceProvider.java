/*
 * Dagger factory that obtains a RestAdapter from its provider, then has the module create the
 * HereService from it. Each get asks restAdapterProvider for an adapter; if that provider is a
 * bare RestAdapterProvider, this builds a new adapter, interceptor and CommonParams every time. A
 * null service is rejected with NullPointerException.
 */
package fm.jihua.here.inject.module;

import fm.jihua.here.http.HereService;

import retrofit.RestAdapter;

public final class HereServiceProvider implements dagger.internal.Factory<HereService> {
  private final ApiModule module;
  private final javax.inject.Provider<RestAdapter> restAdapterProvider;

  public HereServiceProvider(ApiModule module, javax.inject.Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public HereService get() {
    // The adapter must be obtained first because createHereService builds the service from it.
    HereService result = module.createHereService(restAdapterProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<HereService> create(ApiModule module, javax.inject.Provider<RestAdapter> restAdapterProvider) {
    return new HereServiceProvider(module, restAdapterProvider);
  }
}
