/*
 * Text watcher that enables the nickname action only while the text's byte length, as DisplayUtils
 * counts it, is between 1 and 14 inclusive.
 */
package fm.jihua.here.ui.posts.views;

import fm.jihua.here.ui.widget.BaseTextWatcher;
import fm.jihua.here.utils.DisplayUtils;

class UserNameTextWatcher extends BaseTextWatcher {
    final UserNameEditView view;

    UserNameTextWatcher(final UserNameEditView view) {
        this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int bytes = DisplayUtils.getByteLength(s.toString());
        // Empty text gives 0 and disables the action, and so does a length of 15 bytes or more.
        if (bytes > 0 && bytes <= 14) {
            view.setNickNameEnable(true);
        } else {
            view.setNickNameEnable(false);
        }
    }
}
