/*
 * Dagger members injector for StickerFragment. injectMembers throws NullPointerException for a
 * null instance. Otherwise it runs the BaseFragmentActivity injector first, so inherited fields
 * are filled, and then sets service from the provider. The constructor's asserts check the
 * arguments only when assertions are enabled.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.http.HereApiClient;

import javax.inject.Provider;

public final class StickerFragmentFactory implements MembersInjector<StickerFragment> {
    private final MembersInjector<BaseFragmentActivity> baseInjector;
    private final Provider<HereApiClient> apiServiceProvider;

    public StickerFragmentFactory(MembersInjector<BaseFragmentActivity> baseInjector, Provider<HereApiClient> apiServiceProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override public void injectMembers(StickerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // The provider is asked on every injection, so whether fragments share one client depends
        // on how the provider is scoped.
        instance.service = apiServiceProvider.get();
    }

    public static MembersInjector<StickerFragment> create(MembersInjector<BaseFragmentActivity> baseInjector, Provider<HereApiClient> apiServiceProvider) {
        return new StickerFragmentFactory(baseInjector, apiServiceProvider);
    }
}
