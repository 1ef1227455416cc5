// Stand-in for the X5 (TBS) WebView SDK's TbsReaderView, the X5 core's embedded document reader.
// The core is a host program that is not here, so no type can be opened: preOpen answers false,
// and the app takes its own path for files the reader can't show.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Whether the reader can show files of this type (extension without the dot). */
    public boolean preOpen(String fileType, boolean download) {
        return false;
    }

    public void openFile(Bundle args) {
    }

    public void onStop() {
    }
}
