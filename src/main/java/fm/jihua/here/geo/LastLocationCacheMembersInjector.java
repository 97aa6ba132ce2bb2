/*
 * Sets LastLocationCache's context from the provider. There is no supertype injector, because the
 * cache extends Object directly.
 */
package fm.jihua.here.geo;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LastLocationCacheMembersInjector implements MembersInjector<LastLocationCache> {
  private final Provider<Context> contextProvider;

  public LastLocationCacheMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(LastLocationCache instance) {
    // Null is rejected up front, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static MembersInjector<LastLocationCache> create(Provider<Context> contextProvider) {
    return new LastLocationCacheMembersInjector(contextProvider);
  }
}
