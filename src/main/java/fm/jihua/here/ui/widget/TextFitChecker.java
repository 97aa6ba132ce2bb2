/*
 * Tests whether AutoResizeTextView's text fits an area at a candidate text size, returning -1 if
 * it fits and 1 if it is too large. It sets the view's paint size, measures a bounding box at the
 * origin and checks that box against availableSpace.
 */
package fm.jihua.here.ui.widget;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

class TextFitChecker implements TextSizeChecker {

    final AutoResizeTextView textView;
    final RectF textBounds;

    TextFitChecker(AutoResizeTextView view) {
        this.textView = view;
        this.textBounds = new RectF();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public int fitsText(int size, RectF availableSpace) {
        // The view's paint keeps this size after the method returns.
        this.textView.paint.setTextSize(size);
        String text = this.textView.getText().toString();
        boolean singleline = this.textView.getMaxLines() == 1;
        // For a single line, the height is one line's font spacing and the width is the unwrapped
        // text width.
        if (singleline) {
            this.textBounds.bottom = this.textView.paint.getFontSpacing();
            this.textBounds.right = this.textView.paint.measureText(text);
        } else {
            StaticLayout layout = new StaticLayout(text, this.textView.paint,
                    this.textView.widthLimit, Layout.Alignment.ALIGN_NORMAL,
                    this.textView.spacingMult, this.textView.spacingAdd, true);
            // A maxLines of -1 means no limit. More lines than allowed counts as too large without
            // measuring the bounds.
            if (this.textView.getMaxLines() != -1
                    && layout.getLineCount() > this.textView.getMaxLines()) {
                return 1;
            }
            this.textBounds.bottom = layout.getHeight();
            int maxWidth = -1;
            // Width is the widest wrapped line, truncated to an int.
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (maxWidth < layout.getLineWidth(i)) {
                    maxWidth = (int) layout.getLineWidth(i);
                }
            }
            this.textBounds.right = maxWidth;
        }

        this.textBounds.offsetTo(0, 0);
        return availableSpace.contains(this.textBounds) ? -1 : 1;
    }
}
