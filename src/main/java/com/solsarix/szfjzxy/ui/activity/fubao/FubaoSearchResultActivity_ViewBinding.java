/*
 * Looks up the activity's views by id and stores them in its fields. It also attaches debounced
 * click listeners to the back, search and voice icons, and each listener forwards to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and a
 * second call throws.
 */
package com.solsarix.szfjzxy.ui.activity.fubao;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FubaoSearchResultActivity_ViewBinding implements Unbinder {
  private FubaoSearchResultActivity target;

  private View backIvView;

  private View searchIvView;

  private View voiceIvView;

  @UiThread
  public FubaoSearchResultActivity_ViewBinding(FubaoSearchResultActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FubaoSearchResultActivity_ViewBinding(final FubaoSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in the layout, naming the field in the
    // message.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.fubao_search_search_et, "field 'searchEt'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.fubao_search_result_magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.fubao_search_result_vp, "field 'vp'", ViewPager.class);
    // The icon views are kept in fields only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fubao_search_search_iv, "method 'onViewClicked'");
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fubao_search_voice_iv, "method 'onViewClicked'");
    voiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FubaoSearchResultActivity target = this.target;
    // Calling unbind a second time fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.searchEt = null;
    target.magicIndicator = null;
    target.vp = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    voiceIvView.setOnClickListener(null);
    voiceIvView = null;
  }
}
