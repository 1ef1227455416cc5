/*
 * Decodes the picture named by the "filePath" extra and draws red strokes on a mutable copy of it
 * as the finger moves over the ImageView. On done it writes that copy to a new file under
 * QDStorePath.MSG_IMG_PATH and returns the new path. The touch listener and the done button share
 * bitmap, canvas and paint. The canvas draws straight into the bitmap the view shows, so
 * invalidating the view is enough to show each new segment. If the picture can't be decoded, the
 * screen closes without a result.
 */
package com.qd.teamwork.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

/**
 * Draws with a finger on a copy of the picture "filePath"; done returns the drawn copy's file
 * ("filePath").
 */
public class QDGraffitiActivity extends QDBaseActivity {
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graffiti);
        initTitleView();
        Bitmap source = BitmapFactory.decodeFile(getIntent().getStringExtra("filePath"));
        if (source == null) {
            finish();
            return;
        }
        // Bitmaps from BitmapFactory are immutable by default, and a Canvas needs a mutable one,
        // so the picture is copied as a mutable ARGB_8888 bitmap before drawing.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        paint.setColor(Color.RED);
        // The stroke is 1% of the picture's width but never under 4 px: a 1080 px wide picture
        // gives 10.8, a 300 px one gives 4.
        paint.setStrokeWidth(Math.max(4, bitmap.getWidth() / 100f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        final ImageView ivImg = findViewById(R.id.iv_img);
        ivImg.setImageBitmap(bitmap);
        ivImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // view to bitmap coordinates (the picture fills the view)
                float x = event.getX() * bitmap.getWidth() / Math.max(1, v.getWidth());
                // Math.max(1, ...) keeps a view with zero size from dividing by zero; with a 540
                // px wide view over a 1080 px bitmap, a touch at x 100 maps to 200.
                float y = event.getY() * bitmap.getHeight() / Math.max(1, v.getHeight());
                // Only moves draw. A down event just records the starting point, so a new touch
                // never joins the end of the previous stroke.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                    ivImg.invalidate();
                }
                lastX = x;
                lastY = y;
                // Returning true consumes the down event, which is what keeps the following move
                // events coming to this listener.
                return true;
            }
        });
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_complete);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name comes from the current time in milliseconds, so each save makes a new
                // file and the source picture is left unchanged.
                String path = QDStorePath.MSG_IMG_PATH + System.currentTimeMillis() + ".png";
                QDUtils.savePhotoToSD(bitmap, path);
                setResult(RESULT_OK, new Intent().putExtra("filePath", path));
                finish();
            }
        });
    }
}
