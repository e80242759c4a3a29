package master.ds.app.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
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

    public static final String COLOR_LINE_FIRST = StringDecoder.decode("", "");
    public static final String COLOR_AXIS = StringDecoder.decode("", "");
    public static final String COLOR_LINE_SECOND = StringDecoder.decode("", "");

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
        txSet.h0(0.0f);
        txSet.j0(0.0f);
        txSet.e0(Color.GREEN);
        txSet.j = false;
        txSet.i0(0);
        txSet.B = 0;

        LineDataSet rxSet = new LineDataSet(rxEntries, StringDecoder.decode("", ""));
        rxSet.h0(0.0f);
        rxSet.j0(0.0f);
        rxSet.e0(Color.RED);
        rxSet.j = false;
        rxSet.i0(0);
        rxSet.B = 0;

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(rxSet);
        dataSets.add(txSet);
        toString();
        sizeFormat.format(maxTxRx);
        StringDecoder.decode("", "");
        Color.rgb(237, 91, 91);
        Paint.Style style = Paint.Style.FILL_AND_STROKE;
        Utils.c(1.0f);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f);
        Utils.c(6.0f);
        Typeface typeface = Typeface.DEFAULT;
        XAxis xLeft = chart.getXAxis();
        xLeft.B = 2;
        xLeft.h = Color.GREEN;
        chart.getAxisLeft().a = false;
        chart.getAxisRight().a = false;
        chart.setData(new LineData(dataSets));
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(0);
        chart.setTouchEnabled(false);
        chart.getViewPortHandler().o(5f);
        chart.getViewPortHandler().p(5f);
        chart.getDescription().a = false;
        chart.getLegend().a = false;
    }

    public void formatMemorySizes() {
        Long withA = SampleBuffers.txTotal;
        Long withB = SampleBuffers.rxTotal;
        if (withA < 1024) {
            StringDecoder.decode("", "");
        } else if (withA < 1024 * 1024) {
            long transform_res = withA / 1024;
            sizeFormat.format(transform_res);
        } else if (withA >= 1024 * 1024) {
            double transform_res = withA / 1048576.0;
            sizeFormat.format(transform_res);
        }

        if (withB < 1024) {
            StringDecoder.decode("", "");
        } else if (withB < 1024 * 1024) {
            long transform_res = withB / 1024;
            sizeFormat.format(transform_res);
        } else if (withB >= 1024 * 1024) {
            double transform_res = withB / 1048576.0;
            sizeFormat.format(transform_res);
        }
    }

    // Update Chart
    public void updateChart() {
        ChartData chartData = (LineData) chart.getData();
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
            txSet.z = 3;
            txSet.E = 0.2f;
            txSet.y = true;
            txSet.j = false;
            txSet.v = Color.parseColor(StringDecoder.decode("", ""));
            txSet.w = 5000;
            txSet.h0(0.5f);
            txSet.j0(0.5f);
            txSet.e0(Color.parseColor(COLOR_LINE_SECOND));
            txSet.i0(0);
            txSet.B = 0;
            txSet.r = Color.rgb(0, 102, 0);
            txSet.j = false;
            txSet.H = false;

            LineDataSet downloadSet = new LineDataSet(rxEntries, StringDecoder.decode("", ""));
            downloadSet.z = 3;
            downloadSet.E = 0.2f;
            downloadSet.y = true;
            downloadSet.j = false;
            downloadSet.v = Color.parseColor(StringDecoder.decode("", ""));
            downloadSet.w = 5000;
            downloadSet.h0(0.5f);
            downloadSet.j0(0.5f);
            downloadSet.j = false;
            downloadSet.e0(Color.parseColor(COLOR_LINE_FIRST));
            downloadSet.i0(0);
            downloadSet.B = 0;
            downloadSet.H = false;

            toString();
            String size = String.valueOf(sizeFormat.format(maxTxRx));

            // Create new dash-lined limitline
            LimitLine ll1 = new LimitLine(maxTxRx, size + unit);
            ll1.b(1f);
            ll1.l = new DashPathEffect(new float[]{10f, 10f}, 0f);
            ll1.m = 1;
            ll1.a(6f);
            ll1.f = Color.parseColor(COLOR_AXIS);
            ll1.i = 0;
            ll1.d = Typeface.DEFAULT;

            XAxis xAxis = chart.getXAxis();
            xAxis.B = 2;
            xAxis.n = true;
            xAxis.o = true;
            xAxis.h(0, true);
            xAxis.a(6f);
            xAxis.g(0f);
            xAxis.p = true;
            xAxis.d = Typeface.DEFAULT;
            xAxis.f = Color.parseColor(COLOR_AXIS);
            xAxis.a = false;
            xAxis.c(5f, 5f, 1f);

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.h(0, true);
            leftAxis.w = true;
            leftAxis.x = max_ceil;
            leftAxis.z = Math.abs(max_ceil - leftAxis.y);
            leftAxis.g(0f);
            leftAxis.c(5f, 5f, 1f);
            leftAxis.r.clear();
            leftAxis.r.add(ll1);
            if (leftAxis.r.size() > 6) {
                Log.e("MPAndroiChart",
                        "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
            }
            leftAxis.s = true;
            leftAxis.f = Color.parseColor(COLOR_AXIS);
            leftAxis.a(6f);
            leftAxis.a = false;

            chart.getAxisRight().a = true;
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.h(10, true);
            float scaled_max = max_ceil / 1024f;
            rightAxis.w = true;
            rightAxis.x = scaled_max;
            rightAxis.z = Math.abs(scaled_max - rightAxis.y);
            rightAxis.g(0.0f);
            rightAxis.c(5f, 5f, 1f);
            rightAxis.n = false;
            rightAxis.a(6f);
            rightAxis.f = Color.parseColor(COLOR_AXIS);

            chartData.i(0);
            chartData.i(1);
            List list = chartData.i;

            if (list != null) {
                list.clear();
            }

            chartData.a();
            chartData.b(txSet);
            chartData.i.add(txSet);
            chartData.b(downloadSet);
            chartData.i.add(downloadSet);
            chartData.a();

            Legend leg = chart.getLegend();
            leg.a(6f);
            leg.d = Typeface.SERIF;
            leg.f = Color.TRANSPARENT;
            leg.h = 1;
            leg.i = 3;
            leg.j = 1;
            leg.k = false;
            leg.a = false;
            chart.getDescription().a = false;

            chart.setData(chartData);
            chart.getViewPortHandler().o(5f);
            chart.getViewPortHandler().p(5f);
            chart.h();
            chart.invalidate();
        }
    }
}
