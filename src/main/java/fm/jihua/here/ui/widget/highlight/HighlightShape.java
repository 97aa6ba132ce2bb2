package fm.jihua.here.ui.widget.highlight;

import android.graphics.RectF;

public interface HighlightShape {
    /**
     * The outline kind used when drawing the highlight.
     */
    public ShapeType getShape();
    /**
     * 获取高亮区域的矩形边框（相对于窗体）
     * @return 矩形边框
     */
    public RectF getInnerRect();
    /**
     * 获取包围高亮区域的矩形边界（相对于窗体）
     * @return 矩形边界
     */
    public RectF getOuterRect();
    /**
     * 获取高亮区域的圆角切边半径
     * @return 半径
     */
    public int getCornerRadius();
}
