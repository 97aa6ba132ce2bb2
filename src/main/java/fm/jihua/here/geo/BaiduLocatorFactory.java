/*
 * Provides a new BaiduLocator on each get(), built with the no-argument constructor and then
 * filled by the members injector. The Handler it extends binds to the Looper of the thread that
 * calls get().
 */
package fm.jihua.here.geo;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BaiduLocatorFactory implements Factory<BaiduLocator> {
  private final MembersInjector<BaiduLocator> membersInjector;

  public BaiduLocatorFactory(MembersInjector<BaiduLocator> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BaiduLocator get() {
    BaiduLocator instance = new BaiduLocator();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BaiduLocator> create(MembersInjector<BaiduLocator> membersInjector) {
    return new BaiduLocatorFactory(membersInjector);
  }
}
