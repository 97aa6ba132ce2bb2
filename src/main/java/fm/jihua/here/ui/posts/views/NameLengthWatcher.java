/*
 * Caps the nickname length in the name field. beforeTextChanged keeps a reference to the text, and
 * afterTextChanged measures it with DisplayUtils.getTextLength. When the length exceeds 14, it
 * shows a toast and deletes text at the cursor.
 */
package fm.jihua.here.ui.posts.views;

import android.text.Editable;
import android.text.TextWatcher;

import fm.jihua.here.R;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.ToastUtils;

class NameLengthWatcher implements TextWatcher {
    final UserNameEditView view;
    private int selectionStart;
    private int selectionEnd;
    private CharSequence previousText;

    NameLengthWatcher(UserNameEditView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = view.mEditName.getSelectionStart();
        selectionEnd = view.mEditName.getSelectionEnd();
        // The limit of 14 is measured in DisplayUtils' units, not in Java chars.
        if (DisplayUtils.getTextLength(previousText.toString()) > 14) {
            ToastUtils.showShortToast(view.getContext(), R.string.username_limit);
            // Removes from one before the selection start up to the selection end. With the cursor
            // at 15 and no selection, this deletes the range 14 to 15, the character just typed.
            s.delete(selectionStart - 1, selectionEnd);
            // setText runs the field's watchers again. The cursor is then placed at the end of the
            // trimmed text.
            view.mEditName.setText(s);
            view.mEditName.setSelection(s.length());
        }
    }
}
