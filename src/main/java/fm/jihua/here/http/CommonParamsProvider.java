/*
 * Dagger factory that creates a new CommonParams on each get and runs the injector on it before
 * returning it, so the fields buildParams reads are set first.
 */
package fm.jihua.here.http;

public final class CommonParamsProvider implements dagger.internal.Factory<CommonParams> {
  private final dagger.MembersInjector<CommonParams> injector;

  public CommonParamsProvider(dagger.MembersInjector<CommonParams> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override public CommonParams get() {
    // A new instance on each call; nothing is cached here.
    CommonParams result = new CommonParams();
    injector.injectMembers(result);
    return result;
  }

  public static dagger.internal.Factory<CommonParams> create(dagger.MembersInjector<CommonParams> injector) {
    return new CommonParamsProvider(injector);
  }
}
