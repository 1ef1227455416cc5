/*
 * Parses a JSON reply into picture entries and opens ViewPagerActivity as a full-screen gallery,
 * starting on a chosen page. bookPaintPreviewPic reads "index" and the "data1" array, checks the
 * list and the index, and only then launches. testtest launches the same viewer from three
 * generated entries. Both pass the list through makeThumbViewInfoList as the "imagePaths" extra,
 * pass the start page as "position", and turn off the screen transition.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import com.solsarix.szfjzxy.bean.UserViewInfo;
import com.solsarix.szfjzxy.ui.activity.preview.ViewPagerActivity;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GPreviewBuilderUtils {

    /**
     * Expects input shaped like
     * {"index":1,"data1":[{"author","createDate","masterImageUrl"},...]}. Each caption is the
     * author and createDate on two lines. On an empty list or an out-of-range index it shows a
     * toast and returns without starting the viewer.
     */
    public static void bookPaintPreviewPic(Activity act, String result) {

        List<ImageData> imageDatas = new ArrayList<>();
        int index = 0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getInt and every getString below throw JSONException when the key is missing. The
            // catch prints it and shows the user the data error toast.
            index = jsonObject.getInt("index");
            System.out.println("result.toString() === " + jsonObject.getString("index"));
            JSONArray jsonArray = jsonObject.getJSONArray("data1");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject picture = (JSONObject) jsonArray.get(i);
                ImageData imageData = new ImageData();
                imageData.setUser(picture.getString("author") + "\n" + picture.getString("createDate"));
                imageData.setUrl(picture.getString("masterImageUrl"));
                System.out.println("result.toString() author === " + picture.getString("author"));
                System.out.println("result.toString() masterImageUrl === " + picture.getString("masterImageUrl"));
                imageDatas.add(imageData);
            }
            // An empty array is reported before the index is checked, so zero pictures always
            // shows the "no images" toast rather than the data error.
            if (imageDatas.size() == 0) {
                ToastUtils.toastShortCenterMsg("无图片");
                return;
            }
            // Accepts 0 <= index < size. With three pictures, index 2 passes, while 3 or -1 shows
            // the data error toast.
            if ((imageDatas.size() > index) && index >= 0) {
            } else {
                ToastUtils.toastShortCenterMsg("数据异常，无法显示");
                return;
            }

            Intent intent = new Intent(act, ViewPagerActivity.class);
            intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(makeThumbViewInfoList(imageDatas)));
            intent.putExtra("position", index);
            act.startActivity(intent);
            // Called right after startActivity so the viewer appears without the default
            // animation.
            act.overridePendingTransition(0, 0);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.toastShortCenterMsg("数据异常，无法显示");
        }
    }

    /**
     * Builds three entries that share one image address, captioned "author0"/"createDate0" and so
     * on, and opens on the second (position 1) with no range check.
     */
    public static void testtest(Activity act) {
        List<ImageData> imageDatas = new ArrayList<>();
        int count = 3;
        for (int i = 0; i < count; i++) {
            ImageData imageData = new ImageData();
            imageData.setUser("author" + i + "\ncreateDate" + i);
            imageData.setUrl("http://img4.imgtn.bdimg.com/it/u=1906469856,4113625838&fm=26&gp=0.jpg");
            imageDatas.add(imageData);
        }

        Intent intent = new Intent(act, ViewPagerActivity.class);
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(makeThumbViewInfoList(imageDatas)));
        intent.putExtra("position", 1);
        act.startActivity(intent);
        act.overridePendingTransition(0, 0);
    }

    /**
     * Each item becomes a UserViewInfo built from its url, with the caption as user. Every item
     * gets a fresh empty Rect, so all start bounds are zero.
     */
    private static ArrayList<IThumbViewInfo> makeThumbViewInfoList(List<ImageData> list) {
        ArrayList<IThumbViewInfo> imgList = new ArrayList<>();
        imgList.clear();

        for (ImageData u : list) {
            Rect bounds = new Rect();
            UserViewInfo info = new UserViewInfo(u.getUrl());
            info.setUser(u.getUser());
            info.setBounds(bounds);
            imgList.add(info);
        }
        return imgList;
    }

    private static class ImageData {

        private String url;
        private String user;

        public ImageData() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }

}
