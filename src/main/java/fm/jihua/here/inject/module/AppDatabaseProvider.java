/*
 * Dagger factory that returns module.getDatabase(); because that method constructs a repository on
 * each call, every get yields a new MessageRepository. A null result is rejected with a
 * NullPointerException.
 */
package fm.jihua.here.inject.module;

import fm.jihua.here.database.MessageRepository;

public final class AppDatabaseProvider implements dagger.internal.Factory<MessageRepository> {
  private final ApiModule module;

  public AppDatabaseProvider(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public MessageRepository get() {
    MessageRepository result = module.getDatabase();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<MessageRepository> create(ApiModule module) {
    return new AppDatabaseProvider(module);
  }
}
