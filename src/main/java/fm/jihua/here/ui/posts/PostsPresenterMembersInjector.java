/*
 * Dagger members injector for PostsPresenter. It sets api from the HereApiClient provider and
 * loader from the LocationRequestQueue provider; no parent injector is involved.
 */
package fm.jihua.here.ui.posts;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.jihua.here.geo.LocationRequestQueue;
import fm.jihua.here.http.HereApiClient;

public final class PostsPresenterMembersInjector
  implements MembersInjector<PostsPresenter>
{
  private final Provider<HereApiClient> apiProvider;
  private final Provider<LocationRequestQueue> eventBusProvider;

  public PostsPresenterMembersInjector(Provider<HereApiClient> apiProvider, Provider<LocationRequestQueue> eventBusProvider)
  {
    // These asserts check the providers only when Java assertions are enabled.
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(PostsPresenter presenter)
  {
    // A null presenter throws NullPointerException before either provider is called.
    if (presenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    presenter.api = this.apiProvider.get();
    presenter.loader = this.eventBusProvider.get();
  }

  public static MembersInjector<PostsPresenter> create(Provider<HereApiClient> apiProvider, Provider<LocationRequestQueue> eventBusProvider)
  {
    return new PostsPresenterMembersInjector(apiProvider, eventBusProvider);
  }
}
