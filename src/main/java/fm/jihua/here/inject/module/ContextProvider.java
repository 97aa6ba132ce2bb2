/*
 * Dagger factory returning the module's HereApp typed as Context, the same object on each call; a
 * null value makes get throw NullPointerException.
 */
package fm.jihua.here.inject.module;

import android.content.Context;

public final class ContextProvider implements dagger.internal.Factory<Context> {
  private final ApiModule module;

  public ContextProvider(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {
    Context result = module.getContext();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<Context> create(ApiModule module) {
    return new ContextProvider(module);
  }
}
