package fm.jihua.here.inject.module;

import fm.jihua.here.http.CommonParams;

import retrofit.RestAdapter;

/**
 * Each call builds a new RestAdapter from the CommonParams the provider returns at that moment. A
 * null adapter is rejected with NullPointerException rather than injected.
 */
public final class RestAdapterProvider implements a.a.a_2<RestAdapter> {
  private final ApiModule module;
  private final d.a.a_2<CommonParams> paramsProvider;

  public RestAdapterProvider(ApiModule module, d.a.a_2<CommonParams> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override public RestAdapter a() {
    RestAdapter result = module.createRestAdapter(paramsProvider.a());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<RestAdapter> create(ApiModule module, d.a.a_2<CommonParams> paramsProvider) {
    return new RestAdapterProvider(module, paramsProvider);
  }
}
