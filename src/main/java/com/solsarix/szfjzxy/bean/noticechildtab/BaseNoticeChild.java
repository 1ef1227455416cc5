package com.solsarix.szfjzxy.bean.noticechildtab;

import android.app.Activity;
import android.content.Intent;

import com.solsarix.szfjzxy.ui.activity.notice.BaseActNoticeDetailsActivity;
import com.solsarix.szfjzxy.ui.activity.notice.CommitteeBirthdayNoticeActivity;
import com.solsarix.szfjzxy.ui.activity.notice.PerformActNoticeInfoActivity;

/**
 * What a notice type's tab shows: the row layout of its notices and the screen a notice opens.
 * Meeting and activity notices (types "1" and "2") have the sign-up row and open the sign-up
 * screen when the notice asks for it (sndOpflag "1"); the other types have the plain row and open
 * the notice details; birthday greetings (type "4") have the plain row and open the greeting.
 */
public abstract class BaseNoticeChild {

    protected final Activity activity;

    protected BaseNoticeChild(Activity activity) {
        this.activity = activity;
    }

    public static BaseNoticeChild create(Activity activity, String noticeType) {
        if ("1".equals(noticeType) || "2".equals(noticeType)) {
            return new ActivityNotice(activity);
        }
        if ("4".equals(noticeType)) {
            return new BirthdayNotice(activity);
        }
        return new PlainNotice(activity);
    }

    /**
     * The item type of NoticeChildTabAdapter: 1 the row with the sign-up mark, 2 the plain row.
     */
    public abstract int getAdapterItemtype();

    public abstract Intent getIntent(String sndOpflag);

    private static class ActivityNotice extends BaseNoticeChild {
        ActivityNotice(Activity activity) {
            super(activity);
        }

        @Override
        public int getAdapterItemtype() {
            return 1;
        }

        @Override
        public Intent getIntent(String sndOpflag) {
            if ("1".equals(sndOpflag)) {
                return new Intent(activity, PerformActNoticeInfoActivity.class);
            }
            return new Intent(activity, BaseActNoticeDetailsActivity.class);
        }
    }

    private static class PlainNotice extends BaseNoticeChild {
        PlainNotice(Activity activity) {
            super(activity);
        }

        @Override
        public int getAdapterItemtype() {
            return 2;
        }

        @Override
        public Intent getIntent(String sndOpflag) {
            return new Intent(activity, BaseActNoticeDetailsActivity.class);
        }
    }

    private static class BirthdayNotice extends PlainNotice {
        BirthdayNotice(Activity activity) {
            super(activity);
        }

        @Override
        public Intent getIntent(String sndOpflag) {
            return new Intent(activity, CommitteeBirthdayNoticeActivity.class);
        }
    }
}
