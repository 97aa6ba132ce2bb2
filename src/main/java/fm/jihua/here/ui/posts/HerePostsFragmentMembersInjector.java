/*
 * Dagger members injector for HerePostsFragment. The static create() factory builds it from a
 * parent injector and two providers, and injectMembers fills the fragment's postListFactory and
 * apiService fields. Each provider's get() is called once per injection, so whether fragments
 * share instances depends on how the providers are scoped.
 */
package fm.jihua.here.ui.posts;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.ui.posts.cache.PostListCache;
import javax.inject.Provider;

public final class HerePostsFragmentMembersInjector implements
        MembersInjector<HerePostsFragment> {
  private final MembersInjector<BaseFragmentActivity> superInjector;
  private final Provider<PostListCache> postListFactoryProvider;
  private final Provider<HereApiClient> apiServiceProvider;

  public HerePostsFragmentMembersInjector(
      MembersInjector<BaseFragmentActivity> superInjector,
      Provider<PostListCache> postListFactoryProvider,
      Provider<HereApiClient> apiServiceProvider) {
    // These checks run only when Java assertions are enabled; with assertions off, a null argument
    // is stored as given.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert postListFactoryProvider != null;
    this.postListFactoryProvider = postListFactoryProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(HerePostsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, then the fragment's own two fields are set.
    superInjector.injectMembers(instance);
    instance.postListFactory = postListFactoryProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<HerePostsFragment> create(
      MembersInjector<BaseFragmentActivity> superInjector,
      Provider<PostListCache> postListFactoryProvider,
      Provider<HereApiClient> apiServiceProvider) {
    return new HerePostsFragmentMembersInjector(
        superInjector, postListFactoryProvider, apiServiceProvider);
  }
}
