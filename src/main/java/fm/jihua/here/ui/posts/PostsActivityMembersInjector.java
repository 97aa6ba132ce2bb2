/*
 * Dagger members injector for PostsActivity. It first runs the BaseActivity injector on the
 * instance, then fills apiService from the HereApiClient provider.
 */
package fm.jihua.here.ui.posts;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.HereApiClient;

public final class PostsActivityMembersInjector implements MembersInjector<PostsActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<HereApiClient> apiProvider;

  public PostsActivityMembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<HereApiClient> apiProvider)
  {
    assert (parentInjector != null);
    this.parentInjector = parentInjector;
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(PostsActivity activity)
  {
    // A null target is rejected with NullPointerException before any provider is touched.
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Parent injection runs first so BaseActivity's fields are set before the subclass field.
    this.parentInjector.injectMembers(activity);
    activity.apiService = this.apiProvider.get();
  }

  public static MembersInjector<PostsActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<HereApiClient> apiProvider)
  {
    return new PostsActivityMembersInjector(parentInjector, apiProvider);
  }
}
