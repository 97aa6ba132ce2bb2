/*
 * Declares the field-injection entry points of the app's object graph, with one inject overload
 * for each application, receiver, presenter, activity, fragment or view class. A caller passes
 * itself and gets its injectable members filled. DaggerAppComponent implements each overload by
 * handing the object to an injector it built once at construction, and
 * ComponentProvider.getComponent() returns the instance HereApp holds. Overloads are picked at
 * compile time from the argument's static type. A class with no matching overload either fails to
 * compile or, if it extends a listed class, gets only that class's injection.
 */
package fm.jihua.here.di.component;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.receiver.GetuiPushReceiver;
import fm.jihua.here.ui.discovery.DiscoveryFragment;
import fm.jihua.here.ui.main.BindSchoolPop;
import fm.jihua.here.ui.main.GuideActivity;
import fm.jihua.here.ui.main.KeyLocationView;
import fm.jihua.here.ui.main.LocationFailedActivity;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.main.NewGuideActivity;
import fm.jihua.here.ui.main.SplashActivity;
import fm.jihua.here.ui.me.BindSchoolResultActivity;
import fm.jihua.here.ui.me.MeFragment;
import fm.jihua.here.ui.me.NotificationsActivity;
import fm.jihua.here.ui.me.PortalActivity;
import fm.jihua.here.ui.posts.AddPostsActivity;
import fm.jihua.here.ui.posts.ChooseLocationTagActivity;
import fm.jihua.here.ui.posts.EditLocationTagActivity;
import fm.jihua.here.ui.posts.HerePostsFragment;
import fm.jihua.here.ui.posts.PostCommentsActivity;
import fm.jihua.here.ui.posts.PostCommentsFragment;
import fm.jihua.here.ui.posts.PostsActivity;
import fm.jihua.here.ui.posts.PostsListPagerFragment;
import fm.jihua.here.ui.posts.PostsPresenter;
import fm.jihua.here.ui.posts.photo.sticker.StickerFragment;
import fm.jihua.here.ui.posts.photo.sticker.StickerPagerFragment;
import fm.jihua.here.ui.posts.views.UserNameEditView;
import fm.jihua.here.ui.posts.views.VoteLayout;
import fm.jihua.here.ui.setting.IntegralRuleActivity;
import fm.jihua.here.ui.setting.SettingActivity;
import fm.jihua.here.ui.setting.SyncInputSecurityCodeActivity;
import fm.jihua.here.ui.setting.SyncMobileInputActivity;
import fm.jihua.here.ui.setting.SyncSettingActivity;

public interface AppComponent {

    /**
     * The application object is injected through this same interface, from the user manager,
     * request sender and message repository providers.
     */
    void inject(HereApp hereApp);

    void inject(RouteActivity routeActivity);

    void inject(MainActivity mainActivity);

    void inject(NotificationsActivity notificationsActivity);

    /**
     * A broadcast receiver is also a target; its injector takes the message repository, API
     * client, user manager and app providers.
     */
    void inject(GetuiPushReceiver getuiPushReceiver);

    void inject(PostsPresenter postsPresenter);

    void inject(VoteLayout voteLayout);

    void inject(SyncInputSecurityCodeActivity syncInputSecurityCodeActivity);

    void inject(SyncMobileInputActivity syncMobileInputActivity);

    void inject(SplashActivity splashActivity);

    void inject(PortalActivity portalActivity);

    void inject(SettingActivity settingActivity);

    void inject(PostsActivity postsActivity);

    void inject(BindSchoolResultActivity bindSchoolResultActivity);

    void inject(AddPostsActivity addPostsActivity);

    void inject(PostCommentsActivity postCommentsActivity);

    void inject(DiscoveryFragment discoveryFragment);

    void inject(MeFragment meFragment);

    void inject(BindSchoolPop bindSchoolPop);

    void inject(KeyLocationView keyLocationView);

    void inject(IntegralRuleActivity integralRuleActivity);

    void inject(SyncSettingActivity syncSettingActivity);

    void inject(PostsListPagerFragment postsListPagerFragment);

    void inject(StickerPagerFragment stickerPagerFragment);

    void inject(StickerFragment stickerFragment);

    void inject(PostCommentsFragment postCommentsFragment);

    void inject(HerePostsFragment herePostsFragment);

    void inject(ChooseLocationTagActivity chooseLocationTagActivity);

    void inject(EditLocationTagActivity editLocationTagActivity);

    void inject(GuideActivity guideActivity);

    void inject(LocationFailedActivity locationFailedActivity);

    void inject(NewGuideActivity newGuideActivity);

    /**
     * Its implementation draws on HereService rather than on the API client.
     */
    void inject(UserNameEditView userNameEditView);

}
