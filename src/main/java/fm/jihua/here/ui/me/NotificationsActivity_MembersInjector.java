package fm.jihua.here.ui.me;

import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.database.MessageRepository;

/**
 * Sets NotificationsActivity.daoSession after the FrameToolbarActivity members have been injected.
 */
public final class NotificationsActivity_MembersInjector implements a.a_2<NotificationsActivity> {
  private final a.a_2<FrameToolbarActivity> supertypeInjector;
  private final d.a.a_2<MessageRepository> daoSessionProvider;

  public NotificationsActivity_MembersInjector(
      a.a_2<FrameToolbarActivity> supertypeInjector,
      d.a.a_2<MessageRepository> daoSessionProvider) {
    // These checks only run with assertions enabled. Otherwise a null provider is stored and fails
    // later, when a() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public void a(NotificationsActivity instance) {
    // A null target throws immediately rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then this class's field.
    supertypeInjector.a(instance);
    instance.daoSession = daoSessionProvider.a();
  }

  public static a.a_2<NotificationsActivity> create(
      a.a_2<FrameToolbarActivity> supertypeInjector,
      d.a.a_2<MessageRepository> daoSessionProvider) {  
      return new NotificationsActivity_MembersInjector(supertypeInjector, daoSessionProvider);
  }
}
