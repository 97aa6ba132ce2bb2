/*
 * Creates a LocationRequestQueue with the no-argument constructor, so its Handler binds to the
 * calling thread's Looper, then lets the members injector set context and locator. Each get()
 * returns a new queue.
 */
package fm.jihua.here.geo;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocationRequestQueueFactory implements Factory<LocationRequestQueue> {
  private final MembersInjector<LocationRequestQueue> membersInjector;

  public LocationRequestQueueFactory(MembersInjector<LocationRequestQueue> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LocationRequestQueue get() {
    LocationRequestQueue instance = new LocationRequestQueue();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocationRequestQueue> create(
      MembersInjector<LocationRequestQueue> membersInjector) {
    return new LocationRequestQueueFactory(membersInjector);
  }
}
