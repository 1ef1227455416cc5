/*
 * A square tile that shows an icon, an item title and two prompt/number pairs. The title, both
 * prompts and the icon come from UnitLayout XML attributes applied once when the tile is built,
 * while the two number labels are filled later through setNumTv1Value and setNumTv2Value.
 * onMeasure makes the tile's height match its width.
 */
package com.solsarix.szfjzxy.ui.view.commui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;

public class UnitLayout extends RelativeLayout {

    private ImageView unit_layout_signIv;

    private TextView unit_layout_itemTv;

    private TextView unit_layout_propmtTv1;

    private TextView unit_layout_numTv1;

    private TextView unit_layout_propmtTv2;

    private TextView unit_layout_numTv2;

    public UnitLayout(Context context) {
        this(context,null);
    }

    public UnitLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UnitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view, so the child views are in place before initView looks them up.
        LayoutInflater.from(context).inflate(R.layout.commui_unitlayout,this);
        initView();
        // Attributes can only be applied after initView has set the fields they write into.
        initAttribute(context,attrs,defStyleAttr);
    }

    private void initView() {
        unit_layout_signIv = findViewById(R.id.unit_layout_signIv);
        unit_layout_itemTv = findViewById(R.id.unit_layout_itemTv);
        unit_layout_propmtTv1 = findViewById(R.id.unit_layout_propmtTv1);
        unit_layout_numTv1 = findViewById(R.id.unit_layout_numTv1);
        unit_layout_propmtTv2 = findViewById(R.id.unit_layout_propmtTv2);
        unit_layout_numTv2 = findViewById(R.id.unit_layout_numTv2);
    }

    private void initAttribute(Context context, AttributeSet attrs, int defStyleAttr){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitLayout, defStyleAttr, 0);

        // Only attributes actually present are counted, so labels without an attribute keep the
        // text from the inflated layout.
        int index_count = typedArray.getIndexCount();
        for (int i = 0; i < index_count; i++) {
            int index = typedArray.getIndex(i);

            // attribute indices follow the order of the UnitLayout styleable
            switch (index){
                // Index 0 sets the item title, index 1 the first prompt, index 2 the second prompt
                // and index 3 the icon, following the styleable's order.
                case 0:
                    unit_layout_itemTv.setText(typedArray.getString(index));

                    break;

                case 1:
                    unit_layout_propmtTv1.setText(typedArray.getString(index));

                    break;

                case 2:
                    unit_layout_propmtTv2.setText(typedArray.getString(index));

                    break;

                case 3:
                    unit_layout_signIv.setImageDrawable(typedArray.getDrawable(index));

                    break;

                default:
                    break;
            }
        }

        // Returns the TypedArray to its pool; it must not be read after this.
        typedArray.recycle();

    }

    /**
     * The number labels have no attribute of their own, so these setters are the only way to fill
     * them.
     */
    public void setNumTv1Value(String value){
        unit_layout_numTv1.setText(value);
    }

    public void setNumTv2Value(String value){
        unit_layout_numTv2.setText(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 takes the size the parent offers under AT_MOST or
        // EXACTLY; under UNSPECIFIED it yields 0, so the tile would measure 0 by 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();

        // The measured width becomes an exact constraint, for example a parent offering 300 pixels
        // AT_MOST produces EXACTLY 300.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Reusing the width spec for the height makes the tile square, so a 300 pixel width also
        // gives a 300 pixel height, whatever height the parent offered.
        heightMeasureSpec = widthMeasureSpec;

        // RelativeLayout then measures its children inside the square spec and sets the final
        // measured size from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
