package fm.jihua.here.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.jihua.here.app.StateHolder;
import fm.jihua.here.http.HereApiClient;

public final class BindSchoolPop_MembersInjector implements MembersInjector<BindSchoolPop> {
  private final Provider<StateHolder> schoolSettingsProvider;
  private final Provider<HereApiClient> schoolApiProvider;

  public BindSchoolPop_MembersInjector(Provider<StateHolder> schoolSettingsProvider,
      Provider<HereApiClient> schoolApiProvider) {
    assert schoolSettingsProvider != null;
    this.schoolSettingsProvider = schoolSettingsProvider;
    assert schoolApiProvider != null;
    this.schoolApiProvider = schoolApiProvider;
  }

  @Override
  public void injectMembers(BindSchoolPop instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.schoolSettings = schoolSettingsProvider.get();
    instance.schoolApi = schoolApiProvider.get();
  }

  public static MembersInjector<BindSchoolPop> create(Provider<StateHolder> schoolSettingsProvider,
      Provider<HereApiClient> schoolApiProvider) {
    return new BindSchoolPop_MembersInjector(schoolSettingsProvider, schoolApiProvider);
  }
}
