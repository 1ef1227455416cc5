/*
 * Reuses the on/off-duty clock page and sets the inherited isStatistics flag once the parent's
 * views exist.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 考勤统计页面
 */
public class QDStatisticsFragment extends QDClockOnAndOffFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isStatistics = true;
    }
}
