/*
 * Replacement span that draws nothing and takes a fixed width, so the covered text shows as blank
 * space of that width.
 */
package fm.jihua.here.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class FixedWidthSpan extends ReplacementSpan{

    @Override
    public int getSize(Paint paint, CharSequence text,
                int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so this span does not change the line height.
        return width;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
    
    private int width = 0;
    
    public FixedWidthSpan(int width){
    	this.width = width;
    }




}
