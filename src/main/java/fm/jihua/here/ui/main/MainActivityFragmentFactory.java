/*
 * Turns a tab position on the main screen into a new fragment on every call. Position 0 gives the
 * posts pager built with two null arguments, 1 gives discovery and 2 gives me.
 */
package fm.jihua.here.ui.main;

import fm.jihua.here.ui.discovery.DiscoveryFragment;
import fm.jihua.here.ui.me.MeFragment;
import fm.jihua.here.ui.posts.PostsListPagerFragment;
import fm.jihua.here.ui.widget.BaseTabFragment;
import fm.jihua.here.ui.widget.PageFactory;

public class MainActivityFragmentFactory implements PageFactory {

  final MainActivity activity;

  public MainActivityFragmentFactory(MainActivity pActivity) {
    activity = pActivity;
  }

  @Override public BaseTabFragment createPage(int pPagePos) {
    BaseTabFragment fragment = null;
    // Any position other than 0, 1 or 2 matches no case, so null is returned.
    switch (pPagePos) {
      case 0: {
        fragment = PostsListPagerFragment.newInstance(null, null);
        break;
      }
      case 1: {
        fragment = new DiscoveryFragment();
        break;
      }
      case 2: {
        fragment = new MeFragment();
        break;
      }
    }
    return fragment;
  }
}
