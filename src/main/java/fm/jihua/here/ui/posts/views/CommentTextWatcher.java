/*
 * Text watcher for the comment editor. It records the changed range before each edit and fixes the
 * text after it: it keeps the prefix span on a leading U+FEFF character, swaps typed spaces for
 * no-break spaces, and sends a key down and up pair for each typed newline. It detaches itself
 * while editing so its own changes do not run it again, then restores the caret.
 */
package fm.jihua.here.ui.posts.views;

import android.text.Editable;
import android.text.TextWatcher;

import fm.jihua.here.ui.widget.FixedWidthSpan;

class CommentTextWatcher implements TextWatcher {

    final CommentEditText editText;
    private int start;
    private int end;

    CommentTextWatcher(final CommentEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The range runs from start to start + after and covers the inserted characters; pasting 3
        // characters at index 5 gives 5 to 8.
        this.start = start;
        this.end = start + after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectionStart = editText.getSelectionStart();
        // Removed during the rewrite so the edits below do not call this watcher again.
        editText.removeTextChangedListener(this);

        // add image
        if (editText.prefixSpan != null) {
            // Old FixedWidthSpans are removed so that only the span set below remains.
            for (FixedWidthSpan pe : editText.getText().getSpans(0, editText.getText().length(), FixedWidthSpan.class)) {
                editText.getText().removeSpan(pe);
            }
            String text = editText.getText().toString();
            // Text made of the marker alone is cleared, and the caret steps back past it.
            if (text.equals("\ufeff")) {
                s.clear();
                selectionStart--;
            } else if (text.length() > 0 && !text.startsWith("\ufeff")) {
                // Inserting at index 0 moves the recorded range and the caret one place to the
                // right.
                s.insert(0, "\ufeff");
                selectionStart++;
                start++;
                end++;
            }
            if (s.length() > 0) {
                s.setSpan(editText.prefixSpan, 0, 1, 0);
            }
        }

        // change space & '\n'
        while (start < end){
            switch (s.charAt(start)) {
                case ' ':
                    // A replacement of equal length, so the later indices in the range stay valid.
                    s.replace(start, start + 1, "\u00a0");
                    break;
                case '\n':
                    // The caret is moved onto the newline before the editor's own key events are
                    // dispatched.
                    editText.setSelection(start);
                    editText.dispatchKeyEvent(CommentEditText.KEY_DOWN_EVENT);
                    editText.dispatchKeyEvent(CommentEditText.KEY_UP_EVENT);
                    break;
            }
            start++;
        }
        editText.addTextChangedListener(this);
        // The caret is restored after reattaching, shifted by any marker that was added or
        // removed.
        editText.setSelection(selectionStart);
    }
}
