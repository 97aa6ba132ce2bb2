/*
 * Fills LocationRequestQueue's context and locator after the Handler supertype injector runs, and
 * LocationRequestQueueFactory calls it straight after construction. The locator comes from its
 * provider on each injection, and enqueue dereferences it at once, so it must be set before the
 * queue is used.
 */
package fm.jihua.here.geo;

import android.content.Context;
import android.os.Handler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationRequestQueueMembersInjector
    implements MembersInjector<LocationRequestQueue> {
  private final MembersInjector<Handler> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<BaiduLocator> locatorProvider;

  public LocationRequestQueueMembersInjector(
      MembersInjector<Handler> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<BaiduLocator> locatorProvider) {
    // These asserts only apply when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locatorProvider != null;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public void injectMembers(LocationRequestQueue instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the two fields that enqueue and processNext depend on.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
    instance.locator = locatorProvider.get();
  }

  public static MembersInjector<LocationRequestQueue> create(
      MembersInjector<Handler> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<BaiduLocator> locatorProvider) {
    return new LocationRequestQueueMembersInjector(
        supertypeInjector, contextProvider, locatorProvider);
  }
}
