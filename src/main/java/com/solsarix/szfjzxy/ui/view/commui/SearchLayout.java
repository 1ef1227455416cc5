/*
 * A reusable search bar that inflates its own layout and exposes the input field, a search label,
 * a divider and a delete icon. The constructor finds the child views first, then applies any
 * SearchLayout XML attributes to them, hides the delete icon and wires it so a tap clears the
 * input. Callers decide when the delete icon shows through setDelIvVisible, since nothing in this
 * class watches the text.
 */
package com.solsarix.szfjzxy.ui.view.commui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;

public class SearchLayout extends RelativeLayout {

    private EditText perform_filterEt;
    private TextView perform_searchTv;
    private View perform_divisionTv;
    /**
     * Starts invisible (set in the constructor) and, when tapped, empties perform_filterEt.
     */
    private ImageView perform_delIv;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views directly under this
        // RelativeLayout, so the findViewById calls that follow can reach them.
        LayoutInflater.from(context).inflate(R.layout.common_search_layout, this);

        initView();

        // Must run after initView, because every attribute case writes into a view field that
        // would still be null before it.
        initAttribute(context, attrs, defStyleAttr);

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so showing it later
        // does not shift the input field.
        perform_delIv.setVisibility(INVISIBLE);

        setDelBtnClick();
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE and passes it straight
     * to the delete icon.
     */
    public void setDelIvVisible(int visible) {
        perform_delIv.setVisibility(visible);
    }

    private void setDelBtnClick() {
        perform_delIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the input text is cleared; the icon's visibility stays as it was until a
                // caller changes it.
                perform_filterEt.setText("");
            }
        });
    }

    private void initAttribute(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout, defStyleAttr, 0);

        // getIndexCount counts only attributes actually present in XML or the style, so any
        // attribute left out keeps whatever the inflated layout set.
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            // getIndex returns the position of the attribute within R.styleable.SearchLayout,
            // which is why the cases below can compare against plain numbers.
            int attr = typedArray.getIndex(i);
            // attribute indices follow the order of the SearchLayout styleable
            switch (attr) {
                // Index 0 colours the divider's background, index 1 the input text, index 2 the
                // hint text, index 3 sets the hint string and index 4 the search label's text
                // colour.
                case 0:
                    perform_divisionTv.setBackgroundColor(typedArray.getColor(attr, Color.BLACK));
                    break;

                case 1:
                    perform_filterEt.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    break;

                case 2:
                    perform_filterEt.setHintTextColor(typedArray.getColor(attr, Color.BLACK));
                    break;

                case 3:
                    perform_filterEt.setHint(typedArray.getString(attr));
                    break;

                case 4:
                    perform_searchTv.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    break;

                default:
                    break;
            }
        }
        // The TypedArray goes back to a shared pool here and must not be read after this call.
        typedArray.recycle();
    }

    private void initView() {
        perform_filterEt = findViewById(R.id.perform_filterEt);
        perform_searchTv = findViewById(R.id.perform_searchTv);
        perform_delIv = findViewById(R.id.perform_delIv);
        perform_divisionTv = findViewById(R.id.perform_divisionTv);
    }

}
