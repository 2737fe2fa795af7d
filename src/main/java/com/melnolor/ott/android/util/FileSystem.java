package com.melnolor.ott.android.util;

/**
 * One storage volume as df reports it: its id (df's first column, the mount path), sizes in bytes
 * and block size. The path starts as the id; setPath points it elsewhere (for example at the app's
 * folder on a memory card).
 */
public class FileSystem {

    private final String id;

    private final long total;

    private final long used;

    private final long free;

    private final int blockSize;

    private String path;

    public FileSystem(String id, long total, long used, long free, int blockSize) {
        this.id = id;
        this.total = total;
        this.used = used;
        this.free = free;
        this.blockSize = blockSize;
        this.path = id;
    }

    public String getPath() {
        return path;
    }

    public FileSystem setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FileSystem{");
        sb.append("id='").append(id).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", total=").append(total);
        sb.append(", used=").append(used);
        sb.append(", free=").append(free);
        sb.append(", blockSize=").append(blockSize);
        sb.append('}');
        return sb.toString();
    }
}
