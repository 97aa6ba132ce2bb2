/*
 * Dagger members injector for AddPostsActivity. It first runs the BaseActivity supertype injector
 * on the instance, then fills the activity's apiClient and prefs fields from the two providers.
 */
package fm.jihua.here.ui.posts;

import dagger.MembersInjector;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

import javax.inject.Provider;

public final class AddPostsActivityMembersInjector
  implements MembersInjector<AddPostsActivity>
{
  private final MembersInjector<BaseActivity> appProvider;
  private final Provider<HereApiClient> httpProvider;
  private final Provider<UserManager> utilsProvider;

  public AddPostsActivityMembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<HereApiClient> apiClientProvider, Provider<UserManager> userManagerProvider)
  {
    // These asserts check only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert (supertypeInjector != null);
    this.appProvider = supertypeInjector;
    assert (apiClientProvider != null);
    this.httpProvider = apiClientProvider;
    assert (userManagerProvider != null);
    this.utilsProvider = userManagerProvider;
  }

  public static MembersInjector<AddPostsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<HereApiClient> apiClientProvider, Provider<UserManager> userManagerProvider)
  {
    return new AddPostsActivityMembersInjector(supertypeInjector, apiClientProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(AddPostsActivity instance)
  {
    // A null instance is rejected before the supertype injector or any provider is called.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The supertype runs first, so BaseActivity's fields are set before this class's two fields;
    // each field gets whatever the provider's get() returns at this moment.
    this.appProvider.injectMembers(instance);
    instance.apiClient = this.httpProvider.get();
    instance.prefs = this.utilsProvider.get();
  }
}
