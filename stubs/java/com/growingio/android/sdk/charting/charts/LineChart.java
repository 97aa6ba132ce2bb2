// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): a plain line chart view drawing its entries with Canvas.
package com.growingio.android.sdk.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.charting.a.h;
import com.growingio.android.sdk.charting.c.c_2;
import com.growingio.android.sdk.charting.c.j;
import com.growingio.android.sdk.charting.d.i;
import com.growingio.android.sdk.charting.d.k;

import java.util.List;

/**
 * A plain View with no touch handling, so it can't be dragged, pinch-zoomed or highlighted as
 * MPAndroidChart's LineChart can, and it draws only straight segments.
 */
public class LineChart extends View {
    private final com.growingio.android.sdk.charting.c.l axisLeft = new com.growingio.android.sdk.charting.c.l();
    private final com.growingio.android.sdk.charting.c.l axisRight = new com.growingio.android.sdk.charting.c.l();
    private final j xAxis = new j();
    private final c_2 legend = new c_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private k data;
    private String description = "";
    private String noDataText = "";
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private float phaseY = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public com.growingio.android.sdk.charting.c.l getAxisLeft() {
        return axisLeft;
    }

    public com.growingio.android.sdk.charting.c.l getAxisRight() {
        return axisRight;
    }

    public j getXAxis() {
        return xAxis;
    }

    public c_2 getLegend() {
        return legend;
    }

    public void setData(k data) {
        this.data = data;
        invalidate();
    }

    /**
     * The easing argument is ignored and the EaseOutBack curve below is always used, whereas
     * MPAndroidChart's animateY takes its curve from that argument.
     */
    public void a(int durationMillis, final h easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float t) {
                float s = 1.70158f;
                t -= 1f;
                return t * t * ((s + 1f) * t + s) + 1f;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = legend.getTextSize() * density;
        paint.setTextSize(textSize);
        int xCount = 0;
        float yMax = 0f;
        float yMin = 0f;
        if (data != null) {
            xCount = data.getXVals().size();
            for (com.growingio.android.sdk.charting.d.l set : data.getDataSets()) {
                for (i entry : set.getEntries()) {
                    xCount = Math.max(xCount, entry.getXIndex() + 1);
                    yMax = Math.max(yMax, entry.getVal());
                    yMin = Math.min(yMin, entry.getVal());
                }
            }
        }
        if (xCount == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        float pad = 8f * density;
        float widest = 0f;
        for (String label : data.getXVals()) {
            widest = Math.max(widest, paint.measureText(label));
        }
        float labelWidth = axisLeft.isEnabled() ? paint.measureText(axisLeft.getValueFormatter().getFormattedValue(yMax)) + pad : 0f;
        float left = getPaddingLeft() + pad + labelWidth;
        float right = getWidth() - getPaddingRight() - pad - widest / 2f;
        float top = getPaddingTop() + pad + textSize * 2f;
        float bottom = getHeight() - getPaddingBottom() - pad - textSize * 2f;
        float xStep = xCount > 1 ? (right - left) / (xCount - 1) : 0f;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // Always five evenly spaced left-axis labels from yMin to yMax; MPAndroidChart picks its
        // own label count and rounds the interval to readable steps.
        int ySteps = 4;
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int step = 0; step <= ySteps; step++) {
            float value = yMin + (yMax - yMin) * step / ySteps;
            float y = bottom - (bottom - top) * step / ySteps;
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLines()) {
                drawGridLine(canvas, axisLeft, true, left, y, right, y);
            }
            if (axisLeft.isEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value), left - pad / 2f, y + textSize / 3f, paint);
            }
        }

        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            int labelEvery = xStep > 0 ? Math.max(1, (int) Math.ceil((widest + pad) / xStep)) : 1;
            for (int x = 0; x < xCount; x++) {
                float px = left + xStep * x;
                if (xAxis.isDrawGridLines()) {
                    drawGridLine(canvas, xAxis, true, px, top, px, bottom);
                }
                if (x % labelEvery == 0 && x < data.getXVals().size()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(xAxis.getTextColor());
                    // X labels always sit below the plot, as the X axis position setter does
                    // nothing; MPAndroidChart's default X axis position is the top.
                    canvas.drawText(data.getXVals().get(x), px, bottom + textSize * 1.5f, paint);
                }
            }
            if (xAxis.isDrawAxisLine()) {
                drawGridLine(canvas, xAxis, false, left, bottom, right, bottom);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLine()) {
            drawGridLine(canvas, axisLeft, false, left, top, left, bottom);
        }
        // The right axis gets only its line here, never labels or grid lines, unlike
        // MPAndroidChart, which labels an enabled right axis too.
        if (axisRight.isEnabled() && axisRight.isDrawAxisLine()) {
            drawGridLine(canvas, axisRight, false, right, top, right, bottom);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(density);
            paint.setColor(Color.GRAY);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        for (com.growingio.android.sdk.charting.d.l set : data.getDataSets()) {
            List<i> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int n = 0; n < entries.size(); n++) {
                i entry = entries.get(n);
                float px = left + xStep * entry.getXIndex();
                float py = bottom - (bottom - top) * (entry.getVal() * phaseY - yMin) / (yMax - yMin);
                if (n == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                if (set.isDrawCircles()) {
                    canvas.drawCircle(px, py, 3f * density, paint);
                }
                if (set.isDrawValues() && data.isDrawValues()) {
                    // Values go through the left axis's formatter, not through a formatter of the
                    // data set as in MPAndroidChart.
                    canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(entry.getVal()), px, py - pad / 2f, paint);
                }
            }
            paint.setPathEffect(null);
            paint.setColor(set.getColor());
            if (set.isDrawFilled()) {
                Path fill = new Path(line);
                fill.lineTo(left + xStep * entries.get(entries.size() - 1).getXIndex(), bottom);
                fill.lineTo(left + xStep * entries.get(0).getXIndex(), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill uses the line colour at a fixed alpha of 0x40 rather than the data
                // set's own fill colour and fill alpha.
                paint.setAlpha(0x40);
                canvas.drawPath(fill, paint);
                paint.setColor(set.getColor());
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
        }

        // The legend is always circles at the top right, as the legend's position and form setters
        // do nothing; MPAndroidChart's default is squares below the chart.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);
        float legendX = right;
        float legendY = getPaddingTop() + pad + textSize;
        float radius = textSize / 3f;
        List<com.growingio.android.sdk.charting.d.l> sets = data.getDataSets();
        for (int n = sets.size() - 1; n >= 0; n--) {
            com.growingio.android.sdk.charting.d.l set = sets.get(n);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), legendX, legendY, paint);
            legendX -= paint.measureText(set.getLabel()) + pad / 2f + radius;
            paint.setColor(set.getColor());
            canvas.drawCircle(legendX, legendY - textSize / 3f, radius, paint);
            legendX -= radius + pad;
        }

        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.GRAY);
            canvas.drawText(description, right, getHeight() - getPaddingBottom() - pad / 2f, paint);
        }
    }

    private void drawGridLine(Canvas canvas, com.growingio.android.sdk.charting.c.a axis, boolean grid, float startX, float startY, float stopX, float stopY) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(axis.getGridLineWidth() * getResources().getDisplayMetrics().density);
        paint.setPathEffect(grid ? axis.getGridDashEffect() : null);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
        paint.setPathEffect(null);
    }
}
