/*
 * Binds the avatar, QR and name views of QrCodeCardActivity by id from a root view, and unbind
 * sets those fields back to null. The single-argument constructor uses the window's decor view, so
 * it only works after setContentView.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class QrCodeCardActivity_ViewBinding implements Unbinder {
  private QrCodeCardActivity target;

  public QrCodeCardActivity_ViewBinding(QrCodeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeCardActivity_ViewBinding(QrCodeCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcodeIv, "field 'qrcodeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QrCodeCardActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.qrcodeIv = null;
    target.nameTv = null;
  }
}
