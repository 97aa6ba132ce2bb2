/*
 * Builds the views for a row of colour swatches. Position 0 is a default swatch in the b1 colour,
 * positions 1 to n show the n listed colours, and the last position is an add-colour icon. The
 * swatch whose name matches the selected colour becomes a larger view with a white ring stroked in
 * its own colour; with no selection, the default swatch gets that ring. Callers set the colours
 * and the selection, then request getCount views through getView, and each call builds a new view.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Color;
import fm.jihua.here.utils.DisplayUtils;

import java.util.List;

public class ColorPickerAdapter {

    Context context;
    Color selectedColor;
    List<Color> colors;

    public ColorPickerAdapter(Context context) {
        this.context = context;
    }

    public void setColors(List<Color> colors) {
        this.colors = colors;
    }

    public void setSelectedColor(Color selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * One slot for the default swatch and one for the add icon, so an unset list still gives 2 and
     * three colours give 5.
     */
    public int getCount() {
        return colors == null ? 2 : colors.size() + 2;
    }

    /**
     * setColors must have been called first, because colors.size() is read here.
     */
    public View getView(int position) {
        View colorView;
        // With 3 colours, position 4 is the add icon and positions 1 to 3 map to list indices 0 to
        // 2.
        if (position == colors.size() + 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(34.0), DisplayUtils.dpToPx(34.0));
            params.setMargins(DisplayUtils.dpToPx(10.0), DisplayUtils.dpToPx(12.0), DisplayUtils.dpToPx(10.0), DisplayUtils.dpToPx(12.0));
            ImageView addColorView = new ImageView(context);
            addColorView.setLayoutParams(params);
            addColorView.setImageResource(R.drawable.nickname_add_color);
            colorView = addColorView;
        } else {
            // With no selection, the default swatch at position 0 is the one shown as selected.
            if (selectedColor == null) {
                if (position == 0) {
                    colorView = this.createBorderedColorView(null);
                } else {
                    colorView = this.createColorView(colors.get(position - 1));
                }
            } else {
                if (position == 0) {
                    colorView = this.createColorView(null);
                } else {
                    // Colours are matched by name rather than by identity, so a selection taken
                    // from another list still highlights.
                    if (selectedColor.name.equals(colors.get(position - 1).name)) {
                        colorView = this.createBorderedColorView(colors.get(position - 1));
                    } else {
                        colorView = this.createColorView(colors.get(position - 1));
                    }
                }
            }
        }
        return colorView;
    }

    public View createColorView(Color color) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(34.0), DisplayUtils.dpToPx(34.0));
        params.setMargins(DisplayUtils.dpToPx(10.0), DisplayUtils.dpToPx(12.0), DisplayUtils.dpToPx(10.0), DisplayUtils.dpToPx(12.0));
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        if (color == null) {
            gradientDrawable.setColor(context.getResources().getColor(R.color.b1));
        } else {
            // The name is parsed as a colour string; Color.parseColor throws
            // IllegalArgumentException when it cannot parse it.
            gradientDrawable.setColor(android.graphics.Color.parseColor(color.name));
        }
        gradientDrawable.setSize(DisplayUtils.dpToPx(34.0), DisplayUtils.dpToPx(34.0));
        imageView.setImageDrawable(gradientDrawable);
        return imageView;
    }

    public View createBorderedColorView(Color color) {
        // The outer footprint matches the plain swatch: 40 + 2·7 = 34 + 2·10 = 54 wide, and 40 +
        // 2·9 = 34 + 2·12 = 58 high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(40.0), DisplayUtils.dpToPx(40.0));
        params.setMargins(DisplayUtils.dpToPx(7.0), DisplayUtils.dpToPx(9.0), DisplayUtils.dpToPx(7.0), DisplayUtils.dpToPx(9.0));
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        // CENTER leaves the 34dp swatch unscaled inside the 40dp ring, with a 3dp gap on each
        // side.
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        if (color == null) {
            gradientDrawable.setColor(context.getResources().getColor(R.color.b1));
        } else {
            gradientDrawable.setColor(android.graphics.Color.parseColor(color.name));
        }
        gradientDrawable.setSize(DisplayUtils.dpToPx(34.0), DisplayUtils.dpToPx(34.0));
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.OVAL);
        backgroundDrawable.setColor(context.getResources().getColor(R.color.white));
        backgroundDrawable.setSize(DisplayUtils.dpToPx(40.0), DisplayUtils.dpToPx(40.0));
        // The 1dp ring uses the swatch's own colour, or b1 for the default swatch.
        if (color == null) {
            backgroundDrawable.setStroke(DisplayUtils.dpToPx(1.0), context.getResources().getColor(R.color.b1));
        } else {
            backgroundDrawable.setStroke(DisplayUtils.dpToPx(1.0), android.graphics.Color.parseColor(color.name));
        }

        // setBackground exists from API 16 on; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            imageView.setBackground(backgroundDrawable);
        } else {
            imageView.setBackgroundDrawable(backgroundDrawable);
        }
        imageView.setImageDrawable(gradientDrawable);
        return imageView;
    }

}
