/*
 * Dagger members injector for PostsListPagerFragment. It runs the BaseTabFragment injector, then
 * takes one instance from each of three providers into the fragment's fields. Parameter names
 * differ from the types they carry, so go by the assignments: StateHolder goes to appSession,
 * LocationRequestQueue to requestManager, and BaiduLocator to networkState.
 */
package fm.jihua.here.ui.posts;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.jihua.here.app.StateHolder;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.geo.LocationRequestQueue;
import fm.jihua.here.ui.widget.BaseTabFragment;

public final class PostsListPagerFragmentMembersInjector implements MembersInjector<PostsListPagerFragment> {
    private final MembersInjector<BaseTabFragment> widgetProvider;
    private final Provider<StateHolder> appProvider;
    private final Provider<LocationRequestQueue> eventBusProvider;
    private final Provider<BaiduLocator> cacheProvider;

    public PostsListPagerFragmentMembersInjector(MembersInjector<BaseTabFragment> widgetProvider,
                                                 Provider<StateHolder> appProvider,
                                                 Provider<LocationRequestQueue> eventBusProvider,
                                                 Provider<BaiduLocator> cacheProvider)
    {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // accepted here and throws only when injectMembers calls get on it.
        assert (widgetProvider != null);
        this.widgetProvider = widgetProvider;
        assert (appProvider != null);
        this.appProvider = appProvider;
        assert (eventBusProvider != null);
        this.eventBusProvider = eventBusProvider;
        assert (cacheProvider != null);
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void injectMembers(PostsListPagerFragment fragment)
    {
        // A null fragment throws before the parent injector or any provider runs.
        if (fragment == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // BaseTabFragment's own members are injected before the three fields below are set.
        this.widgetProvider.injectMembers(fragment);
        fragment.appSession = this.appProvider.get();
        fragment.requestManager = this.eventBusProvider.get();
        fragment.networkState = this.cacheProvider.get();
    }

    public static MembersInjector<PostsListPagerFragment> create(MembersInjector<BaseTabFragment> widgetProvider, Provider<StateHolder> appProvider, Provider<LocationRequestQueue> eventBusProvider, Provider<BaiduLocator> cacheProvider)
    {
        return new PostsListPagerFragmentMembersInjector(widgetProvider, appProvider, eventBusProvider, cacheProvider);
    }
}
