/*
 * Shows the department paths passed in the "info" extra, one row per path. Paths are separated by
 * semicolons, and each one becomes a slash-joined list of names.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;

/**
 * 部门归属
 */
public class QDDeptPathActivity extends QDBaseActivity {
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept_path);
        initTitleView();
        tvTitleBack.setText(R.string.dept_path);
        linearLayout = findViewById(R.id.container_layout);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row gets a 10dp top margin, and this one params object is shared by all rows.
        params.setMargins(0, QDUtils.dp2px(context, 10), 0, 0);
        String path = getIntent().getStringExtra("info");
        // A path with no semicolon gets a single row; otherwise each semicolon-separated piece
        // gets its own row, in order.
        if (path.contains(";")) {
            String[] pathArr = path.split(";");
            for (String data : pathArr) {
                addChildView(data);
            }
        } else {
            addChildView(path);
        }
    }

    private void addChildView(String data) {
        View childView = LayoutInflater.from(context).inflate(R.layout.layout_dept_path, null);
        TextView tvPath = childView.findViewById(R.id.tv_path);
        // Each slash-separated segment is split on commas and only the second field is kept, e.g.
        // "1,Sales/2,East" becomes "Sales/East".
        String[] childData = data.split("/");
        StringBuilder sb = new StringBuilder();
        for (String childStr : childData) {
            sb.append(childStr.split(",")[1]);
            sb.append("/");
        }
        // Drops the slash appended after the last name.
        tvPath.setText(sb.toString().substring(0, sb.length() - 1));
        linearLayout.addView(childView, params);
    }
}
