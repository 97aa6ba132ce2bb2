package fm.jihua.here.http;

public final class CommonParamsProvider implements a.a.a_2<CommonParams> {
  private final a.a_2<CommonParams> injector;

  public CommonParamsProvider(a.a_2<CommonParams> injector) {
    assert injector != null;
    this.injector = injector;
  }

  /**
   * Returns a new CommonParams on every call, with its fields filled by the injector before it is
   * handed out.
   */
  @Override public CommonParams a() {
    CommonParams result = new CommonParams();
    injector.a(result);
    return result;
  }

  public static a.a.a_2<CommonParams> create(a.a_2<CommonParams> injector) {
    return new CommonParamsProvider(injector);
  }
}
