/*
 * Dagger members injector for VoteLayout. It runs the LinearLayout supertype injector first and
 * then fills voteService from its provider, and create builds it from those two dependencies.
 */
package fm.jihua.here.ui.posts.views;

import android.widget.LinearLayout;

import fm.jihua.here.http.HereApiClient;

public final class VoteLayout_MembersInjector implements dagger.MembersInjector<VoteLayout> {
  private final dagger.MembersInjector<LinearLayout> supertypeInjector;
  private final javax.inject.Provider<HereApiClient> voteServiceProvider;

  public VoteLayout_MembersInjector(dagger.MembersInjector<LinearLayout> supertypeInjector, javax.inject.Provider<HereApiClient> voteServiceProvider) {
    // assert only runs when assertions are enabled; otherwise null dependencies pass through here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert voteServiceProvider != null;
    this.voteServiceProvider = voteServiceProvider;
  }

  @Override
  public void injectMembers(VoteLayout instance) {
    // A null instance fails fast with an explicit NullPointerException before any injection takes
    // place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection; whether that returns a shared client depends on how the
    // provider is scoped.
    instance.voteService = voteServiceProvider.get();
  }

  public static dagger.MembersInjector<VoteLayout> create(dagger.MembersInjector<LinearLayout> supertypeInjector, javax.inject.Provider<HereApiClient> voteServiceProvider) {
    return new VoteLayout_MembersInjector(supertypeInjector, voteServiceProvider);
  }
}
