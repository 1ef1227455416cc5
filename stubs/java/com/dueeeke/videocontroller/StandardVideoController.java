// Stand-in for DKVideoPlayer's standard controller (play/pause, seek bar): the platform's
// android.widget.MediaController, which the stand-in VideoView attaches to its platform VideoView.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.MediaController;

public class StandardVideoController extends MediaController {
    public StandardVideoController(Context context) {
        super(context);
    }
}
