/*
 * Describes one thumbnail for the preview library's IThumbViewInfo: an image URL, a user string, a
 * video URL and its bounds as a Rect. It is Parcelable through writeToParcel and CREATOR, which
 * move only the three strings, in one fixed order.
 */
package com.solsarix.szfjzxy.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 类概述：缩略图的信息
 */
public class UserViewInfo implements IThumbViewInfo {

    private Rect mBounds;
    private String url;
    private String videoUrl;

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    private String user;

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public UserViewInfo(String url, String user, String videoUrl, Rect mBounds) {
        this.url = url;
        this.user = user;
        this.videoUrl = videoUrl;
        this.mBounds = mBounds;
    }

    /**
     * Bounds stay null here until setBounds is called.
     */
    public UserViewInfo(String url, String user, String videoUrl) {
        this.url = url;
        this.user = user;
        this.videoUrl = videoUrl;
    }

    /**
     * Fills user and videoUrl with empty strings rather than leaving them null.
     */
    public UserViewInfo(String url) {
        this.url = url;
        this.user = "";
        this.videoUrl = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is url, user, videoUrl, and the reads in createFromParcel must keep the
        // same order.
        dest.writeString(url);
        dest.writeString(user);
        dest.writeString(videoUrl);
    }

    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }

        @Override
        public UserViewInfo createFromParcel(final Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads land in url, user and
            // videoUrl in that order. Bounds are not in the parcel, so the restored object has
            // null bounds.
            return new UserViewInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }
    };
}
