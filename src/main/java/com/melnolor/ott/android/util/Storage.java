package com.melnolor.ott.android.util;

import java.io.File;
import java.io.Serializable;

/**
 * Files directory chosen by ExternalStorageUtil, which always passes sdCard false.
 */
public class Storage implements Serializable {

    static final long serialVersionUID = 1L;

    public File filesDir;

    public boolean sdCard;

    public Storage(File filesDir, boolean sdCard) {
        this.filesDir = filesDir;
        this.sdCard = sdCard;
    }
}
