/*
 * Links ActFileInfoActivity's view fields to views found by id in its window, and routes clicks
 * from five views to its onViewClicked through debouncing listeners. The constructor fills the
 * fields and keeps each clickable view; unbind reverses this by clearing the fields and listeners,
 * and can succeed only once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ActFileInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    private ActFileInfoActivity target;

    /**
     * Clickable views kept so that unbind can remove their listeners.
     */
    private View sendTvView;
    private View backIvView;
    private View lookMoreTvView;
    private View fileLoadTvView;
    private View fileLookTvView;

    @UiThread
    public ActFileInfoActivity_ViewBinding(ActFileInfoActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActFileInfoActivity_ViewBinding(final ActFileInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id isn't in the layout, naming the field in its
        // message.
        target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.act_file_info_title_tv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.act_file_info_time_tv, "field 'timeTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.act_file_info_name_tv, "field 'nameTv'", TextView.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.act_file_info_unit_tv, "field 'unitTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.act_file_info_content_tv, "field 'contentTv'", TextView.class);
        target.typeIv = Utils.findRequiredViewAsType(source, R.id.act_file_info_type_iv, "field 'typeIv'", ImageView.class);
        // sendTv is both a field and a click source, so it is found once, cast to TextView, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.act_file_info_send_tv, "field 'sendTv' and method 'onViewClicked'");
        target.sendTv = Utils.castView(view, R.id.act_file_info_send_tv, "field 'sendTv'", TextView.class);
        sendTvView = view;
        // The debouncing listener ignores a click that arrives before the previous one's reset, so
        // a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon and the look-more, load and look views have no fields; only their views
        // are kept, so their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_file_info_look_more_tv, "method 'onViewClicked'");
        lookMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_file_info_file_load_tv, "method 'onViewClicked'");
        fileLoadTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_file_info_file_look_tv, "method 'onViewClicked'");
        fileLookTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final ActFileInfoActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views.
        target.statusView = null;
        target.commonTitleTv = null;
        target.titleTv = null;
        target.timeTv = null;
        target.nameTv = null;
        target.unitTv = null;
        target.contentTv = null;
        target.typeIv = null;
        target.sendTv = null;

        // Removing each listener drops its reference to the activity.
        sendTvView.setOnClickListener(null);
        sendTvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        lookMoreTvView.setOnClickListener(null);
        lookMoreTvView = null;
        fileLoadTvView.setOnClickListener(null);
        fileLoadTvView = null;
        fileLookTvView.setOnClickListener(null);
        fileLookTvView = null;

    }
}
