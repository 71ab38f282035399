// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), written from this app's callers:
// the library is served only by JitPack, not by Maven Central.
// BarChart: a view that keeps its data and draws plain bars, the value labels of each data set's
// formatter above them and the x axis' labels below (or above) them; at most visibleXRangeMaximum
// bars show at once, starting from the x given to moveViewToX. No touch scrolling or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private boolean drawBorders;
    private boolean drawGridBackground;
    private BarData data;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewX = -Float.MAX_VALUE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub leaves the view blank, unlike MPAndroidChart, which draws its
        // no-data text.
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float visible = Math.min(visibleXRangeMaximum, maxX - minX + 1);
        float firstX = Math.max(minX, Math.min(viewX, maxX + 1 - visible));
        float slot = getWidth() / visible;
        float line = paint.getTextSize() * 1.5f;
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = line * (xAxis.isEnabled() && labelsOnTop ? 2 : 1);
        float bottom = getHeight() - line * ((xAxis.isEnabled() && !labelsOnTop ? 1 : 0) + (legend.isEnabled() ? 1 : 0));

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry entry = set.getValues().get(i);
                if (entry.getX() < firstX || entry.getX() >= firstX + visible) {
                    continue;
                }
                float left = (entry.getX() - firstX) * slot;
                float barTop = bottom - (maxY > 0 ? entry.getY() / maxY : 0) * (bottom - top);
                paint.setColor(set.getColors().get(i % set.getColors().size()));
                canvas.drawRect(left + slot * 0.15f, barTop, left + slot * 0.85f, bottom, paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(label(set.getValueFormatter(), entry.getY()), left + slot / 2, barTop - line / 3, paint);
            }
        }
        paint.setColor(xAxis.getTextColor());
        for (float x = firstX; x < firstX + visible && x <= maxX; x++) {
            float center = (x - firstX) * slot + slot / 2;
            if (xAxis.isEnabled()) {
                canvas.drawText(label(xAxis.getValueFormatter(), x), center, labelsOnTop ? line : bottom + line * 0.8f, paint);
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(center, top, center, bottom, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(0, labelsOnTop ? top : bottom, getWidth(), labelsOnTop ? top : bottom, paint);
        }
        // No y-axis labels and no description text are drawn here, unlike MPAndroidChart, which
        // draws both when enabled.
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(0, top, 0, bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(getWidth() - 1, top, getWidth() - 1, bottom, paint);
        }
        // Each set's label is drawn as coloured text alone; MPAndroidChart also draws a coloured
        // square form beside it.
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = 0;
            for (BarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColors().get(0));
                canvas.drawText(set.getLabel(), x, getHeight() - line / 3, paint);
                x += paint.measureText(set.getLabel()) + line;
            }
            paint.setTextAlign(Paint.Align.CENTER);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(0, top, getWidth() - 1, bottom, paint);
        }
    }

    private static String label(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }
}
