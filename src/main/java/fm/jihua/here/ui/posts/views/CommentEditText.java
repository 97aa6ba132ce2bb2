package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import fm.jihua.here.ui.widget.FixedWidthSpan;

/**
 * Comment input whose text can start with an indent: a "\ufeff" marker carrying prefixSpan, a
 * blank span as wide as the indent (room for the avatar drawn over the field).
 */
public class CommentEditText extends EditText {
    public static final KeyEvent KEY_DOWN_EVENT = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
    public static final KeyEvent KEY_UP_EVENT = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);

    FixedWidthSpan prefixSpan;

    public CommentEditText(Context context) {
        super(context);
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new CommentTextWatcher(this));
    }

    /**
     * An indent of 0 removes the prefix. The text is set again so the watcher re-applies the
     * marker and its span.
     */
    public void setIndent(int indent) {
        prefixSpan = indent > 0 ? new FixedWidthSpan(indent) : null;
        String text = getText().toString();
        if (prefixSpan == null && text.startsWith("\ufeff")) {
            text = text.substring(1);
        }
        setText(text);
        setSelection(getText().length());
    }
}
