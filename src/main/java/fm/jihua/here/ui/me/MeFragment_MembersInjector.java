package fm.jihua.here.ui.me;

import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.ui.widget.BaseTabFragment;
import fm.jihua.here.utils.UserManager;

/**
 * Sets api, messageStore and userManager on MeFragment after the BaseTabFragment members have been
 * injected.
 */
public final class MeFragment_MembersInjector implements a.a_2<MeFragment> {
  private final a.a_2<BaseTabFragment> supertypeInjector;
  private final d.a.a_2<HereApiClient> apiServiceProvider;
  private final d.a.a_2<MessageRepository> daoSessionProvider;
  private final d.a.a_2<UserManager> userStoreProvider;

  public MeFragment_MembersInjector(
      a.a_2<BaseTabFragment> supertypeInjector,
      d.a.a_2<HereApiClient> apiServiceProvider,
      d.a.a_2<MessageRepository> daoSessionProvider,
      d.a.a_2<UserManager> userStoreProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider is kept and fails
    // when a() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void a(MeFragment instance) {
    // A null target throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    instance.api = apiServiceProvider.a();
    // The provider named daoSessionProvider fills the field messageStore.
    instance.messageStore = daoSessionProvider.a();
    instance.userManager = userStoreProvider.a();
  }

  public static a.a_2<MeFragment> create(
      a.a_2<BaseTabFragment> supertypeInjector,
      d.a.a_2<HereApiClient> apiServiceProvider,
      d.a.a_2<MessageRepository> daoSessionProvider,
      d.a.a_2<UserManager> userStoreProvider) {  
      return new MeFragment_MembersInjector(supertypeInjector, apiServiceProvider, daoSessionProvider, userStoreProvider);
  }
}
