/*
 * Keeps album items in the order they were added. addAlbumItem skips a name that is already
 * present, and addPhoto appends to the album with that name, so an album must be added before its
 * photos or they are dropped. Lookups scan the list and compare names with equals.
 */
package com.qd.teamwork.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums of the media store, each added once under its name.
 */
public class QDBucket {
    private List<AlbumItem> albumItems = new ArrayList<>();

    public boolean isEmpty() {
        return albumItems.isEmpty();
    }

    public List<AlbumItem> getAlbumItems() {
        return albumItems;
    }

    public void addAlbumItem(AlbumItem item) {
        if (getAlbumItem(item.getName()) == null) {
            albumItems.add(item);
        }
    }

    public void addPhoto(String albumName, Photo photo) {
        AlbumItem item = getAlbumItem(albumName);
        if (item != null) {
            item.getPhotoList().add(photo);
        }
    }

    private AlbumItem getAlbumItem(String name) {
        for (AlbumItem item : albumItems) {
            // An album with a null name is never found, so each null-named album gets added again
            // and addPhoto can never reach it.
            if (item.getName() != null && item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }
}
