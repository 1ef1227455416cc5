/*
 * Wraps ZXing in two directions. generateImage encodes text with QRCodeWriter into a black and
 * white ARGB bitmap and can draw a logo over its centre. analyzeImage decodes a file into a bitmap
 * and passes it to analyzeBitmap, which feeds the pixels through a luminance source and hybrid
 * binarizer into MultiFormatReader. Encoding failures become null, and decoding failures become an
 * empty string.
 */
package com.qd.teamwork.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes: make one as a bitmap (with a logo in the middle when given), read one from an image
 * file or a bitmap ("" when there is none).
 */
public class QRCodeUtils {

    public static Bitmap generateImage(String content, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A margin of 1 keeps a narrow quiet zone, so the code itself fills more of the
            // bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and all others opaque white, row by row into
                    // the flat array.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                // A bitmap built from a pixel array is immutable, and a Canvas needs a mutable
                // one, so the bitmap is copied first.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // The logo is scaled into a centred square a fifth of the shorter side. For
                // example, 500 by 400 gives size 80 at left 210 and top 160.
                int size = Math.min(width, height) / 5;
                int left = (width - size) / 2;
                int top = (height - size) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
            }
            return bitmap;
        } catch (WriterException e) {
            // A null result means encoding failed, so callers must check before showing the
            // bitmap.
            return null;
        }
    }

    public static String analyzeImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile gives null for a missing or unreadable file, which is reported as an empty
        // string like a failed scan.
        return bitmap == null ? "" : analyzeBitmap(bitmap);
    }

    public static String analyzeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            // Any failure, including no code found, yields an empty string, so callers cannot tell
            // an empty code from none.
            return "";
        }
    }
}
