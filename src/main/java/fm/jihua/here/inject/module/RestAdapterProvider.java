/*
 * Dagger factory that takes a CommonParams from its provider and passes it to
 * ApiModule.createRestAdapter. The adapter's interceptor keeps that CommonParams for as long as
 * the adapter exists. A null adapter is rejected with NullPointerException.
 */
package fm.jihua.here.inject.module;

import fm.jihua.here.http.CommonParams;

import retrofit.RestAdapter;

public final class RestAdapterProvider implements dagger.internal.Factory<RestAdapter> {
  private final ApiModule module;
  private final javax.inject.Provider<CommonParams> paramsProvider;

  public RestAdapterProvider(ApiModule module, javax.inject.Provider<CommonParams> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override public RestAdapter get() {
    // With CommonParamsProvider behind paramsProvider, each get here creates and injects a new
    // CommonParams for the new adapter.
    RestAdapter result = module.createRestAdapter(paramsProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<RestAdapter> create(ApiModule module, javax.inject.Provider<CommonParams> paramsProvider) {
    return new RestAdapterProvider(module, paramsProvider);
  }
}
