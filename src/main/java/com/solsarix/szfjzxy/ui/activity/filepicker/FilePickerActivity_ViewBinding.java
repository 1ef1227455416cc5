/*
 * Wires FilePickerActivity to its layout: it looks up each annotated field's view by id under a
 * root view and routes the three clickable views to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. unbind clears the fields and removes the
 * listeners; a second call throws because the target is already gone.
 */
package com.solsarix.szfjzxy.ui.activity.filepicker;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FilePickerActivity_ViewBinding implements Unbinder {
    private FilePickerActivity target;
    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View viewTitleBack;
    private View viewDone;
    private View viewFolder;

    public FilePickerActivity_ViewBinding(FilePickerActivity target) {
        // Binds against the whole window, so every id must exist somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public FilePickerActivity_ViewBinding(final FilePickerActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type; the quoted field name is
        // used only in that error message.
        target.tb_pick = Utils.findRequiredViewAsType(source, R.id.tb_pick, "field 'tb_pick'", RelativeLayout.class);
                target.tv_folder = Utils.findRequiredViewAsType(source, R.id.tv_folder, "field 'tv_folder'", TextView.class);
                target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'magicIndicator'", MagicIndicator.class);
                target.mNoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mNoScrollViewPager'", NoScrollViewPager.class);
                view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
                viewTitleBack = view;
                // The debouncing listener drops a click that arrives while a previous click is
                // still pending, which keeps a double tap on done from finishing twice.
                view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.rl_done, "method 'onViewClicked'");
                viewDone = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.ll_folder, "method 'onViewClicked'");
                viewFolder = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
            }

    @Override
    public void unbind() {
        FilePickerActivity target = this.target;
        // A null target means unbind already ran; clearing it first makes any further call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_pick = null;
        target.tv_folder = null;
        target.magicIndicator = null;
        target.mNoScrollViewPager = null;

        // Removing the listeners stops the views from calling back into an activity whose fields
        // are now null.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
        viewFolder.setOnClickListener(null);
        viewFolder = null;
    }
}
