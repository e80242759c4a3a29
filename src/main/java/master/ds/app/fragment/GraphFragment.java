package master.ds.app.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.sylnet.dev.ikingpro.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import app.support.SampleBuffers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

import worker.GraphUpdater;

public class GraphFragment extends Fragment {

    public static final String COLOR_LINE_RX = StringDecoder.decode("", "");
    public static final String COLOR_AXIS = StringDecoder.decode("", "");
    public static final String COLOR_LINE_TX = StringDecoder.decode("", "");

    public LineChart chart;
    public boolean chartLoaded = false;

    // Lists for chart
    public List<Long> txValues;
    public List<Long> rxValues;
    public ArrayList<Entry> rxEntries;
    public ArrayList<Entry> txEntries;
    public DecimalFormat sizeFormat;

    public @Override
    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.graph, viewGroup, false);
        this.chart = v.findViewById(R.id.chart);
        try {
            this.setupChart();
            this.chartLoaded = true;
            Thread thread = new Thread(new GraphUpdater(this));
            thread.start();
        } catch (Exception e) {
        }
        return v;
    }

    // Create Chart
    @SuppressLint("RestrictedApi")
    public final void setupChart() {
        sizeFormat = new DecimalFormat(StringDecoder.decode("", ""));
        this.txValues = SampleBuffers.txSamples;
        this.rxValues = SampleBuffers.rxSamples;
        formatMemorySizes();
        this.txEntries = new ArrayList<>();
        this.rxEntries = new ArrayList<>();
        float maxTxRx = 0;
        for (int i = 0; i < txValues.size(); i++) {
            toString();
            float txEntryValue = txValues.get(i) / 1024f;
            float rxEntryValue = rxValues.get(i) / 1024f;
            txEntries.add(new Entry(i, txEntryValue));
            rxEntries.add(new Entry(i, rxEntryValue));
            if (maxTxRx < txEntryValue) {
                maxTxRx = txEntryValue;
            }
            if (maxTxRx < rxEntryValue) {
                maxTxRx = rxEntryValue;
            }
        }
        LineDataSet txSet = new LineDataSet(txEntries, StringDecoder.decode("", ""));
        txSet.setLineWidth(0.0f);
        txSet.setCircleRadius(0.0f);
        txSet.setColor(Color.GREEN);
        txSet.drawValues = false;
        txSet.setCircleColor(0);
        txSet.circleHoleColor = 0;

        LineDataSet rxSet = new LineDataSet(rxEntries, StringDecoder.decode("", ""));
        rxSet.setLineWidth(0.0f);
        rxSet.setCircleRadius(0.0f);
        rxSet.setColor(Color.RED);
        rxSet.drawValues = false;
        rxSet.setCircleColor(0);
        rxSet.circleHoleColor = 0;

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(rxSet);
        dataSets.add(txSet);
        toString();
        sizeFormat.format(maxTxRx);
        StringDecoder.decode("", "");
        Color.rgb(237, 91, 91);
        Utils.convertDpToPixel(1.0f);
        Utils.convertDpToPixel(6.0f);
        XAxis xAxis = chart.getXAxis();
        xAxis.position = 2;
        xAxis.gridColor = Color.GREEN;
        chart.getAxisLeft().enabled = false;
        chart.getAxisRight().enabled = false;
        chart.setData(new LineData(dataSets));
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(0);
        chart.setTouchEnabled(false);
        chart.getViewPortHandler().setMaximumScaleX(5f);
        chart.getViewPortHandler().setMaximumScaleY(5f);
        chart.getDescription().enabled = false;
        chart.getLegend().enabled = false;
    }

    public void formatMemorySizes() {
        Long txTotal = SampleBuffers.txTotal;
        Long rxTotal = SampleBuffers.rxTotal;
        if (txTotal < 1024) {
            StringDecoder.decode("", "");
        } else if (txTotal < 1024 * 1024) {
            long transform_res = txTotal / 1024;
            sizeFormat.format(transform_res);
        } else if (txTotal >= 1024 * 1024) {
            double transform_res = txTotal / 1048576.0;
            sizeFormat.format(transform_res);
        }

        if (rxTotal < 1024) {
            StringDecoder.decode("", "");
        } else if (rxTotal < 1024 * 1024) {
            long transform_res = rxTotal / 1024;
            sizeFormat.format(transform_res);
        } else if (rxTotal >= 1024 * 1024) {
            double transform_res = rxTotal / 1048576.0;
            sizeFormat.format(transform_res);
        }
    }

    // Update Chart
    public void updateChart() {
        ChartData chartData = chart.getData();
        toString();
        if (chartData != null) {
            this.txValues = SampleBuffers.txSamples;
            this.rxValues = SampleBuffers.rxSamples;
            this.txEntries = new ArrayList<Entry>();
            this.rxEntries = new ArrayList<Entry>();
            formatMemorySizes();
            float maxTxRx = 0;
            for (int i = 0; i < txValues.size(); i++) {
                float txEntryValue = txValues.get(i) / 1024f;
                float rxEntryValue = rxValues.get(i) / 1024f;
                txEntries.add(new Entry(i, txEntryValue));
                rxEntries.add(new Entry(i, rxEntryValue));
                if (maxTxRx < txEntryValue) {
                    maxTxRx = txEntryValue;
                }
                if (maxTxRx < rxEntryValue) {
                    maxTxRx = rxEntryValue;
                }
            }
            // Axis ceiling and unit follow the largest sample
            float max_ceil = 256;
            String unit = StringDecoder.decode("", "");
            if (maxTxRx <= 224) {
                max_ceil = 256;
            } else if (maxTxRx <= 448) {
                max_ceil = 512;
            } else if (maxTxRx <= 896) {
                max_ceil = 1024;
            } else if (maxTxRx < 1792) {
                max_ceil = 2048;
            } else if (maxTxRx < 3584) {
                max_ceil = 4096;
            } else if (maxTxRx < 7168) {
                max_ceil = 8192;
            } else if (maxTxRx < 14336) {
                max_ceil = 16384;
            } else {
                max_ceil = 32768;
            }
            if (maxTxRx >= 1024) {
                unit = StringDecoder.decode("", "");
            }
            LineDataSet txSet = new LineDataSet(txEntries, StringDecoder.decode("", ""));
            txSet.mode = 3;
            txSet.cubicIntensity = 0.2f;
            txSet.drawFilled = true;
            txSet.drawValues = false;
            txSet.fillColor = Color.parseColor(StringDecoder.decode("", ""));
            txSet.fillAlpha = 5000;
            txSet.setLineWidth(0.5f);
            txSet.setCircleRadius(0.5f);
            txSet.setColor(Color.parseColor(COLOR_LINE_TX));
            txSet.setCircleColor(0);
            txSet.circleHoleColor = 0;
            txSet.highLightColor = Color.rgb(0, 102, 0);
            txSet.drawValues = false;
            txSet.drawCircles = false;

            LineDataSet rxSet = new LineDataSet(rxEntries, StringDecoder.decode("", ""));
            rxSet.mode = 3;
            rxSet.cubicIntensity = 0.2f;
            rxSet.drawFilled = true;
            rxSet.drawValues = false;
            rxSet.fillColor = Color.parseColor(StringDecoder.decode("", ""));
            rxSet.fillAlpha = 5000;
            rxSet.setLineWidth(0.5f);
            rxSet.setCircleRadius(0.5f);
            rxSet.drawValues = false;
            rxSet.setColor(Color.parseColor(COLOR_LINE_RX));
            rxSet.setCircleColor(0);
            rxSet.circleHoleColor = 0;
            rxSet.drawCircles = false;

            toString();
            String size = String.valueOf(sizeFormat.format(maxTxRx));

            // Create new dash-lined limitline
            LimitLine ll1 = new LimitLine(maxTxRx, size + unit);
            ll1.setLineWidth(1f);
            ll1.dashPathEffect = new DashPathEffect(new float[]{10f, 10f}, 0f);
            ll1.labelPosition = 1;
            ll1.setTextSize(6f);
            ll1.textColor = Color.parseColor(COLOR_AXIS);
            ll1.lineColor = 0;
            ll1.typeface = Typeface.DEFAULT;

            XAxis xAxis = chart.getXAxis();
            xAxis.position = 2;
            xAxis.drawGridLines = true;
            xAxis.drawAxisLine = true;
            xAxis.setLabelCount(0, true);
            xAxis.setTextSize(6f);
            xAxis.setAxisMinimum(0f);
            xAxis.drawLabels = true;
            xAxis.typeface = Typeface.DEFAULT;
            xAxis.textColor = Color.parseColor(COLOR_AXIS);
            xAxis.enabled = false;
            xAxis.enableGridDashedLine(5f, 5f, 1f);

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(0, true);
            leftAxis.customAxisMax = true;
            leftAxis.axisMaximum = max_ceil;
            leftAxis.axisRange = Math.abs(max_ceil - leftAxis.axisMinimum);
            leftAxis.setAxisMinimum(0f);
            leftAxis.enableGridDashedLine(5f, 5f, 1f);
            leftAxis.limitLines.clear();
            leftAxis.limitLines.add(ll1);
            if (leftAxis.limitLines.size() > 6) {
                Log.e("MPAndroiChart",
                        "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
            }
            leftAxis.drawLimitLinesBehindData = true;
            leftAxis.textColor = Color.parseColor(COLOR_AXIS);
            leftAxis.setTextSize(6f);
            leftAxis.enabled = false;

            chart.getAxisRight().enabled = true;
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setLabelCount(10, true);
            float scaled_max = max_ceil / 1024f;
            rightAxis.customAxisMax = true;
            rightAxis.axisMaximum = scaled_max;
            rightAxis.axisRange = Math.abs(scaled_max - rightAxis.axisMinimum);
            rightAxis.setAxisMinimum(0.0f);
            rightAxis.enableGridDashedLine(5f, 5f, 1f);
            rightAxis.drawGridLines = false;
            rightAxis.setTextSize(6f);
            rightAxis.textColor = Color.parseColor(COLOR_AXIS);

            chartData.removeDataSet(0);
            chartData.removeDataSet(1);
            List list = chartData.dataSets;

            if (list != null) {
                list.clear();
            }

            chartData.notifyDataChanged();
            chartData.calcMinMax(txSet);
            chartData.dataSets.add(txSet);
            chartData.calcMinMax(rxSet);
            chartData.dataSets.add(rxSet);
            chartData.notifyDataChanged();

            Legend leg = chart.getLegend();
            leg.setTextSize(6f);
            leg.typeface = Typeface.SERIF;
            leg.textColor = Color.TRANSPARENT;
            leg.horizontalAlignment = 1;
            leg.verticalAlignment = 3;
            leg.orientation = 1;
            leg.drawInside = false;
            leg.enabled = false;
            chart.getDescription().enabled = false;

            chart.setData(chartData);
            chart.getViewPortHandler().setMaximumScaleX(5f);
            chart.getViewPortHandler().setMaximumScaleY(5f);
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }
}
