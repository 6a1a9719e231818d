/*
 * Shows blood sugar statistics for a chosen number of days: one line chart of individual readings
 * and two bar charts of minimum, average and maximum, split into before-meal and after-meal
 * readings. onCreateView sets up the three charts and layouts, gets the activity-scoped
 * DataViewModel and observes its allData list. Each data change, and the first draw, runs
 * updateLineChart and then updateBarCharts with a day count. periodDays is the shared state:
 * showPeriod sets it, and the observer reuses it. Tapping the period layout opens a
 * StatisticsPeriodDialog that is handed this fragment.
 */
package com.zalsario.bloodsugar.ui.statistics;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.zalsario.bloodsugar.R;

import app.data.summary.ReadingStats;
import app.data.summary.BloodSugarUtils;
import app.data.summary.ReminderThresholds;
import app.data.viewmodel.DataViewModel;
import app.data2.BloodSugarEntry;
import app.statistics.ChartTouchListener;
import app.statistics.StatisticsPeriodDialog;

import g.b.a.a.e.i_2;
import g.b.a.a.e.j;
import g.b.a.a.f.d_2;
import g.b.a.a.f.e_2;
import g.b.a.a.l.f_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StatisticsFragment extends Fragment implements View.OnClickListener {

    /**
     * Shared by the line data sets and the line chart's left axis, so both show readings as whole
     * numbers.
     */
    public final e_2 valueFormatter = new e_2() {
        @Override
        public String b(float value) {
            // "%.0f" rounds to the nearest integer rather than truncating, so 123.6 prints as
            // "124". It also uses the default locale's digits.
            return String.format("%.0f", value); // without decimal part

        }
    };

    /**
     * The view fields are assigned in onCreateView and belong to the current view, so they are
     * only usable between onCreateView and the view's destruction.
     */
    public LineChart lineChart;
    public BarChart barValueAChart;
    public BarChart barValueBChart;
    public TextView periodText;
    /**
     * Starts at one week and is changed only by showPeriod. It is read by the allData observer, so
     * a data change never resets the period the user picked.
     */
    public int periodDays = ReminderThresholds.weekDays;
    /**
     * The no-data layout and the two chart layouts are toggled against each other by
     * updateBarCharts.
     */
    public ConstraintLayout noDataLayout;
    public ConstraintLayout barChartLayout;
    public ConstraintLayout lineChartLayout;
    public ScrollView scrollView;
    public DataViewModel statisticsViewModel;

    /**
     * Refreshes both bar charts for the last "days" days. It also decides whether the chart
     * layouts or the no-data layout is visible, so the line chart's visibility depends on this
     * method too.
     */
    public final void updateBarCharts(List<BloodSugarEntry> bloodSugarEntries, int days) {

        // The statistics arrive as strings. A null min field means there were no readings of that
        // kind in the period.
        ReadingStats stats = BloodSugarUtils.computeStats(days, bloodSugarEntries);

        // Only when both the before-meal and the after-meal groups are empty is everything hidden.
        // If either has data, both bar charts and the line chart are shown.
        if (stats.minBefore == null && stats.minAfter == null) {
            // no data to show

            barChartLayout.setVisibility(ConstraintLayout.GONE);
            lineChartLayout.setVisibility(ConstraintLayout.GONE);
            noDataLayout.setVisibility(ConstraintLayout.VISIBLE);

        } else {
            barChartLayout.setVisibility(ConstraintLayout.VISIBLE);
            lineChartLayout.setVisibility(ConstraintLayout.VISIBLE);
            // INVISIBLE rather than GONE keeps the no-data layout's space in the parent layout.
            noDataLayout.setVisibility(ConstraintLayout.INVISIBLE);
        }

        // Each list ends up with either zero entries or one entry at x = 1. An empty group
        // therefore draws as sets with no bars instead of being removed.
        ArrayList<BarEntry> minValueAEntries = new ArrayList<>();
        ArrayList<BarEntry> avgValueAEntries = new ArrayList<>();
        ArrayList<BarEntry> maxValueAEntries = new ArrayList<>();

        ArrayList<BarEntry> minValueBEntries = new ArrayList<>();
        ArrayList<BarEntry> avgValueBEntries = new ArrayList<>();
        ArrayList<BarEntry> maxValueBEntries = new ArrayList<>();

        // Float.parseFloat throws on a null or non-numeric string, so avg and max must be filled
        // whenever min is. Example: min "95" becomes a bar of height 95.0 at x = 1.
        if (stats.minBefore != null) {
            minValueAEntries.add(new BarEntry(1, Float.parseFloat(stats.minBefore)));
            avgValueAEntries.add(new BarEntry(1, Float.parseFloat(stats.avgBefore)));
            maxValueAEntries.add(new BarEntry(1, Float.parseFloat(stats.maxBefore)));
        }

        if (stats.minAfter != null) {
            minValueBEntries.add(new BarEntry(1, Float.parseFloat(stats.minAfter)));
            avgValueBEntries.add(new BarEntry(1, Float.parseFloat(stats.avgAfter)));
            maxValueBEntries.add(new BarEntry(1, Float.parseFloat(stats.maxAfter)));
        }

        g.b.a.a.e.a barDataA;
        g.b.a.a.e.a barDataB;

        // After the first call the chart already holds three sets. This branch only swaps in the
        // new entry lists, keeping the colours and labels set in the else branch.
        if (barValueAChart.getData() != null &&
                ((g.b.a.a.e.a) barValueAChart.getData()).c() > 0) {

            // Indices 0, 1 and 2 rely on the else branch creating the sets in min, avg, max order.
            // Reordering that constructor call would put values under the wrong legend labels.
            g.b.a.a.e.b setA = (g.b.a.a.e.b) ((g.b.a.a.e.a) barValueAChart.getData()).b(0);
            g.b.a.a.e.b setB = (g.b.a.a.e.b) ((g.b.a.a.e.a) barValueAChart.getData()).b(1);
            g.b.a.a.e.b setC = (g.b.a.a.e.b) ((g.b.a.a.e.a) barValueAChart.getData()).b(2);

            setA.q = minValueAEntries;
            setA.q0();

            setB.q = avgValueAEntries;
            setB.q0();

            setC.q = maxValueAEntries;
            setC.q0();

            ((g.b.a.a.e.a) barValueAChart.getData()).a();
            barValueAChart.l();

        } else {

            // The first data for chart A takes the before-meal statistics and uses a light, normal
            // and dark blue for min, avg and max.
            g.b.a.a.e.b set1 = new g.b.a.a.e.b(minValueAEntries, requireContext().getString(R.string.min));
            set1.o0(requireContext().getColor(R.color.colorBlueLightChart));
            set1.p0(requireContext().getColor(R.color.colorTransparent), requireContext().getColor(R.color.colorBlueLightChart));

            g.b.a.a.e.b set2 = new g.b.a.a.e.b(avgValueAEntries, requireContext().getString(R.string.med));
            set2.o0(requireContext().getColor(R.color.colorBlue));
            set2.p0(requireContext().getColor(R.color.colorTransparent), requireContext().getColor(R.color.colorBlue));

            g.b.a.a.e.b set3 = new g.b.a.a.e.b(maxValueAEntries, requireContext().getString(R.string.max));
            set3.o0(requireContext().getColor(R.color.colorBlueDark));
            set3.p0(requireContext().getColor(R.color.colorTransparent), requireContext().getColor(R.color.colorBlueDark));

            // The set order given here fixes the indices that the update branch reads back.
            barDataA = new g.b.a.a.e.a(set1, set2, set3);
            barDataA.h(new d_2());
            barDataA.j(Typeface.SANS_SERIF);
            barDataA.i(14);
            barValueAChart.setData(barDataA);
        }

        // These axis and animation settings run on both branches, so they are reapplied on every
        // refresh.
        barValueAChart.getBarData().j = (0.3f);
        barValueAChart.getXAxis().f(0);
        // set the upper bound of the x-axis to 1 and recompute its span
        g.b.a.a.d.a xAxisA = barValueAChart.getXAxis();
        xAxisA.A = true;
        xAxisA.B = 1f;
        xAxisA.D = Math.abs(1f - xAxisA.C);
        barValueAChart.r(0, 0, 0.05f);
        barValueAChart.getXAxis().a_4= (false);
        barValueAChart.e(1500);

        // Chart B repeats chart A's logic with the after-meal statistics, using the same 0, 1, 2
        // set order.
        if (barValueBChart.getData() != null &&
                ((g.b.a.a.e.a) barValueBChart.getData()).c() > 0) {

            g.b.a.a.e.b setA = (g.b.a.a.e.b) ((g.b.a.a.e.a) barValueBChart.getData()).b(0);
            g.b.a.a.e.b setB = (g.b.a.a.e.b) ((g.b.a.a.e.a) barValueBChart.getData()).b(1);
            g.b.a.a.e.b setC = (g.b.a.a.e.b) ((g.b.a.a.e.a) barValueBChart.getData()).b(2);

            setA.q = minValueBEntries;
            setA.q0();

            setB.q = avgValueBEntries;
            setB.q0();

            setC.q = maxValueBEntries;
            setC.q0();

            ((g.b.a.a.e.a) barValueBChart.getData()).a();
            barValueBChart.l();

        } else {

            // After-meal sets use the light, normal and dark primary colours, which distinguishes
            // them from chart A's blues.
            g.b.a.a.e.b set1 = new g.b.a.a.e.b(minValueBEntries, requireContext().getString(R.string.min));
            set1.o0(requireContext().getColor(R.color.colorPrimaryLight));
            set1.p0(requireContext().getColor(R.color.colorTransparent), requireContext().getColor(R.color.colorPrimaryLight));

            g.b.a.a.e.b set2 = new g.b.a.a.e.b(avgValueBEntries, requireContext().getString(R.string.med));
            set2.o0(requireContext().getColor(R.color.colorPrimary));
            set2.p0(requireContext().getColor(R.color.colorTransparent), requireContext().getColor(R.color.colorPrimary));

            g.b.a.a.e.b set3 = new g.b.a.a.e.b(maxValueBEntries, requireContext().getString(R.string.max));
            set3.o0(requireContext().getColor(R.color.colorPrimaryDark));
            set3.p0(requireContext().getColor(R.color.colorTransparent), requireContext().getColor(R.color.colorPrimaryDark));

            barDataB = new g.b.a.a.e.a(set1, set2, set3);
            barDataB.h(new d_2());
            barDataB.j(Typeface.SANS_SERIF);
            barDataB.i(14);
            barValueBChart.setData(barDataB);
        }

        barValueBChart.getBarData().j = (0.3f);
        barValueBChart.getXAxis().f(0);
        // set the upper bound of the x-axis to 1 and recompute its span
        g.b.a.a.d.a xAxisB = barValueBChart.getXAxis();
        xAxisB.A = true;
        xAxisB.B = 1f;
        xAxisB.D = Math.abs(1f - xAxisB.C);
        barValueBChart.r(0, 0, 0.05f);
        barValueBChart.getXAxis().a_4 =(false);
        barValueBChart.e(1500);
    }

    /**
     * Plots each reading in the last "days" days as a point. Before-meal and after-meal readings
     * go in two series that share one chronological x scale.
     */
    public final void updateLineChart(List<BloodSugarEntry> bloodSugarEntries, int days) {

        // keep the entries from the last "days" days
        Date today = new Date();

        // A null list gives no entries, so the chart shows empty series.
        List<BloodSugarEntry> lastValues = new ArrayList<>();
        if (bloodSugarEntries != null) {
            for (BloodSugarEntry bloodSugarEntry : bloodSugarEntries) {
                // auditDate is compared with the current time in milliseconds.
                long diff = today.getTime() - bloodSugarEntry.auditDate;
                // TimeUnit.DAYS.convert truncates, so with days = 7 a reading 7 days 23 hours old
                // converts to 7 and is kept, while one 8 days old stops the loop. Because of the
                // break, the list must be ordered newest first, or recent readings after an old
                // one are dropped.
                if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > days)
                    break;
                lastValues.add(bloodSugarEntry);
            }
        }

        ArrayList<Entry> valuesBeforeMeal = new ArrayList<>();
        // x counts every kept reading from oldest to newest, so the oldest gets x = 0. With
        // readings [newest, middle, oldest], the oldest is at 0, the middle at 1 and the newest at
        // 2, whichever series each belongs to.
        int x = 0;
        // create entries for "before meal" values
        for (int i = lastValues.size() - 1; i >= 0; i--) {
            // A reading with both flags appears in both series at the same x. One with neither
            // flag only advances x, leaving a gap.
            if (lastValues.get(i).before)
                valuesBeforeMeal.add(new Entry(x, lastValues.get(i).sugar));
            x++;
        }

        // create entries for "after meal" values
        x = 0;
        ArrayList<Entry> valuesAfterMeal = new ArrayList<>();
        for (int i = lastValues.size() - 1; i >= 0; i--) {
            if (lastValues.get(i).after)
                valuesAfterMeal.add(new Entry(x, lastValues.get(i).sugar));
            x++;
        }

        // Remains unassigned on the update branch. Only the first build uses it.
        i_2 lineData;

        // As with the bar charts, an existing chart only gets its two series' entries replaced.
        // Index 0 must be before-meal and index 1 after-meal, matching the constructor order
        // below.
        if (lineChart.getData() != null && ((i_2) lineChart.getData()).c() > 0) {

            j beforeMealSet = (j) ((i_2) lineChart.getData()).b(0);
            j afterMealSet = (j) ((i_2) lineChart.getData()).b(1);

            beforeMealSet.q= (valuesBeforeMeal);
            beforeMealSet.q0();

            afterMealSet.q=(valuesAfterMeal);
            afterMealSet.q0();

            ((i_2) lineChart.getData()).a();
            lineChart.l();

        } else {

            // Before-meal readings use the blue family and after-meal readings the primary family,
            // mirroring bar charts A and B.
            j beforeMealSet = new j(valuesBeforeMeal, requireContext().getString(R.string.before_meal_d));
            beforeMealSet.e = g.b.a.a.d.i_2.a.LEFT; // the y-values are associated with the left y-axis
            beforeMealSet.o0(requireContext().getColor(R.color.colorBlue));
            beforeMealSet.h(valueFormatter);
            beforeMealSet.w0(requireContext().getColor(R.color.colorBlueDark));
            int beforeMealCircleColor = requireContext().getColor(R.color.colorBlueDark);
            beforeMealSet.c.clear();
            beforeMealSet.c.add(beforeMealCircleColor);
            beforeMealSet.v0(2f);
            beforeMealSet.x0(3f);
            beforeMealSet.A =(65);
            beforeMealSet.z =(requireContext().getColor(R.color.colorBlueDark));
            beforeMealSet.K= (false);
            beforeMealSet.v =(requireContext().getColor(R.color.colorBlueDark));

            j afterMealSet = new j(valuesAfterMeal, requireContext().getString(R.string.after_meal_d));
            afterMealSet.e = g.b.a.a.d.i_2.a.LEFT; // the y-values are associated with the left y-axis
            afterMealSet.o0(requireContext().getColor(R.color.colorPrimary));
            afterMealSet.h(valueFormatter);
            afterMealSet.w0(requireContext().getColor(R.color.colorPrimaryDark));
            int afterMealCircleColor = requireContext().getColor(R.color.colorPrimaryDark);
            afterMealSet.c.clear();
            afterMealSet.c.add(afterMealCircleColor);
            afterMealSet.v0(2f);
            afterMealSet.x0(3f);
            afterMealSet.A =(65);
            afterMealSet.z =(requireContext().getColor(R.color.colorPrimaryDark));
            afterMealSet.K=( false);
            afterMealSet.v =(requireContext().getColor(R.color.colorPrimaryDark));

            // The set order passed here is the one the update branch relies on.
            lineData = new i_2(beforeMealSet, afterMealSet);
            lineData.i(10f);
            lineChart.setData(lineData);

        }

        // animate the x-phase of the line chart from 0 to 1
        g.b.a.a.a.a chartAnimator = lineChart.y;
        g.b.a.a.a.b.d_2 easing = g.b.a.a.a.b.a;
        // ObjectAnimator.ofFloat finds the target's setter from the property name, so "phaseX"
        // must match a setPhaseX method on the animator object. The phase runs from 0 to 1 over
        // 1500 ms.
        ObjectAnimator phaseXAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f);
        phaseXAnimator.setInterpolator(easing);
        phaseXAnimator.setDuration(1500);
        // Registers the chart animator's listener for each animation frame.
        phaseXAnimator.addUpdateListener(chartAnimator.a);
        // Runs on every refresh, including each data change, so the line is redrawn from the left
        // each time.
        phaseXAnimator.start();
    }

    /**
     * Only the week, month and year constants are accepted. Any other value is ignored, leaving
     * the text, periodDays and charts unchanged.
     */
    public void showPeriod(int days) {

        if (days == ReminderThresholds.weekDays) {

            periodText.setText(R.string.last_seven);
            // Stored before redrawing so that later allData changes keep this period.
            periodDays = days;

            // Reads the view model's current list instead of a cached copy, so the redraw reflects
            // the latest data.
            updateLineChart(statisticsViewModel.allData.getValue(), days);
            updateBarCharts(statisticsViewModel.allData.getValue(), days);

        } else if (days == ReminderThresholds.monthDays) {

            periodText.setText(R.string.last_month);
            periodDays = days;

            updateLineChart(statisticsViewModel.allData.getValue(), days);
            updateBarCharts(statisticsViewModel.allData.getValue(), days);

        } else if (days == ReminderThresholds.yearDays) {

            periodText.setText(R.string.last_year);
            periodDays = days;

            updateLineChart(statisticsViewModel.allData.getValue(), days);
            updateBarCharts(statisticsViewModel.allData.getValue(), days);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View root = inflater.inflate(R.layout.statistics_fragment, container, false);

        // line chart
        // ----------------------------------------------

        lineChart = root.findViewById(R.id.lineChart);

        // The line chart accepts drag and pinch-zoom, but tap and drag highlighting are off, so
        // touches never select a point.
        lineChart.getDescription().a_4 = false;

        lineChart.setTouchEnabled(true);

        lineChart.setDragDecelerationFrictionCoef(1f);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);

        lineChart.setPinchZoom(true);

        // The custom listener is given this fragment and replaces the chart's own touch listener.
        lineChart.setOnTouchListener(new ChartTouchListener(this));

        g.b.a.a.d.e_2 legendLine = lineChart.getLegend();

        // modify the legend ...
        legendLine.m = (g.b.a.a.d.e_2.b.LINE);
        legendLine.a(12f);
        legendLine.f = (Color.BLACK);
        legendLine.i = (g.b.a.a.d.e_2.e_3.BOTTOM);
        legendLine.h =(g.b.a.a.d.e_2.c.LEFT);
        legendLine.j = (g.b.a.a.d.e_2.d_2.HORIZONTAL);
        legendLine.k= (false);

        lineChart.getXAxis().a_4 = (false);

        g.b.a.a.d.i_2 leftAxisLine = lineChart.getAxisLeft();

        leftAxisLine.d=(Typeface.SANS_SERIF);
        leftAxisLine.f = (Color.BLACK);
        leftAxisLine.g(valueFormatter);
        leftAxisLine.s = (true);
        leftAxisLine.q = (1f);
        leftAxisLine.r = (true);
        leftAxisLine.a(12f);
        leftAxisLine.r = (true);

        lineChart.getAxisRight().a_4 = (false);

        // bar chart
        // ----------------------------------------------

        barValueAChart = root.findViewById(R.id.barValueAChart);
        barValueAChart.getDescription().a_4 = (false);
        barValueAChart.setPinchZoom(false);

        barValueAChart.setDrawBarShadow(false);
        barValueAChart.setDrawGridBackground(false);

        // With touch disabled, the bar charts are static summaries.
        barValueAChart.setTouchEnabled(false);

        g.b.a.a.d.e_2 legendBarA = barValueAChart.getLegend();
        legendBarA.i = g.b.a.a.d.e_2.e_3.BOTTOM;
        legendBarA.h = g.b.a.a.d.e_2.c.CENTER;
        legendBarA.j = g.b.a.a.d.e_2.d_2.HORIZONTAL;
        legendBarA.k = true;
        legendBarA.d = Typeface.SANS_SERIF;
        legendBarA.c_3 = f_2.d(0f);
        legendBarA.b_3 = f_2.d(5f);
        legendBarA.q = 0f;
        legendBarA.a(12f);

        g.b.a.a.d.i_2 barValueAChartAxisLeft = barValueAChart.getAxisLeft();
        barValueAChartAxisLeft.d = (Typeface.SANS_SERIF);
        barValueAChartAxisLeft.g_3 = new d_2();
        barValueAChartAxisLeft.s = (false);
        barValueAChartAxisLeft.I = (30f);
        barValueAChartAxisLeft.f(0f);
        barValueAChartAxisLeft.a(12f);

        barValueAChart.getAxisLeft().a_4 = (false);

        barValueAChart.getAxisRight().a_4 =(false);

        // bar chart
        // ----------------------------------------------
        barValueBChart = root.findViewById(R.id.barValueBChart);
        barValueBChart.getDescription().a_4 = (false);
        barValueBChart.setPinchZoom(false);

        barValueBChart.setDrawBarShadow(false);
        barValueBChart.setDrawGridBackground(false);

        barValueBChart.setTouchEnabled(false);

        g.b.a.a.d.e_2 legendBarB = barValueBChart.getLegend();
        legendBarB.i = (g.b.a.a.d.e_2.e_3.BOTTOM);
        legendBarB.h= (g.b.a.a.d.e_2.c.CENTER);
        legendBarB.j=(g.b.a.a.d.e_2.d_2.HORIZONTAL);
        legendBarB.k = (true);
        legendBarB.d=(Typeface.SANS_SERIF);
        legendBarB.c_3 = f_2.d(0f);
        legendBarB.b_3 = f_2.d(5f);
        legendBarB.q = (0f);
        legendBarB.a(12f);

        // barChart
        // ----------------------------------------------

        g.b.a.a.d.i_2 barValueBChartAxisLeft = barValueBChart.getAxisLeft();
        barValueBChartAxisLeft.d= (Typeface.SANS_SERIF);
        barValueBChartAxisLeft.g_3 = new d_2();
        barValueBChartAxisLeft.s = (false);
        barValueBChartAxisLeft.I = (30f);
        barValueBChartAxisLeft.f(0f);
        barValueBChartAxisLeft.a(12f);

        barValueBChart.getAxisLeft().a_4 =(false);

        barValueBChart.getAxisRight().a_4 =(false);

        // period
        periodText = root.findViewById(R.id.textViewPeriod);

        // These three layouts are the ones updateBarCharts toggles. They must be found before the
        // first update call below.
        noDataLayout = root.findViewById(R.id.constraintLayoutStatisticsNoData);
        barChartLayout = root.findViewById(R.id.constraintLayoutBarChart);
        lineChartLayout = root.findViewById(R.id.constraintLayoutLineChart);

        scrollView = root.findViewById(R.id.scrollViewStatistics);

        ConstraintLayout constraintLayout = root.findViewById(R.id.constraintLayoutPeriod);
        // This fragment is the only click listener registered here, which is what onClick's single
        // case handles.
        constraintLayout.setOnClickListener(this);

        // Scoping to the activity gives this fragment the same DataViewModel instance as other
        // fragments of that activity.
        statisticsViewModel = new ViewModelProvider(requireActivity()).get(DataViewModel.class);
        // Every data change redraws with the period last chosen, which the period text shows.
        statisticsViewModel.allData.observe(getViewLifecycleOwner(), new Observer<List<BloodSugarEntry>>() {
            @Override
            public void onChanged(List<BloodSugarEntry> bloodSugarEntries) {
                // The current value read here is the list just delivered, since the observer runs
                // during dispatch.
                updateLineChart(statisticsViewModel.allData.getValue(), periodDays);
                updateBarCharts(statisticsViewModel.allData.getValue(), periodDays);
            }
        });

        // Draws a week at once with whatever allData holds now, possibly null. The observer may
        // redraw again once the view is started and a value is set.
        updateLineChart(statisticsViewModel.allData.getValue(), ReminderThresholds.weekDays);
        updateBarCharts(statisticsViewModel.allData.getValue(), ReminderThresholds.weekDays);

        return root;
    }

    // onClick from Fragment implementing View.OnClickListener
    @Override
    public void onClick(View view) {

        // Only the period layout reaches this switch. Any other id is ignored.
        switch (view.getId()) {
            case R.id.constraintLayoutPeriod:
                // The dialog receives this fragment and is shown on the activity's fragment
                // manager under the tag "StatisticsDialogPeriod".
                StatisticsPeriodDialog itemList = new StatisticsPeriodDialog(this);
                itemList.show(requireActivity().getSupportFragmentManager(),
                        "StatisticsDialogPeriod");
                break;
            default:
                break;
        }
    }
}
