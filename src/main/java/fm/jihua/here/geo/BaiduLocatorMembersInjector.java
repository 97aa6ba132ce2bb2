/*
 * Fills BaiduLocator's context and cache fields after running the Handler supertype injector, and
 * BaiduLocatorFactory calls it right after construction. Each injection takes a value from both
 * providers, so the locator's cache is whatever LastLocationCache the cache provider returns.
 */
package fm.jihua.here.geo;

import android.content.Context;
import android.os.Handler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaiduLocatorMembersInjector implements MembersInjector<BaiduLocator> {
  private final MembersInjector<Handler> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<LastLocationCache> cacheProvider;

  public BaiduLocatorMembersInjector(MembersInjector<Handler> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<LastLocationCache> cacheProvider) {
    // These asserts are checked only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(BaiduLocator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then context and cache, which initClient, locate and the
    // cache helpers dereference.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
    instance.cache = cacheProvider.get();
  }

  public static MembersInjector<BaiduLocator> create(MembersInjector<Handler> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<LastLocationCache> cacheProvider) {
    return new BaiduLocatorMembersInjector(supertypeInjector, contextProvider, cacheProvider);
  }
}
