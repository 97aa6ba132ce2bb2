/*
 * Collects the one required ApiModule before DaggerAppComponent is built. The setter rejects null
 * at once, and build() fails if the setter was never called.
 */
package fm.jihua.here.di.component;

import fm.jihua.here.inject.module.ApiModule;

public final class AppComponentBuilder {
  ApiModule applicationModule;

  /**
   * Package-private, so code outside the package obtains it through DaggerAppComponent.builder().
   */
  AppComponentBuilder() {
  }

  public AppComponent build() {
    if (applicationModule == null) {
      throw new IllegalStateException("applicationModule must be set");
    }
    return new DaggerAppComponent(this);
  }

  public AppComponentBuilder applicationModule(ApiModule applicationModule) {
    if (applicationModule == null) {
      throw new NullPointerException("applicationModule");
    }
    this.applicationModule = applicationModule;
    return this;
  }
}
