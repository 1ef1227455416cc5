/*
 * Base fragment that provides context accessors, a guarded short toast, package version lookup,
 * screen-size and orientation checks, and a browser launcher. Most helpers go through getActivity,
 * so they expect the fragment to be attached.
 */
package com.solsarix.szfjzxy.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solsarix.szfjzxy.tool.utils.MyStringUtils;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected Context getActivityContext() {
        // Null while the fragment is detached; showMyToast checks for that case.
        return getActivity();
    }

    protected Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    protected void showMyToast(String message) {
        // Skips blank messages, and calls made while no activity is attached.
        if (MyStringUtils.isNotBlank(message) && getActivityContext() != null) {
            Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 如果有参数直接进行字符串格式化
     **/
    private String createMessage(String format, Object... args) {
        // With no varargs the text is returned unchanged, so a literal % in it does not trip
        // String.format.
        return (args.length == 0) ? format : String.format(format, args);
    }

    /**
     * 屏幕为竖向时强制竖屏。
     */
    protected void setFragmentScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //强制竖屏
        if (dm.widthPixels < dm.heightPixels) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    protected int getVersionCode() {
        PackageManager pm = getActivityContext().getPackageManager();
        PackageInfo pi;
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        try {
            pi = pm.getPackageInfo(getActivityContext().getPackageName(),
                    0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;

    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    protected String getVersionName() {

        PackageManager pm = getActivityContext().getPackageManager();
        PackageInfo pi;
        String versionName = "";
        try {
            pi = pm.getPackageInfo(getActivityContext().getPackageName(),
                    0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 判断是不是pad
     *
     * @return 1为pad，否则为-1
     */
    protected int isPadParam() {
        WindowManager wm = (WindowManager) getActivityContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int densityDpi = displayMetrics.densityDpi;//每寸像素数
        float density = displayMetrics.density;//像素倍数
        float width = displayMetrics.widthPixels;//宽度
        float height = displayMetrics.heightPixels;
        //  @ 判断是不是pad，根据屏幕尺寸
        double x = Math.pow(width, 2);
        double y = Math.pow(height, 2);
        double diagonal = Math.sqrt(x + y);
        // The pixel diagonal divided by dots per inch gives the diagonal in inches. For example,
        // 1200x1920 at 240 dpi gives about 2264/240 ≈ 9.4, so the result is 1, while 1080x1920 at
        // 480 dpi gives about 2203/480 ≈ 4.6, so the result is -1.
        return (diagonal / densityDpi >= 8) ? 1 : -1;
    }

    /**
     * 判断横屏还是竖屏
     *
     * @return 横屏为true
     */
    protected boolean isHeng() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so any other orientation value returns false.
        return getResources().getConfiguration().orientation == 2;

    }

    /**
     * 打开浏览器。
     */
    protected void openBrowser(String urlStr) {
        // The string is parsed as given; startActivity throws ActivityNotFoundException if no
        // activity handles ACTION_VIEW for that URI.
        Uri uri = Uri.parse(urlStr);
        Intent mBrwDownloadIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(mBrwDownloadIntent);
    }

    protected Fragment getFragmentContext() {
        return this;
    }


}
