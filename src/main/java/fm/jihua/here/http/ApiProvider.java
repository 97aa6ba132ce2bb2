/*
 * Builds HereApiClient instances. newInstance calls the no-argument constructor, then passes the
 * object to the members injector, so its fields are set before any caller sees it.
 */
package fm.jihua.here.http;

public final class ApiProvider implements dagger.internal.Factory<HereApiClient> {
  private final dagger.MembersInjector<HereApiClient> requestManagerProvider;
  
  public ApiProvider(dagger.MembersInjector<HereApiClient> requestManagerProvider) {  
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
  }
  
  @Override
  public HereApiClient get() {  
    // No caching here: every get returns a fresh client, and any sharing has to come from whatever
    // wraps this factory.
    return newInstance();
  }
  
  public HereApiClient newInstance() {  
    HereApiClient instance = new HereApiClient();
    requestManagerProvider.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<HereApiClient> create(dagger.MembersInjector<HereApiClient> requestManagerProvider) {
    return new ApiProvider(requestManagerProvider);    
  }
}
