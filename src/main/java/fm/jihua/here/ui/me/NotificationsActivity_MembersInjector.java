/*
 * Fills the injectable fields of a NotificationsActivity. After the FrameToolbarActivity injector
 * sets the inherited fields, one MessageRepository is taken from its provider and assigned to
 * daoSession, which the activity reads before its first database query.
 */
package fm.jihua.here.ui.me;

import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.database.MessageRepository;

public final class NotificationsActivity_MembersInjector implements dagger.MembersInjector<NotificationsActivity> {
  private final dagger.MembersInjector<FrameToolbarActivity> supertypeInjector;
  private final javax.inject.Provider<MessageRepository> daoSessionProvider;

  public NotificationsActivity_MembersInjector(
      dagger.MembersInjector<FrameToolbarActivity> supertypeInjector,
      javax.inject.Provider<MessageRepository> daoSessionProvider) {
    // These checks only run with assertions enabled. Otherwise a null provider is stored and fails
    // later, when get() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // A null target is rejected with a NullPointerException before either the supertype injector
    // or the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.daoSession = daoSessionProvider.get();
  }

  /**
   * Static factory that only forwards both arguments to the constructor.
   */
  public static dagger.MembersInjector<NotificationsActivity> create(
      dagger.MembersInjector<FrameToolbarActivity> supertypeInjector,
      javax.inject.Provider<MessageRepository> daoSessionProvider) {  
      return new NotificationsActivity_MembersInjector(supertypeInjector, daoSessionProvider);
  }
}
