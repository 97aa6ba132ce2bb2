/*
 * Dagger members injector for StickerPagerFragment, created through create. injectMembers throws
 * NullPointerException for a null instance. Otherwise it delegates to the BaseFragmentActivity
 * injector and then assigns service from the provider, which loadStickerGroups needs for its first
 * request. The constructor's asserts run only when assertions are enabled.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.http.HereApiClient;

import javax.inject.Provider;

public final class StickerPagerFragmentFactory implements MembersInjector<StickerPagerFragment> {
    private final MembersInjector<BaseFragmentActivity> baseInjector;
    private final Provider<HereApiClient> apiServiceProvider;

    public StickerPagerFragmentFactory(MembersInjector<BaseFragmentActivity> baseInjector, Provider<HereApiClient> apiServiceProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override public void injectMembers(StickerPagerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        instance.service = apiServiceProvider.get();
    }

    public static MembersInjector<StickerPagerFragment> create(MembersInjector<BaseFragmentActivity> baseInjector, Provider<HereApiClient> apiServiceProvider) {
        return new StickerPagerFragmentFactory(baseInjector, apiServiceProvider);
    }
}
