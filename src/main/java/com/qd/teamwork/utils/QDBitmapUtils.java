/*
 * Puts remote images into views and draws generated bitmaps: plain colour squares, letter avatars,
 * grid group icons, captioned full-screen images, and JPEG files on disk. loadUrl and loadIcon
 * first look in an in-memory LRU cache keyed by the resolved image URL, then for a "_temp" file on
 * disk, and only then start a download whose callback decodes, caches and shows the result. The
 * cache belongs to a lazily created shared instance; after logOut both are null, so callers must
 * get a new instance through getInstance before loading again. The drawing helpers are static and
 * use no cache.
 */
package com.qd.teamwork.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.qd.teamwork.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Holds one memory cache per instance; the constructor is public, so an instance made directly has
 * its own cache, separate from the shared one.
 */
public class QDBitmapUtils {
    /**
     * Keys are full URLs from QDUtils.getImageUrl, not the raw argument; set to null by logOut.
     */
    private LruCache<String, Bitmap> cache;
    private static QDBitmapUtils instance;

    /**
     * The limit is an eighth of the maximum heap in bytes, e.g. a 256 MiB heap gives 33,554,432
     * bytes, and least recently used bitmaps are evicted past it.
     */
    public QDBitmapUtils() {
        // Each entry is sized by its bitmap's byte count, so this limit caps the cached bytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * Evicting before dropping the reference clears every entry; download callbacks still running
     * check cache for null before putting into it.
     */
    public void logOut() {
        cache.evictAll();
        cache = null;
        instance = null;
    }

    /**
     * Created on the first call and again on the first call after logOut.
     */
    public static QDBitmapUtils getInstance() {
        if (instance == null) {
            instance = new QDBitmapUtils();
        }
        return instance;
    }

    /**
     * Sets the view's background, not an image source; a null or empty url does nothing at all.
     */
    public void loadUrl(final Context context, String url, final View view) {
        if (!TextUtils.isEmpty(url)) {
            final String imgUrl = QDUtils.getImageUrl(url);
            Bitmap bitmap = cache.get(imgUrl);
            if (bitmap != null) {
                view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            } else {
                // The file name is the part of the raw url after its last '/', plus "_temp", e.g.
                // "a/b/c.png" gives TEMP_PATH + "c.png_temp"; with no '/' lastIndexOf gives -1, so
                // the whole url is used.
                final String savePath = QDStorePath.TEMP_PATH + url.substring(url.lastIndexOf("/") + 1) + "_temp";
                if (new File(savePath).exists()) {
                    // A disk hit is decoded on every call and is not put in the memory cache; only
                    // downloads fill it.
                    view.setBackground(new BitmapDrawable(context.getResources(), createAvatarBitmap(savePath)));
                } else {
                    QDFileDownLoadCallBack callBack = new QDFileDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(String path) {
                            Bitmap bitmap = createAvatarBitmap(path);
                            if (bitmap != null && cache != null) {
                                cache.put(imgUrl, bitmap);
                            }
                            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                        }

                        @Override
                        public void onDownLoadFailed(String s) {

                        }

                        @Override
                        public void onDownLoading(int i) {

                        }
                    };
                    // The callback runs when the file manager reports back, so the background is
                    // set later and the path it receives is the one decoded.
                    QDClient.getInstance().getFileManager().downloadFile(savePath, imgUrl, callBack);
                }
            }
        }

    }

