package fm.jihua.here.ui.discovery;

import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.ui.widget.BaseTabFragment;

public final class DiscoveryFragmentInjector implements a.a_2<DiscoveryFragment> {
  private final a.a_2<BaseTabFragment> membersInjector;
  private final d.a.a_2<HereApiClient> apiServiceProvider;
  private final d.a.a_2<MessageRepository> databaseProvider;

  /**
   * These asserts only run when assertions are enabled. Otherwise a null provider surfaces later,
   * during injection.
   */
  public DiscoveryFragmentInjector(a.a_2<BaseTabFragment> membersInjector, d.a.a_2<HereApiClient> apiServiceProvider, d.a.a_2<MessageRepository> databaseProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void a(DiscoveryFragment instance) {
    // Rejects null explicitly, because the constructor asserts may not run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own two fields.
    membersInjector.a(instance);
    instance.apiService = apiServiceProvider.a();
    instance.database = databaseProvider.a();
  }

  public static a.a_2<DiscoveryFragment> create(a.a_2<BaseTabFragment> membersInjector, d.a.a_2<HereApiClient> apiServiceProvider, d.a.a_2<MessageRepository> databaseProvider) {  
      return new DiscoveryFragmentInjector(membersInjector, apiServiceProvider, databaseProvider);
  }
}
