package fm.jihua.here.ui.posts;

import dagger.MembersInjector;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

import javax.inject.Provider;

/**
 * Dagger injector for AddPostsActivity that fills in its API client and preferences.
 */
public final class AddPostsActivityMembersInjector
  implements MembersInjector<AddPostsActivity>
{
  private final MembersInjector<BaseActivity> appProvider;
  private final Provider<HereApiClient> httpProvider;
  private final Provider<UserManager> utilsProvider;

  public AddPostsActivityMembersInjector(MembersInjector<BaseActivity> paramAMembersInjector, Provider<HereApiClient> paramProvider1, Provider<UserManager> paramProvider2)
  {
    // These asserts run only when assertions are enabled. Otherwise null providers fail later, on
    // first use.
    assert (paramAMembersInjector != null);
    this.appProvider = paramAMembersInjector;
    assert (paramProvider1 != null);
    this.httpProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.utilsProvider = paramProvider2;
  }

  public static MembersInjector<AddPostsActivity> create(MembersInjector<BaseActivity> paramAMembersInjector, Provider<HereApiClient> paramProvider1, Provider<UserManager> paramProvider2)
  {
    return new AddPostsActivityMembersInjector(paramAMembersInjector, paramProvider1, paramProvider2);
  }

  @Override
  public void injectMembers(AddPostsActivity paramAddPostsActivity)
  {
    if (paramAddPostsActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base class members are injected first, then this class's own fields.
    this.appProvider.injectMembers(paramAddPostsActivity);
    paramAddPostsActivity.apiClient = this.httpProvider.get();
    paramAddPostsActivity.prefs = this.utilsProvider.get();
  }
}
