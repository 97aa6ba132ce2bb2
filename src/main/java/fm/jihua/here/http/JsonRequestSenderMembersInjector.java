package fm.jihua.here.http;

public final class JsonRequestSenderMembersInjector implements a.a_2<JsonRequestSender> {
  private final d.a.a_2<CommonParams> configProvider;
  
  public JsonRequestSenderMembersInjector(d.a.a_2<CommonParams> configProvider) {  
    assert configProvider != null;
    this.configProvider = configProvider;
  }
  
  @Override
  public void a(JsonRequestSender instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonParams = configProvider.a();
  }

  public static a.a_2<JsonRequestSender> create(d.a.a_2<CommonParams> configProvider) {    
      return new JsonRequestSenderMembersInjector(configProvider);
  }
}
