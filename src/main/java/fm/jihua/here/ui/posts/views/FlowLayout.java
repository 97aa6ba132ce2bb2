/*
 * Lays out the views supplied by a ColorPickerAdapter in rows, breaking to a new row after every
 * four child slots rather than when width runs out. refreshViews rebuilds the children from the
 * adapter and gives each the same click listener. onMeasure sizes the group as the widest row by
 * the sum of row heights. onLayout regroups the children into rows, positions them, and centers
 * the last row. Both passes count GONE children toward the four slots, so they agree on where rows
 * break.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自适应的ViewGroup,每行放4个view
 */
public class FlowLayout extends ViewGroup {
    // 保存每行view的list
    private List<List<View>> rows = new ArrayList<>();
    // 保存每行高度的list
    private List<Integer> rowHeights = new ArrayList<>();
    // 所有子view的监听器
    private OnClickListener childClickListener;
    // 提供子view的adapter
    private ColorPickerAdapter adapter;

    /**
     * Package-private, so classes in this package can read it directly; setListener assigns it.
     */
    OnIndexSelectedListener listener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One listener instance, built around this layout, serves every child that refreshViews
        // adds.
        childClickListener = new FlowLayoutClickListener(this);
    }

    public void setListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ColorPickerAdapter adapter) {
        this.adapter = adapter;
        // refreshViews dereferences adapter, so the adapter must be set here before refreshViews
        // is called on its own; passing null throws.
        refreshViews();
    }

    /**
     * 填充adapter里的view集
     */
    public void refreshViews() {
        // Removing first makes a repeated refresh replace the children instead of appending
        // duplicates.
        removeAllViews();
        // 将数据转化为view集
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            // 设置监听
            view.setOnClickListener(childClickListener);
            addView(view);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams for children declared in XML is what lets onMeasure and
        // onLayout cast each child's params to read its margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure stores a provisional size; the setMeasuredDimension call at the end
        // replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 宽的当前大小
        int width = 0;
        // 高的当前大小
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        // 内部view的个数
        int cCount = getChildCount();
        // 控制每行显示的view数量
        int column = 0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // column counts slots, GONE children included, because it is incremented before the
            // visibility check.
            column++;
            // 跳过隐藏的view
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each child is measured against the full parent specs with zero used width and
            // height, so siblings already in its row don't narrow it.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // child整体的宽度(包括margin)
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // child整体的高度(包括margin)
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: six visible children each 100 px wide. Children 1 to 4 make a 400 px row.
            // Child 5 brings column to 5, starts a second row and resets column to 1, and child 6
            // adds 100 more. The width is max(400, 200) = 400.
            if (column > 4) {
                // 换行啦,取之前记录下来的最大宽度比较
                width = Math.max(width, lineWidth);
                // 叠加高度
                height += lineHeight;
                // 记录新的一行,这行宽高是当前child整体的宽高
                lineWidth = childWidth;
                lineHeight = childHeight;
                // Subtracting 4 carries any extra slots into the new row. If a GONE child pushed
                // column to 5, the next visible child sees 6 and column becomes 2.
                column = column - 4;
            } else {
                // 不换行的话就一直叠加宽度,记录高度(取最高的值)
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is added after the loop, so it counts also when the last child is GONE.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        // Padding is added after the rows. An EXACTLY spec then overrides the computed size, while
        // AT_MOST and UNSPECIFIED both take the content size, even one larger than an AT_MOST
        // limit.
        width += (getPaddingLeft() + getPaddingRight());
        height += (getPaddingTop() + getPaddingBottom());
        // 最终确定下整个FlowLayout的宽高
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : width, (heightMode == MeasureSpec.EXACTLY) ? heightSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 清空数据
        rows.clear();
        // rows and rowHeights are parallel lists rebuilt on every layout. Entry i of rowHeights is
        // the tallest margin-inclusive child height in rows.get(i).
        rowHeights.clear();
        // getWidth is the full laid-out width including padding, and the last-row centering
        // measures against it.
        int width = getWidth();
        int height = getHeight();
        int lineWidth = 0;
        int lineHeight = 0;
        // 因为一个layout包含很多个内部view,而其中又要分行,所以,FlowLayout的内部实际上又有一个list来专门存这类数据
        List<View> lineViews = new ArrayList<>();
        // 内部view的个数
        int cCount = getChildCount();
        // 控制每行显示的view数量(这里会发现一个FlowLayout会有2层list)
        int column = 0;
        // 这个for做的是整理数据的合集(似乎可以和下面第二个for合并)
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            column++;
            if (child.getVisibility() == View.GONE) {
                // 已经隐藏的就不需要管了
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // childWidth ends up with both margins. It only feeds lineWidth, which after the loop
            // holds the width of the last row.
            childWidth += lp.rightMargin;
            // Same slot rule as onMeasure, so the rows built here match the rows measured there.
            if (column > 4) {
                // 又要换行了
                // 记录当前行的最大高度
                rowHeights.add(lineHeight);
                // 将之前保存的每行的view放入全部显示view中
                rows.add(lineViews);
                // 开始下一行的保存
                lineWidth = childWidth;
                // 新一行开始
                lineViews = new ArrayList<>();
                // 记录下新的view
                lineViews.add(child);
                // 这个记录之后需要减掉
                column = column - 4;
                lineHeight = childHeight;
            } else {
                // 处理高度,取最高值
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
                lineViews.add(child);
            }
        }
        // The open row is always flushed after the loop, so rows has at least one entry, which is
        // empty when there are no children.
        rowHeights.add(lineHeight);
        rows.add(lineViews);
        int top = getPaddingTop();
        // 然后就是遍历平移位置了
        int lineNum = rows.size();
        for (int i = 0; i < lineNum; i++) {
            // 记录当前行子view的集合
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);
            int left = getPaddingLeft();
            // 处理每一行的子view
            if (i == lineNum - 1) {
                // 最后一行如果不满的话居中
                if (lineWidth < width) {
                    // Example: a width of 500 and a last row 200 px wide give left = 150. This
                    // value replaces the left padding rather than adding to it. With a single row,
                    // that row is also the last one, so it is centered too.
                    left = (width - lineWidth) / 2;
                }
            }
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // Children in a row all share the same top plus their own top margin, whatever the
                // row's height.
                child.layout(lc, tc, rc, bc);
                // Advancing past the child and both margins starts the next child's left margin
                // after this child's right margin.
                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            // 换行啦
            top += lineHeight;
        }
    }

}
