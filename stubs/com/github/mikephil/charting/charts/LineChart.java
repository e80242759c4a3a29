// Stand-in for the chart library's LineChart: a view that keeps its data, axes, legend and description as set
// and draws each data set as a line, from 0 at the bottom to the left axis maximum (or the largest y) at the top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartData data;
    private boolean drawGridBackground;
    private int gridBackgroundColor;
    private boolean touchEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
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

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes in changed data: works out its largest y again and draws anew. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setDrawGridBackground(boolean draw) {
        this.drawGridBackground = draw;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    /**
     * Only stores the flag and nothing reads it, whereas the library's chart turns its touch
     * gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Unlike the library's chart, draws no axes, legend, description, circles or values: only the
     * grid background and a bare path per set, placed over the whole view, with y measured from 0
     * rather than the axis minimum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (drawGridBackground) {
            canvas.drawColor(gridBackgroundColor);
        }
        if (data == null) {
            return;
        }
        float top = axisLeft.customAxisMax ? axisLeft.axisMaximum : data.yMax;
        for (ILineDataSet dataSet : data.dataSets) {
            LineDataSet set = (LineDataSet) dataSet;
            Path path = new Path();
            for (Entry entry : set.entries) {
                float px = set.entries.size() > 1 ? entry.x * getWidth() / (set.entries.size() - 1) : 0;
                float py = top > 0 ? getHeight() * (1 - entry.y / top) : getHeight();
                if (path.isEmpty()) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(path, paint);
        }
    }
}
