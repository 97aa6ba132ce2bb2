/*
 * Sets JsonRequestSender.commonParams from a provider. JsonRequestSenderProvider applies it to
 * every new sender, so buildUrl finds the field already set.
 */
package fm.jihua.here.http;

public final class JsonRequestSenderMembersInjector implements dagger.MembersInjector<JsonRequestSender> {
  private final javax.inject.Provider<CommonParams> configProvider;
  
  public JsonRequestSenderMembersInjector(javax.inject.Provider<CommonParams> configProvider) {  
    assert configProvider != null;
    this.configProvider = configProvider;
  }
  
  @Override
  public void injectMembers(JsonRequestSender instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Looks the value up again for each injection, so whether senders share one CommonParams
    // depends on the provider's scope.
    instance.commonParams = configProvider.get();
  }

  public static dagger.MembersInjector<JsonRequestSender> create(javax.inject.Provider<CommonParams> configProvider) {    
      return new JsonRequestSenderMembersInjector(configProvider);
  }
}
