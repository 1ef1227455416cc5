/*
 * Holds one picture or video from the device's media store, set once by the constructor and only
 * read afterwards. Equality and the hash code depend only on the path, ignoring case, so two
 * entries for the same file count as one in sets and in list lookups.
 */
package com.qd.teamwork.entity;

import android.net.Uri;

/**
 * A picture or video of the device's media store.
 */
public class Photo {
    private String id;
    private String name;
    private String type;
    private double size;
    private long time;
    private String path;
    private Uri uri;
    private long duration;
    private int width;
    private int height;

    public Photo(String id, String name, String type, double size, long time, String path, Uri uri, long duration, int width, int height) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.size = size;
        this.time = time;
        this.path = path;
        this.uri = uri;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public double getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        // Only the other object's path is checked for null, and equalsIgnoreCase returns false for
        // a null argument, so a Photo with a null path on either side equals nothing.
        // "/DCIM/A.jpg" equals "/dcim/a.jpg".
        return o instanceof Photo && ((Photo) o).path != null && ((Photo) o).path.equalsIgnoreCase(path);
    }

    @Override
    public int hashCode() {
        // The path is lowercased so that paths differing only in case hash alike, as equals
        // requires; a null path hashes to 0.
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
