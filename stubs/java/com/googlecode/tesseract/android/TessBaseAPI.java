// Stand-in for tess-two's Tesseract OCR engine, a native library for Android devices that is not
// here: the calls are accepted and no text is recognized (getUTF8Text gives "").
package com.googlecode.tesseract.android;

import java.io.File;

public class TessBaseAPI {
    private File image;
    private int pageSegMode;
    private boolean ended;

    /** Whether the engine could load the language data: the directory must hold tessdata/LANG.traineddata. */
    public boolean init(String dataPath, String language) {
        return new File(new File(dataPath, "tessdata"), language + ".traineddata").isFile();
    }

    public void setPageSegMode(int mode) {
        pageSegMode = mode;
    }

    public void setImage(File file) {
        image = file;
    }

    public String getUTF8Text() {
        if (ended) throw new IllegalStateException("TessBaseAPI has been ended");
        return "";
    }

    public void clear() {
        image = null;
    }

    public void end() {
        ended = true;
    }
}
