/*
 * Dagger members injector for UserNameEditView. injectMembers first runs the LinearLayout
 * supertype's injector and then fills hereService from its provider. create is a static factory
 * that calls the same constructor. A null instance throws NullPointerException. The constructor's
 * null checks are asserts, which run only when assertions are enabled.
 */
package fm.jihua.here.ui.posts.views;

import android.widget.LinearLayout;

import dagger.MembersInjector;

import fm.jihua.here.http.HereService;

import javax.inject.Provider;

public final class UserNameEditViewMembersInjector implements MembersInjector<UserNameEditView> {
  private final MembersInjector<LinearLayout> linearLayoutInjector;
  private final Provider<HereService> hereServiceProvider;

  public UserNameEditViewMembersInjector(
      MembersInjector<LinearLayout> linearLayoutInjector,
      Provider<HereService> hereServiceProvider) {
    assert linearLayoutInjector != null;
    this.linearLayoutInjector = linearLayoutInjector;
    assert hereServiceProvider != null;
    this.hereServiceProvider = hereServiceProvider;
  }

  @Override
  public void injectMembers(UserNameEditView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected before the subclass field.
    linearLayoutInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a shared instance depends on the
    // provider's binding.
    instance.hereService = hereServiceProvider.get();
  }

  public static MembersInjector<UserNameEditView> create(
      MembersInjector<LinearLayout> linearLayoutInjector,
      Provider<HereService> hereServiceProvider) {
    return new UserNameEditViewMembersInjector(linearLayoutInjector, hereServiceProvider);
  }
}
