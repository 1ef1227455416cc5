/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.PieData): the data set a PieChart shows. */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
