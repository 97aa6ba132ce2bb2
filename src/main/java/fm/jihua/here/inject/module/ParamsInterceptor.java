/*
 * Retrofit request interceptor that runs on each request. It fills {api_version} with "v2" and
 * adds every entry of a freshly built CommonParams map as a query parameter, so the timestamp,
 * coordinates and token are read per request.
 */
package fm.jihua.here.inject.module;

import java.util.Map;

import fm.jihua.here.http.CommonParams;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

class ParamsInterceptor implements RequestInterceptor {
    final ApiModule module;
    final CommonParams params;

    ParamsInterceptor(ApiModule module, CommonParams params) {
        this.module = module;
        this.params = params;
    }

    @Override
    public void intercept(RequestFacade facade) {
        // Added as already encoded, so "v2" goes into the path unchanged.
        facade.addEncodedPathParam("api_version", "v2");
        // A new map per request; HashMap order is unspecified, so the query parameter order can
        // vary.
        Map<String, String> summap = params.buildParams();
        for (Map.Entry<String, String> entry : summap.entrySet()) {
            facade.addQueryParam(entry.getKey(), entry.getValue());
        }
    }
}
