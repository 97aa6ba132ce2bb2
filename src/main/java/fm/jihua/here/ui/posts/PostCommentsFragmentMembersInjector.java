/*
 * Dagger members injector for PostCommentsFragment. It runs the BaseFragmentActivity injector and
 * then assigns the message repository, API client and user manager from their providers, with
 * create as a static factory equivalent to the constructor.
 */
package fm.jihua.here.ui.posts;

import javax.inject.Provider;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.UserManager;

public final class PostCommentsFragmentMembersInjector implements MembersInjector<PostCommentsFragment> {
  private final MembersInjector<BaseFragmentActivity> membersInjector;
  private final Provider<MessageRepository> postDatabaseProvider;
  private final Provider<HereApiClient> apiClientProvider;
  private final Provider<UserManager> userManagerProvider;

  public PostCommentsFragmentMembersInjector(MembersInjector<BaseFragmentActivity> membersInjector,
      Provider<MessageRepository> postDatabaseProvider,
      Provider<HereApiClient> apiClientProvider,
      Provider<UserManager> userManagerProvider) {  
    // These asserts run only when assertions are enabled, so null providers are otherwise not
    // caught here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert postDatabaseProvider != null;
    this.postDatabaseProvider = postDatabaseProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override public void injectMembers(PostCommentsFragment instance) {
    // A null instance fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so the assignments below take precedence for any shared field.
    membersInjector.injectMembers(instance);
    // postDatabaseProvider fills messageRepository and userManagerProvider fills sessionManager;
    // each get call follows the provider's scope.
    instance.messageRepository = postDatabaseProvider.get();
    instance.apiClient = apiClientProvider.get();
    instance.sessionManager = userManagerProvider.get();
  }

  public static MembersInjector<PostCommentsFragment> create(
      MembersInjector<BaseFragmentActivity> membersInjector,
      Provider<MessageRepository> postDatabaseProvider,
      Provider<HereApiClient> apiClientProvider,
      Provider<UserManager> userManagerProvider) {  
    return new PostCommentsFragmentMembersInjector(membersInjector, postDatabaseProvider, apiClientProvider, userManagerProvider);
  }
}
