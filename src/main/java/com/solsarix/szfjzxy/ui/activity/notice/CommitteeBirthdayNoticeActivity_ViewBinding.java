/*
 * Assigns CommitteeBirthdayNoticeActivity's name, content and office text views when
 * ButterKnife.bind runs, and nulls them in unbind. No click listeners are involved.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class CommitteeBirthdayNoticeActivity_ViewBinding implements Unbinder {
  private CommitteeBirthdayNoticeActivity target;

  public CommitteeBirthdayNoticeActivity_ViewBinding(CommitteeBirthdayNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitteeBirthdayNoticeActivity_ViewBinding(CommitteeBirthdayNoticeActivity target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or is not a TextView.
    target.mCommittee_birthady_nameTv = Utils.findRequiredViewAsType(source, R.id.committee_birthady_nameTv, "field 'mCommittee_birthady_nameTv'", TextView.class);
    target.mCommittee_birthady_contentTv = Utils.findRequiredViewAsType(source, R.id.committee_birthady_contentTv, "field 'mCommittee_birthady_contentTv'", TextView.class);
    target.birthday_officeTv = Utils.findRequiredViewAsType(source, R.id.birthday_officeTv, "field 'birthday_officeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitteeBirthdayNoticeActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommittee_birthady_nameTv = null;
    target.mCommittee_birthady_contentTv = null;
    target.birthday_officeTv = null;
  }
}
