/*
 * Fills the service and userStore fields of an already constructed HereApiClient from two
 * providers. ApiProvider runs it on each new client before handing the client out.
 */
package fm.jihua.here.http;

import fm.jihua.here.utils.UserManager;

public final class ApiMembersInjector implements dagger.MembersInjector<HereApiClient> {
  private final javax.inject.Provider<HereService> httpServiceProvider;
  private final javax.inject.Provider<UserManager> userManagerProvider;
  
  public ApiMembersInjector(javax.inject.Provider<HereService> httpServiceProvider, javax.inject.Provider<UserManager> userManagerProvider) {  
    // These asserts run only when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException inside injectMembers.
    assert httpServiceProvider != null;
    this.httpServiceProvider = httpServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }
  
  @Override
  public void injectMembers(HereApiClient instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again, so whether clients share one HereService or
    // UserManager depends on how those providers are scoped.
    instance.service = httpServiceProvider.get();
    instance.userStore = userManagerProvider.get();
  }

  public static dagger.MembersInjector<HereApiClient> create(javax.inject.Provider<HereService> httpServiceProvider, javax.inject.Provider<UserManager> userManagerProvider) {
      return new ApiMembersInjector(httpServiceProvider, userManagerProvider);      
  }
}
