/*
 * Shows the unit main screen with four UnitLayout rows and writes a pair of numbers into three of
 * them once the views are bound. onCreate binds the fields before fillUIValue runs, because
 * fillEveryValue calls setters on those fields.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.motion.unit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.view.commui.UnitLayout;

public class MtUnitMainActivity extends AppCompatActivity {

    @BindView(R.id.mt_unit_todoReceipt)
    UnitLayout mt_unit_todoReceipt;//待签收
    @BindView(R.id.mt_unit_todoEnclosure)
    UnitLayout mt_unit_todoEnclosure;//待完善
    @BindView(R.id.mt_unit_todoEvaluated)
    UnitLayout mt_unit_todoEvaluated;//待评估
    @BindView(R.id.mt_unit_allQuery)
    UnitLayout mt_unit_allQuery;//全部查询

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_unit_main);
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);

        // Must follow ButterKnife.bind, otherwise the UnitLayout fields are still null here.
        fillUIValue();
    }

    /**
     * 补充UI值
     */
    private void fillEveryValue(UnitLayout unitLayout,String  value, String value2){
        // value goes to the first number text and value2 to the second, both as the given strings.
        unitLayout.setNumTv1Value(value);
        unitLayout.setNumTv2Value(value2);
    }

    /**
     * 填充UI值
     */
    private void fillUIValue(){
        //String 模拟
        fillEveryValue(mt_unit_todoReceipt,"10","200");
        fillEveryValue(mt_unit_todoEnclosure,"20","400");
        fillEveryValue(mt_unit_todoEvaluated,"30","600");

    }
}
