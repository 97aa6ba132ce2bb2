/*
 * Adjusts the comment input on every text change: the input's left padding, the send button's
 * visibility and enabled state, and a remaining-character counter. All of these follow from one
 * measured length, and the other state it reads, the avatar URL and keyboard visibility, lives on
 * the activity.
 */
package fm.jihua.here.ui.posts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import fm.jihua.here.R;
import fm.jihua.here.utils.DisplayUtils;

class CommentTextWatcher implements TextWatcher {

    final PostCommentsActivity activity;

    CommentTextWatcher(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // U+FEFF characters are stripped before measuring, so they never count toward the limit or
        // make an otherwise empty input look non-empty.
        int length = DisplayUtils.getTextLength(s.toString().replace("\ufeff", ""));
        // leave room for the reply avatar while the input is empty
        if (length == 0) {
            if (!TextUtils.isEmpty(activity.avatarUrl)) {
                // With an avatar the inset is 16dp plus 2.5 times the text size; e.g. 14px text
                // where 16dp is 32px gives 32 + 35 = 67px.
                int dipValue = (int) (DisplayUtils.dpToPx(16.0) + activity.mEditComment.getTextSize() * 2.5f);
                activity.mEditComment.setPadding(dipValue, activity.mEditComment.getPaddingTop(), activity.mEditComment.getPaddingRight(), activity.mEditComment.getPaddingBottom());
            } else {
                int dipValue = DisplayUtils.dpToPx(16.0);
                activity.mEditComment.setPadding(dipValue, activity.mEditComment.getPaddingTop(), activity.mEditComment.getPaddingRight(), activity.mEditComment.getPaddingBottom());
            }
        } else {
            int dipValue = DisplayUtils.dpToPx(16.0);
            activity.mEditComment.setPadding(dipValue, activity.mEditComment.getPaddingTop(), activity.mEditComment.getPaddingRight(), activity.mEditComment.getPaddingBottom());
        }
        // comments are limited to 200 characters
        if (length == 0) {
            // An empty input keeps the send button visible but disabled while the keyboard is up,
            // and hides it when the keyboard is down.
            if (activity.keyboardShown) {
                activity.mTvSend.setVisibility(View.VISIBLE);
                activity.mTvSend.setEnabled(false);
            } else {
                activity.mTvSend.setVisibility(View.GONE);
            }
        } else if (length <= 200) {
            activity.mTvSend.setVisibility(View.VISIBLE);
            activity.mTvSend.setEnabled(true);
        } else {
            // Past the limit the button stays visible but disabled, so the text is kept while
            // sending is blocked.
            activity.mTvSend.setVisibility(View.VISIBLE);
            activity.mTvSend.setEnabled(false);
        }
        // show the remaining characters once the text gets long
        if (length >= 70) {
            // This goes negative past the limit, e.g. 205 characters shows -5.
            int remaining = 200 - length;
            // Nine or fewer left, negatives included, switch to the warning color; e.g. length 191
            // shows 9 in that color, while 190 shows 10 in the normal one.
            if (remaining <= 9) {
                activity.mTvCount.setTextColor(activity.getResources().getColor(R.color.post_comment_hint_excessive));
            } else {
                activity.mTvCount.setTextColor(activity.getResources().getColor(R.color.post_comment_hint_normal));
            }
            activity.mTvCount.setText(String.valueOf(remaining));
            activity.mTvCount.setVisibility(View.VISIBLE);
        } else {
            activity.mTvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
