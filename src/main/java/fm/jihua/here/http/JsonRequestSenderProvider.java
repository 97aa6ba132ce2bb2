/*
 * Creates JsonRequestSender instances by calling the plain constructor and then running the
 * members injector, so commonParams is filled in before the sender is returned.
 */
package fm.jihua.here.http;

public final class JsonRequestSenderProvider implements dagger.internal.Factory<JsonRequestSender> {
  private final dagger.MembersInjector<JsonRequestSender> jsonRequestSenderProvider;
  
  public JsonRequestSenderProvider(dagger.MembersInjector<JsonRequestSender> jsonRequestSenderProvider) {  
    assert jsonRequestSenderProvider != null;
    this.jsonRequestSenderProvider = jsonRequestSenderProvider;
  }
  
  @Override
  public JsonRequestSender get() {  
    // No caching: every get yields a new sender, each with its own OkHttpClient field.
    return newInstance();
  }
  
  public JsonRequestSender newInstance() {  
    JsonRequestSender instance = new JsonRequestSender();
    jsonRequestSenderProvider.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<JsonRequestSender> create(dagger.MembersInjector<JsonRequestSender> jsonRequestSenderProvider) {
    return new JsonRequestSenderProvider(jsonRequestSenderProvider);    
  }
}
