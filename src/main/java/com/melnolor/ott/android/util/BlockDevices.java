package com.melnolor.ott.android.util;

/**
 * Holds the detected storage volumes. Any field may stay null when that volume was not found.
 */
public class BlockDevices {

    private FileSystem internal;

    private FileSystem memoryCard;

    private FileSystem usb0;

    private FileSystem usb1;

    public FileSystem getInternal() {
        return internal;
    }

    public void setInternal(FileSystem internal) {
        this.internal = internal;
    }

    public FileSystem getMemoryCard() {
        return memoryCard;
    }

    public void setMemoryCard(FileSystem memoryCard) {
        this.memoryCard = memoryCard;
    }

    public FileSystem getUsb0() {
        return usb0;
    }

    public void setUsb0(FileSystem usb0) {
        this.usb0 = usb0;
    }

    public FileSystem getUsb1() {
        return usb1;
    }

    public void setUsb1(FileSystem usb1) {
        this.usb1 = usb1;
    }

    /**
     * A missing volume prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BlockDevices{");
        sb.append("internal=").append(internal);
        sb.append(", memoryCard=").append(memoryCard);
        sb.append(", usb0=").append(usb0);
        sb.append(", usb1=").append(usb1);
        sb.append('}');
        return sb.toString();
    }
}
