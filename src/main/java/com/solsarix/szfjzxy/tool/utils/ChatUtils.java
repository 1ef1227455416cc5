package com.solsarix.szfjzxy.tool.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Fills a pie chart from a map of slice name to value (a number as text); an empty map leaves the
 * chart without slices.
 */
public class ChatUtils {
    private static final List<Integer> COLORS = Arrays.asList(0xFF2E9FF9, 0xFFFF9F40, 0xFF4CAF50, 0xFFF73131);

    /**
     * @param showLabel whether each slice carries its name beside its share
     */
    public static void setPieChart(PieChart pieChart, Map<String, ?> map, boolean showLabel) {
        List<PieEntry> entries = new ArrayList<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            float value;
            try {
                value = Float.parseFloat(String.valueOf(e.getValue()));
            } catch (NumberFormatException ex) {
                continue;
            }
            entries.add(new PieEntry(value, showLabel ? e.getKey() : null));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(COLORS);
        pieChart.setData(new PieData(dataSet));
    }
}