    /**
     * Ignores every argument except the resources and always shows the default group icon.
     */
    public void loadYCIcon(final Context context, final ImageView imageView){
        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources() ,R.mipmap.ic_default_group_icon));
    }

    /**
     * show icon from imgUrl
     */
    public void loadIcon(final Context context, final String nickName, final String iconName, final String iconUrl, int resid, int color,final ImageView imageView) {

        // The placeholder is chosen in order: a resource id, else a colour, else a letter avatar;
        // -1 marks resid or color as unset.
        Bitmap bitmapFinal = null;
        if(resid != -1){
            bitmapFinal = BitmapFactory.decodeResource(context.getResources() ,resid);
        }else if(color != -1){
            bitmapFinal = QDBitmapUtils.createColorIcon(context,color);
        }else{
            bitmapFinal = QDBitmapUtils.createDefaultIcon(context,nickName,iconName);
        }

        // With no URL only the placeholder is shown and nothing is cached or downloaded.
        if (TextUtils.isEmpty(iconUrl)) {
            imageView.setImageBitmap(bitmapFinal);
            return;
        }

        final String imgUrl = QDUtils.getImageUrl(iconUrl);
        Bitmap bitmap = cache.get(imgUrl);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // The placeholder is shown at once and kept in a local, so the failure callback can
            // show it again.
            Bitmap defaultBitmap = bitmapFinal;
            imageView.setImageBitmap(bitmapFinal);
            // Icons are stored under ICON_PATH, named the same way as in loadUrl.
            final String savePath = QDStorePath.ICON_PATH + iconUrl.substring(iconUrl.lastIndexOf("/") + 1) + "_temp";
            File file = new File(savePath);
            if(file.exists()){
                // A file already on disk is loaded by Glide into the view and bypasses this
                // class's cache.
                Glide.with(context).load(file).into(imageView);
            }else{
                QDFileDownLoadCallBack callBack = new QDFileDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(String path) {
                        // If the downloaded file cannot be decoded, nothing is cached and the
                        // placeholder stays.
                        Bitmap bitmap = createAvatarBitmap(path);
                        if(bitmap != null) {
                            if(imgUrl != null && cache != null) {
                                cache.put(imgUrl, bitmap);
                            }
                            if (imageView != null) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onDownLoadFailed(String s) {
                        // On a failed download the placeholder is shown but not cached, so later
                        // calls for that URL retry the download.
                        if(defaultBitmap != null) {
                            if (imageView != null) {
                                imageView.setImageBitmap(defaultBitmap);
                            }
                        }
                    }

                    @Override
                    public void onDownLoading(int i) {
                    }
                };

                QDClient.getInstance().getFileManager().downloadFile(savePath, imgUrl, callBack);
            }

        }
    }

    /**
     * Decodes at full size with default options; BitmapFactory returns null when the file is
     * missing or unreadable.
     */
    public Bitmap createAvatarBitmap(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * The colour comes from the nickname and the drawn text from iconName, so one name can keep a
     * stable colour while its label differs.
     */
    public static Bitmap createDefaultIcon(Context context, String nickName, String iconName) {
        return createDefaultIcon_colorResid(context, getDefaultIconColor(context, nickName), iconName);
    }

    /**
     * colorRes is drawn as an ARGB colour value, not a resource id; getDefaultIconColor passes
     * already resolved colours. The result is a 200 by 200 pixel square with white centred text.
     */
    public static Bitmap createDefaultIcon_colorResid(Context context, int colorRes, String iconName) {

        int size = 200;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colorRes);

        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());


        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(QDUtils.sp2px(context, 28));
        paint.setTextAlign(Paint.Align.CENTER);

        // An empty name falls back to a fixed single character; longer names keep only their last
        // two characters, e.g. "Alice" draws "ce", and a one-character name is kept as it is.
        String drawText = TextUtils.isEmpty(iconName) ? "无" : iconName;
        if (drawText.length() > 1) {
            drawText = drawText.substring(drawText.length() - 2);
        }

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Puts the middle of the font box on the vertical centre, e.g. top -30 and bottom 8 give
        // 38/2 - 8 + 100 = 111, so the glyphs span 81 to 119 around 100.
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + rectF.centerY();
        canvas.drawText(drawText, rectF.centerX(), baseline, paint);

        return bitmap;
    }

    /**
     * Returns a 200 by 200 pixel square filled with the given colour value and nothing else.
     */
    public static Bitmap createColorIcon(Context context, int colorRes) {
        int size = 200;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colorRes);
        return bitmap;
    }

    private static int getDefaultIconColor(Context context, String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return context.getResources().getColor(R.color.colorDefaultUserIcon1);
        } else {
            // The hash picks one of eleven colours, e.g. 25 % 11 = 3 selects colour 4; Math.abs of
            // Integer.MIN_VALUE stays negative, so the remainder is negative and the default
            // branch applies.
            int colorRand = Math.abs(QDUtils.toHash(nickName)) % 11;
            switch (colorRand) {
                case 0:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon1);
                case 1:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon2);
                case 2:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon3);
                case 3:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon4);
                case 4:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon5);
                case 5:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon6);
                case 6:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon7);
                case 7:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon8);
                case 8:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon9);
                case 9:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon10);
                case 10:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon11);
                default:
                    return context.getResources().getColor(R.color.colorDefaultUserIcon1);
            }
        }
    }

    /**
     * Zero or one item fills the container; two to four use two columns with three paddings; five
     * to nine use three columns with four paddings, e.g. container 600, padding 10, four items
     * gives (600 - 30) / 2 = 285.
     */
    private static int getSubSize(int container_size, int padding, int objectSum) {
        if (objectSum < 2) {
            return container_size;
        }
        if (objectSum < 5) {
            return (container_size - padding * 3) / 2;
        }
        return (container_size - padding * 4) / 3;
    }

    public static Bitmap createGroupIcon(Context context, int padding, List<Bitmap> bitmapList) {
        // Only the first nine bitmaps are drawn, matching the largest three by three layout.
        if(bitmapList.size() > 9){
            bitmapList = bitmapList.subList(0,9);
        }
        //容器的总大小: 200dp
        int CONTAINER_SIZE = QDUtils.dp2px(context, 200);
        int objectSum = bitmapList.size();

        Bitmap bitmapCanvas = Bitmap.createBitmap(CONTAINER_SIZE, CONTAINER_SIZE, Bitmap.Config.ARGB_8888);
        int SUB_ITEM_SIZE = getSubSize(CONTAINER_SIZE, padding, objectSum);//每个单元的大小
        Canvas canvas = new Canvas(bitmapCanvas);
        // The background colour shows through the padding gaps and any empty cells.
        canvas.drawColor(context.getResources().getColor(R.color.colorLine));
        for (int i = 0; i < objectSum; i++) {
            Bitmap originBitmap = bitmapList.get(i);
            // A null entry leaves its cell empty, but the positions of the others still follow
            // their index and the total count.
            if(originBitmap != null) {
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmapList.get(i), SUB_ITEM_SIZE, SUB_ITEM_SIZE, true);
                float left = 0, top = 0;
                if (objectSum == 1) {
                    // a single item fills the whole container from the origin
                } else if (objectSum == 2) {
                    // Two items sit side by side and are centred vertically, e.g. with container
                    // 600, padding 10 and size 285, item 1 is at left 305, top 157.5.
                    left = padding + i * (SUB_ITEM_SIZE + padding);
                    top = (CONTAINER_SIZE - SUB_ITEM_SIZE) / 2f;
                } else if (objectSum == 3) {
                    // Three items: one centred on the top row and two below it.
                    if (i == 0) {
                        left = (CONTAINER_SIZE - SUB_ITEM_SIZE) / 2f;
                        top = padding;
                    } else {
                        left = padding + (i - 1) * (SUB_ITEM_SIZE + padding);
                        top = padding + SUB_ITEM_SIZE + padding;
                    }
                } else if (objectSum == 4) {
                    // Four items form a two by two grid with a padding on every side.
                    left = padding + i % 2 * (SUB_ITEM_SIZE + padding);
                    top = padding + (i >= 2 ? padding + SUB_ITEM_SIZE : 0);
                } else if (objectSum == 5) {
                    // Five items: two centred on the upper row and three below, e.g. container
                    // 600, padding 10, size 186 puts item 0 at (109, 109), item 1 at left 305, and
                    // the lower row at top 305, leaving 109 below.
                    if (i == 0) {
                        left = (CONTAINER_SIZE - SUB_ITEM_SIZE * 2 - padding) / 2f;
                        top = left;
                    } else if (i == 1) {
                        left = (CONTAINER_SIZE + padding) / 2f;
                        top = (CONTAINER_SIZE - SUB_ITEM_SIZE * 2 - padding) / 2f;
                    } else if (i > 1) {
                        left = padding + (i - 2) * (SUB_ITEM_SIZE + padding);
                        top = (CONTAINER_SIZE + padding) / 2f;
                    }
                } else if (objectSum == 6) {
                    // Six items make two rows of three, the pair of rows centred vertically as in
                    // the five-item case.
                    left = padding + i % 3 * (SUB_ITEM_SIZE + padding);
                    top = ((i < 3 ? CONTAINER_SIZE - SUB_ITEM_SIZE * 2 - padding : CONTAINER_SIZE + padding) / 2f);
                } else if (objectSum == 7) {
                    // Seven items: one centred at the top, then two full rows of three.
                    if (i == 0) {
                        left = (CONTAINER_SIZE - SUB_ITEM_SIZE) / 2f;
                        top = padding;
                    } else {
                        if (i < 4) {
                            left = padding + (i - 1) * (SUB_ITEM_SIZE + padding);
                            top = padding * 2 + SUB_ITEM_SIZE;
                        } else {
                            left = padding + (i - 4) * (SUB_ITEM_SIZE + padding);
                            top = padding + (SUB_ITEM_SIZE + padding) * 2;
                        }
                    }
                } else if (objectSum == 8) {
                    // Eight items: two on the top row, then two rows of three.
                    if (i == 0) {
                        left = (CONTAINER_SIZE - SUB_ITEM_SIZE * 2 - padding) / 2f;
                        top = padding;
                    } else if (i == 1) {
                        left = (CONTAINER_SIZE + padding) / 2f;
                        top = padding;
                    } else {
                        if (i < 5) {
                            left = padding + (i - 2) * (SUB_ITEM_SIZE + padding);
                            top = padding * 2 + SUB_ITEM_SIZE;
                        } else {
                            left = padding + (i - 5) * (SUB_ITEM_SIZE + padding);
                            top = padding + (SUB_ITEM_SIZE + padding) * 2;
                        }
                    }
                } else if (objectSum == 9) {
                    // Nine items fill a three by three grid, the row picked by index in steps of
                    // three.
                    left = padding + i % 3 * (SUB_ITEM_SIZE + padding);
                    top = (i < 3 ? padding : i < 6 ? padding * 2 + SUB_ITEM_SIZE : (SUB_ITEM_SIZE + padding) * 2 + padding);
                }

                canvas.drawBitmap(bitmap, left, top, null);
            }
        }
        return bitmapCanvas;
    }


    /**
     * Stretches the image to the screen width and four fifths of the screen height without keeping
     * its aspect ratio, then writes the texts upward from the bottom edge. It recycles the bitmap
     * passed in, so callers must not use it after this call.
     */
    public static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String... texts) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int deviceWidth = metrics.widthPixels;
        int deviceHeight = metrics.heightPixels * 4 / 5;
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) deviceWidth / srcWidth, (float) deviceHeight / srcHeight);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        // The scaled bitmap is copied as mutable ARGB_8888 because a Canvas can only draw into a
        // mutable bitmap.
        Bitmap bitmapWithText = resizeBmp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapWithText);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(40);
        paint.setColor(Color.WHITE);

        int baseY = 0;
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            if (i == 0) {
                baseY = bounds.height();
            }

            // Every line's step is the first text's height plus 40, e.g. height 1600 and text
            // height 30 give baselines 1530 and 1460, all 20 pixels from the left.
            canvas.drawText(text, 20, bitmapWithText.getHeight() - baseY * (i + 1) - 40 * (i + 1), paint);
        }


        canvas.save();
        canvas.restore();

        bitmap.recycle();
        return bitmapWithText;
    }


    /**
     * With isSave the file goes to TEMP_PATH with no toast; otherwise it goes to MSG_IMG_PATH and
     * a toast is shown. Names are fileName_yyyyMMdd_HHmmss.jpg, so two saves of one name within
     * the same second write to the same file.
     */
    public static String saveBitmap(Bitmap bitmap ,String fileName, Context context , boolean isSave) {
        String filePath = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = sdf.format(new Date());
        if(isSave){
            filePath = QDStorePath.TEMP_PATH + File.separator+ fileName + "_" + time + ".jpg";
        }else{
            filePath = QDStorePath.MSG_IMG_PATH+ File.separator+ fileName + "_" + time + ".jpg";
        }

        // The stream is closed even on failure; a path that cannot be opened throws
        // FileNotFoundException, an IOException, and lands in the same catch.
        try (FileOutputStream fos = new FileOutputStream(filePath)) {

            // Quality 100 is the highest JPEG setting; any alpha channel is dropped by the JPEG
            // format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            if(!isSave) {
                Toast.makeText(context, "已保存到本地", Toast.LENGTH_SHORT).show();
            }

        } catch (IOException e) {
            e.printStackTrace();
            filePath = "";
        }

        // An empty path is returned when the file could not be written.
        return filePath;
    }
}
