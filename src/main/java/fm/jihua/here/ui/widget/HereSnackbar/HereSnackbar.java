/*
 * Builds a bar from plain views in code, fills it through chained setters and shows it by adding
 * it to the bottom of the activity's content frame. The main-thread handler owns a single timeout
 * task: show() reposts it and dismiss() removes it, so the bar stays for duration milliseconds
 * after the latest show() call. Both the timeout and a tap on the whole bar go through dismiss(),
 * which detaches the view and reports the cause to the callback only when the view was still
 * attached. Callbacks therefore fire in the order onShowing, onShown, onDismissed.
 */
package fm.jihua.here.ui.widget.HereSnackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.jihua.here.utils.DisplayUtils;

/**
 * A bar with an icon, a text and an action text, added to the bottom of the activity's content
 * frame and removed after its duration or a tap.
 */
public class HereSnackbar {

    /**
     * Bound to the main looper, so the timeout and the fade-in run on the UI thread whichever
     * thread calls show().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout parent;
    private final LinearLayout view;
    private final ImageView iconView;
    private final TextView textView;
    private final TextView actionView;
    private int duration;
    private Callback callback;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss(Callback.DISMISS_EVENT_TIMEOUT);
        }
    };

    /**
     * Private, so make() is the way in; the 12dp padding also serves as the gap between the icon
     * and the texts.
     */
    private HereSnackbar(FrameLayout parent) {
        this.parent = parent;
        Context context = parent.getContext();
        int padding = DisplayUtils.dpToPx(12);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = padding;
        view.addView(iconView, iconParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(textView);
        actionView = new TextView(context);
        actionView.setTextColor(Color.WHITE);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(actionView);
        // Zero width with weight 1 lets the text column take all the width left after the icon and
        // padding.
        view.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static HereSnackbar make(View view, CharSequence text, CharSequence action, int duration) {
        // Assumes the root view's content frame is a FrameLayout, or the cast fails; any view in
        // the window can serve as the anchor.
        FrameLayout parent = (FrameLayout) view.getRootView().findViewById(android.R.id.content);
        HereSnackbar snackbar = new HereSnackbar(parent);
        snackbar.setText(text);
        snackbar.setActionText(action);
        snackbar.setDuration(duration);
        return snackbar;
    }

    public HereSnackbar setText(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public HereSnackbar setActionText(CharSequence action) {
        actionView.setText(action);
        // Null or empty action text removes the second line from the layout rather than leaving a
        // blank row.
        actionView.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
        return this;
    }

    public HereSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public HereSnackbar setColorResource(int colorResId) {
        view.setBackgroundColor(view.getResources().getColor(colorResId));
        return this;
    }

    public HereSnackbar setIcon(int iconResId) {
        // Ids of zero or below hide the icon, so setIcon(0) clears a previously set one.
        if (iconResId > 0) {
            iconView.setImageResource(iconResId);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
        return this;
    }

    public HereSnackbar setOnClickListener(final View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
        } else {
            // The user's listener runs first, then the bar closes with DISMISS_EVENT_ACTION; with
            // no listener set, taps do nothing and the bar stays until the timeout.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    dismiss(Callback.DISMISS_EVENT_ACTION);
                }
            });
        }
        return this;
    }

    public HereSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // Clearing the pending timeout first means a second show() while visible only restarts the
        // timer, with no re-add and no callbacks.
        handler.removeCallbacks(timeoutRunnable);
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(view, params);
            // Starts transparent; the 250 ms fade to opaque is posted so it begins after the view
            // has been added, and onShowing runs just before it.
            view.setAlpha(0.0f);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onShowing(HereSnackbar.this);
                    }
                    view.animate().alpha(1.0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (callback != null) {
                                callback.onShown(HereSnackbar.this);
                            }
                        }
                    });
                }
            });
        }
        handler.postDelayed(timeoutRunnable, duration);
    }

    private void dismiss(int event) {
        handler.removeCallbacks(timeoutRunnable);
        // The attachment check makes a second dismiss, such as a tap after the timeout, a no-op
        // with no repeated onDismissed.
        if (view.getParent() != null) {
            parent.removeView(view);
            if (callback != null) {
                callback.onDismissed(this, event);
            }
        }
    }
}
