/*
 * Holds an album's name and its cover, given both as a file path and as a content Uri, plus a
 * photo list that starts empty and is filled through the list getPhotoList returns.
 */
package com.qd.teamwork.entity;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * An album of the media store: its name, cover and photos.
 */
public class AlbumItem {
    private String coverImagePath;
    private Uri coverImageUri;
    private String name;
    private List<Photo> photoList = new ArrayList<>();

    public AlbumItem(String coverImagePath, Uri coverImageUri, String name) {
        this.coverImagePath = coverImagePath;
        this.coverImageUri = coverImageUri;
        this.name = name;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public Uri getCoverImageUri() {
        return coverImageUri;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, so QDBucket.addPhoto adds to it directly.
     */
    public List<Photo> getPhotoList() {
        return photoList;
    }
}
