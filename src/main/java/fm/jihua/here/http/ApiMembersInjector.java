package fm.jihua.here.http;

import fm.jihua.here.utils.UserManager;

public final class ApiMembersInjector implements a.a_2<HereApiClient> {
  private final d.a.a_2<HereService> httpServiceProvider;
  private final d.a.a_2<UserManager> userManagerProvider;
  
  public ApiMembersInjector(d.a.a_2<HereService> httpServiceProvider, d.a.a_2<UserManager> userManagerProvider) {  
    assert httpServiceProvider != null;
    this.httpServiceProvider = httpServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }
  
  @Override
  public void a(HereApiClient instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = httpServiceProvider.a();
    instance.userStore = userManagerProvider.a();
  }

  public static a.a_2<HereApiClient> create(d.a.a_2<HereService> httpServiceProvider, d.a.a_2<UserManager> userManagerProvider) {
      return new ApiMembersInjector(httpServiceProvider, userManagerProvider);      
  }
}
