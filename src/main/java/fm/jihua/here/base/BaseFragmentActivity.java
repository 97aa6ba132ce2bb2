/*
 * Empty Fragment subclass that adds nothing to Fragment.
 */
package fm.jihua.here.base;

import android.support.v4.app.Fragment;

public class BaseFragmentActivity extends Fragment {
}
