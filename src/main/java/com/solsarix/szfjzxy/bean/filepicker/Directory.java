/*
 * Groups files of one type under a folder path and name; files are added one at a time and kept in
 * the order they were added.
 */
package com.solsarix.szfjzxy.bean.filepicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of picked-from files: its path, its name (dirst) and its files.
 */
public class Directory<T extends BaseFile> {

    private String path;
    private String dirst;
    private final List<T> files = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDirst() {
        return dirst;
    }

    public void setDirst(String dirst) {
        this.dirst = dirst;
    }

    public List<T> getFiles() {
        // Returns the live list, so changes to it change the directory.
        return files;
    }

    public void addFile(T file) {
        files.add(file);
    }
}
