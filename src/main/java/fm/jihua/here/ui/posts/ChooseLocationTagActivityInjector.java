/*
 * Fills the injectable fields of a ChooseLocationTagActivity. injectMembers first runs the
 * supplied BaseActivity injector on the target, then takes one HereApiClient and one BaiduLocator
 * from the two providers and stores them in apiService and userLocation. create is a static
 * factory that only calls the constructor.
 */
package fm.jihua.here.ui.posts;

import dagger.MembersInjector;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.http.HereApiClient;
import javax.inject.Provider;

public final class ChooseLocationTagActivityInjector implements MembersInjector<ChooseLocationTagActivity> {
	private final MembersInjector<BaseActivity> memberInjector;
	private final Provider<HereApiClient> httpProvider;
	private final Provider<BaiduLocator> dataProvider;

	/**
	 * The asserts only act when assertions are enabled, so otherwise a null argument is stored as
	 * is and fails later in injectMembers.
	 */
	public ChooseLocationTagActivityInjector(MembersInjector<BaseActivity> memberInjector, Provider<HereApiClient> httpProvider, Provider<BaiduLocator> dataProvider) {
		assert memberInjector != null;
		this.memberInjector = memberInjector;
		assert httpProvider != null;
		this.httpProvider = httpProvider;
		assert dataProvider != null;
		this.dataProvider = dataProvider;
	}

	@Override
	public void injectMembers(ChooseLocationTagActivity target) {
		if (target == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class fields are injected before the subclass fields, so whatever the BaseActivity
		// injector sets is already in place when the two providers are called.
		memberInjector.injectMembers(target);
		target.apiService = httpProvider.get();
		target.userLocation = dataProvider.get();
	}

	public static MembersInjector<ChooseLocationTagActivity> create(MembersInjector<BaseActivity> memberInjector, Provider<HereApiClient> httpProvider, Provider<BaiduLocator> dataProvider) {
		return new ChooseLocationTagActivityInjector(memberInjector, httpProvider, dataProvider);
	}
}
