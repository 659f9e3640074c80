/*
 * Stand-in for the unserved ImageSelector library's Image bean: one picture for PreviewActivity,
 * a local file path (type 0) or a network URL (type 1), with a name.
 */
package com.donkingliang.imageselector.entry;

import java.io.Serializable;

/**
 * Passed to PreviewActivity in its start intent.
 */
public class Image implements Serializable {
    /** 0: path is a local file; 1: path is a network URL. */
    private int type;
    private String path;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
