package fm.jihua.here.http;

public final class JsonRequestSenderProvider implements a.a.a_2<JsonRequestSender> {
  private final a.a_2<JsonRequestSender> jsonRequestSenderProvider;
  
  public JsonRequestSenderProvider(a.a_2<JsonRequestSender> jsonRequestSenderProvider) {  
    assert jsonRequestSenderProvider != null;
    this.jsonRequestSenderProvider = jsonRequestSenderProvider;
  }
  
  @Override
  public JsonRequestSender a() {  
    return newInstance();
  }
  
  /**
   * Every call constructs a new JsonRequestSender with its own OkHttpClient and passes it to
   * jsonRequestSenderProvider before returning it.
   */
  public JsonRequestSender newInstance() {  
    JsonRequestSender instance = new JsonRequestSender();
    jsonRequestSenderProvider.a(instance);
    return instance;
  }

  public static a.a.a_2<JsonRequestSender> create(a.a_2<JsonRequestSender> jsonRequestSenderProvider) {
    return new JsonRequestSenderProvider(jsonRequestSenderProvider);    
  }
}
