package fm.jihua.here.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import fm.jihua.here.R;

/**
 * Measures itself and its children as a square whose side follows squareMode.
 */
public class SquareRelativeLayout extends RelativeLayout {

    /**
     * This constructor skips readAttributes, so squareMode stays 4, the min case.
     */
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private int squareMode = 4; // 1: width, 2: height, 3: max(height, width), other: min(height, width)

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SquareRelativeLayout);

        squareMode = a.getInt(0, 4);

        a.recycle();
    }

    /**
     * The first setMeasuredDimension only lets the container size be read back. An UNSPECIFIED
     * axis reads as 0, so the min case then yields 0. A 300x200 container gives 300 in modes 1 and
     * 3, and 200 in mode 2 and the default.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Our internal size is always 0.
        // We depend on the container to specify the layout size of
        // our view.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // Children are just made to fill our space.
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        int squareVal;

        switch (squareMode) {
            case 1: // width
                squareVal = childWidthSize;
                break;

            case 2: // height
                squareVal = childHeightSize;
                break;

            case 3: // max(height, width)
                squareVal = Math.max(childHeightSize, childWidthSize);
                break;

            default: // min(height, width)
                squareVal = Math.min(childHeightSize, childWidthSize);
        }

        // The same EXACTLY spec goes to both axes, so super.onMeasure sizes the layout and its
        // children as squareVal by squareVal.
        int childSquareSpec = MeasureSpec.makeMeasureSpec(squareVal, MeasureSpec.EXACTLY);
        super.onMeasure(childSquareSpec, childSquareSpec);
    }
}
