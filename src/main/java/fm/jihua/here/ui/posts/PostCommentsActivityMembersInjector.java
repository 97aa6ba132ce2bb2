/*
 * Dagger members injector that fills the injectable fields of a PostCommentsActivity. It first
 * runs the BaseActivity injector for inherited fields, then assigns the API client, post list
 * cache, location request queue and message repository, each taken from its Provider on every
 * injection. The static create method builds the same injector as the constructor.
 */
package fm.jihua.here.ui.posts;

import javax.inject.Provider;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.geo.LocationRequestQueue;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.ui.posts.cache.PostListCache;

public final class PostCommentsActivityMembersInjector implements MembersInjector<PostCommentsActivity> {
  private final MembersInjector<BaseActivity> membersInjector;
  private final Provider<HereApiClient> apiClientProvider;
  private final Provider<PostListCache> postListFactoryProvider;
  private final Provider<LocationRequestQueue> commentServiceProvider;
  private final Provider<MessageRepository> postDatabaseProvider;

  public PostCommentsActivityMembersInjector(MembersInjector<BaseActivity> membersInjector,
      Provider<HereApiClient> apiClientProvider,
      Provider<PostListCache> postListFactoryProvider,
      Provider<LocationRequestQueue> commentServiceProvider,
      Provider<MessageRepository> postDatabaseProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces only
    // when injection dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert postListFactoryProvider != null;
    this.postListFactoryProvider = postListFactoryProvider;
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;
    assert postDatabaseProvider != null;
    this.postDatabaseProvider = postDatabaseProvider;
  }

  @Override public void injectMembers(PostCommentsActivity instance) {
    // A null instance fails at once with an explicit message, before the base injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so any field also set below ends up with the subclass
    // value.
    membersInjector.injectMembers(instance);
    // Whether get returns a new or a shared instance depends on the provider's scope.
    instance.apiClient = apiClientProvider.get();
    instance.postListFactory = postListFactoryProvider.get();
    instance.commentService = commentServiceProvider.get();
    instance.postDatabase = postDatabaseProvider.get();
  }

  public static MembersInjector<PostCommentsActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<HereApiClient> apiClientProvider,
      Provider<PostListCache> postListFactoryProvider,
      Provider<LocationRequestQueue> commentServiceProvider,
      Provider<MessageRepository> postDatabaseProvider) {  
    return new PostCommentsActivityMembersInjector(membersInjector, apiClientProvider, postListFactoryProvider, commentServiceProvider, postDatabaseProvider);
  }
}
