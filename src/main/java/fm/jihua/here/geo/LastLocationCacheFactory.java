/*
 * Returns a new LastLocationCache on each get(), filled by its members injector. Every instance
 * reads the same preferences file, so separate instances still share the cached fix.
 */
package fm.jihua.here.geo;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LastLocationCacheFactory implements Factory<LastLocationCache> {
  private final MembersInjector<LastLocationCache> membersInjector;

  public LastLocationCacheFactory(MembersInjector<LastLocationCache> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LastLocationCache get() {
    LastLocationCache instance = new LastLocationCache();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LastLocationCache> create(
      MembersInjector<LastLocationCache> membersInjector) {
    return new LastLocationCacheFactory(membersInjector);
  }
}
