/*
 * Writes keyed, length-prefixed entries into an android.os.Parcel, and separately walks such
 * entries to find a key. Each entry is a length int, then the key int, then its data. startEntry
 * writes the length only once the next entry starts. seekKey moves a read cursor between
 * startPosition and endPosition one entry at a time. copy creates a nested writer that starts at
 * the parcel's current position and shares the three caches passed to the superclass.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import cache.CacheMap;

import support.BundleHelper;

public final class ParcelWriter extends BaseParcel {
    public final Parcel parcel;
    /**
     * Maps each started key to the parcel offset of its entry's length int, so that the length can
     * be written back later.
     */
    public final SparseIntArray offsets;
    public final int startPosition;
    public final int endPosition;
    /**
     * Read cursor used by seekKey; it always points at the start of the next unread entry.
     */
    public int position;
    public final String prefix;
    /**
     * Key of the most recently started entry whose length is still 0; -1 means none has been
     * started.
     */
    public int pendingKey;
    /**
     * Last key read by seekKey; -1 before any entry has been read.
     */
    public int currentKey;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    public ParcelWriter(Parcel parcel, int start, int end, String prefix, CacheMap readCache, CacheMap writeCache, CacheMap classCache) {
        super(readCache, writeCache, classCache);
        offsets = new SparseIntArray();
        pendingKey = -1;
        currentKey = -1;
        this.parcel = parcel;
        startPosition = start;
        endPosition = end;
        position = start;
        this.prefix = prefix;
    }

    @Override
    public final ParcelWriter copy() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int current = position;
        int end = this.endPosition;
        // Once this reader has advanced, the child's end is taken from the current cursor position
        // rather than the original end.
        if (current != this.startPosition) {
            end = current;
        }
        // The prefix grows by two spaces with each level of nesting.
        return new ParcelWriter(parcel, dataPosition, end, BundleHelper.concat(new StringBuilder(), prefix, "  "), readCache, writeCache, classCache);
    }

    @Override
    public final void startEntry(int key) {
        int previousKey = this.pendingKey;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        // Back-patch the length of the previous entry before starting the next one.
        if (previousKey >= 0) {
            int entryStart = sparseIntArray.get(previousKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(entryStart);
            // For example, if the previous entry started at offset 100 and the parcel is now at
            // 140, the value 40 is written at 100. That count covers the length int, the key and
            // the data.
            parcel.writeInt(dataPosition - entryStart);
            parcel.setDataPosition(dataPosition);
        }
        this.pendingKey = key;
        sparseIntArray.put(key, parcel.dataPosition());
        // Placeholder length, overwritten when the next entry starts.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public final boolean seekKey(int key) {
        // Walk the entries until the key is found or a larger key has been passed.
        while (true) {
            int current = this.position;
            if (current >= this.endPosition) {
                return this.currentKey == key;
            }
            int readKey = this.currentKey;
            if (readKey == key) {
                return true;
            }
            // Keys are compared as decimal strings, not as numbers. With 5 already read and 3
            // sought, "5" > "3", so the search stops.
            if (String.valueOf(readKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            int entryStart = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(entryStart);
            int readInt = parcel.readInt();
            this.currentKey = parcel.readInt();
            // The stored length includes its own header, so adding it lands exactly on the next
            // entry.
            this.position += readInt;
        }
    }
}
