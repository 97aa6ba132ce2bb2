/*
 * Dagger factory returning the HereApp held by ApiModule, which is the same object on every call.
 * A module built with a null app makes get throw NullPointerException.
 */
package fm.jihua.here.inject.module;

import fm.jihua.here.app.HereApp;

public final class AppProvider implements dagger.internal.Factory<HereApp> {
  private final ApiModule module;

  public AppProvider(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public HereApp get() {
    HereApp result = module.getApp();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<HereApp> create(ApiModule module) {
    return new AppProvider(module);
  }
}
