package fm.jihua.here.ui.posts.views;

import android.widget.LinearLayout;

import fm.jihua.here.http.HereApiClient;

/**
 * Injects a VoteLayout by running the LinearLayout members injection first and then setting
 * voteService.
 */
public final class VoteLayout_MembersInjector implements a.a_2<VoteLayout> {
  private final a.a_2<LinearLayout> supertypeInjector;
  private final d.a.a_2<HereApiClient> voteServiceProvider;

  public VoteLayout_MembersInjector(a.a_2<LinearLayout> supertypeInjector, d.a.a_2<HereApiClient> voteServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert voteServiceProvider != null;
    this.voteServiceProvider = voteServiceProvider;
  }

  @Override
  public void a(VoteLayout instance) {
    // A null target is rejected with an exception, never skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    // The provider is asked again on every injection.
    instance.voteService = voteServiceProvider.a();
  }

  public static a.a_2<VoteLayout> create(a.a_2<LinearLayout> supertypeInjector, d.a.a_2<HereApiClient> voteServiceProvider) {
    return new VoteLayout_MembersInjector(supertypeInjector, voteServiceProvider);
  }
}
