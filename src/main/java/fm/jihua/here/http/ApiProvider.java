package fm.jihua.here.http;

public final class ApiProvider implements a.a.a_2<HereApiClient> {
  private final a.a_2<HereApiClient> requestManagerProvider;
  
  public ApiProvider(a.a_2<HereApiClient> requestManagerProvider) {  
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
  }
  
  @Override
  public HereApiClient a() {  
    return newInstance();
  }
  
  /**
   * Every call builds a new HereApiClient, never a shared one, and hands it to
   * requestManagerProvider before returning it.
   */
  public HereApiClient newInstance() {  
    HereApiClient instance = new HereApiClient();
    requestManagerProvider.a(instance);
    return instance;
  }

  public static a.a.a_2<HereApiClient> create(a.a_2<HereApiClient> requestManagerProvider) {
    return new ApiProvider(requestManagerProvider);    
  }
}
