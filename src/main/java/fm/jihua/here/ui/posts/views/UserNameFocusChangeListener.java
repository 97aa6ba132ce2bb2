/*
 * Focus listener for the nickname field. When that field gains focus with text already in it, the
 * listener enables the nickname action and puts the caret at the end of the text. Losing focus, or
 * gaining it while the field is empty, changes nothing.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

class UserNameFocusChangeListener implements View.OnFocusChangeListener {
    final UserNameEditView view;

    UserNameFocusChangeListener(final UserNameEditView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 编辑框可使用编辑按钮
        if (v == view.mEditName && hasFocus && view.mEditName.getText().length() > 0) {
            view.setNickNameEnable(true);
            // 输入框移动光标到默认名字后面
            view.mEditName.setSelection(view.mEditName.getText().length());
        }
    }
}
