/*
 * Connects the search activity to its layout. The constructor looks up six views by id under
 * source and assigns them to the activity's fields, then wires three clickable views to
 * onViewClicked through debouncing listeners that ignore rapid repeat clicks. The one-argument
 * constructor uses the window's decor view as source. unbind reverses this by nulling the fields
 * and detaching the listeners, and it can run only once.
 */
package com.solsarix.szfjzxy.ui.activity.fubao;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.MyNestedScrollView;

public class FubaoSearchActivity_ViewBinding implements Unbinder {
    private FubaoSearchActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0900e5;
    private View view7f090331;
    private View view7f090335;

    public FubaoSearchActivity_ViewBinding(FubaoSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FubaoSearchActivity_ViewBinding(final FubaoSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw an exception naming the field when the
        // id is absent from source, so a layout missing any of these views stops binding.
        target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.fubao_search_search_et, "field 'searchEt'", EditText.class);
        target.recordRv = Utils.findRequiredViewAsType(source, R.id.fubao_search_record_rv, "field 'recordRv'", RecyclerView.class);
        target.popRv = Utils.findRequiredViewAsType(source, R.id.fubao_search_hot_rv, "field 'popRv'", RecyclerView.class);
        target.myNestedScrollView = Utils.findRequiredViewAsType(source, R.id.fubao_search_record_sv, "field 'myNestedScrollView'", MyNestedScrollView.class);
        target.searchMatchRv = Utils.findRequiredViewAsType(source, R.id.fubao_search_record_match_rv, "field 'searchMatchRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view7f0900e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fubao_search_search_iv, "method 'onViewClicked'");
        view7f090331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fubao_search_voice_iv, "method 'onViewClicked'");
        view7f090335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FubaoSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.searchEt = null;
        target.recordRv = null;
        target.popRv = null;
        target.myNestedScrollView = null;
        target.searchMatchRv = null;

        // Detaching the listeners drops their captured reference to target, which they used to
        // call onViewClicked.
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
    }
}
