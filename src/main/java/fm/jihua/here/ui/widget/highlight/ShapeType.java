/*
 * Lists the three outline kinds a highlight shape can report.
 */
package fm.jihua.here.ui.widget.highlight;

public enum ShapeType {
    /**
     * 矩形
     */
    rect,
    /**
     * 圆角矩形
     */
    roundRect,
    /**
     * 圆形
     */
    round;
}
