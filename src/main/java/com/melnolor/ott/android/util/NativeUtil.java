package com.melnolor.ott.android.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;

public class NativeUtil {

    /**
     * These patterns are used with matches(), so the whole device name must match. BLOCK_USB_0
     * accepts sda1 but not sda10.
     */
    public static final String BLOCK_SD_CARD = "/dev/block/mmcblk.+";

    public static final String BLOCK_USB_0 = "/dev/block/sda\\d";

    public static final String BLOCK_USB_1 = "/dev/block/sdb\\d";

    private static final String TAG = "NativeUtil";

    private NativeUtil() {}

    /**
     * Starts a root shell (sdmc_root on MBX, su otherwise) and writes the command followed by
     * ";exit;" so the shell ends after it. The caller reads from and waits on the returned
     * process.
     */
    private static Process openSuperUser(String command) throws Exception {
        String rootCommand;
        if (Build.MANUFACTURER.equals("MBX")) {
            rootCommand = "sdmc_root";
        } else if (Build.MANUFACTURER.equals("Amlogic")) {
            rootCommand = "su";
        } else {
            rootCommand = "su";
        }
        Log.d(TAG, "rootCommand : [{0}]", rootCommand);
        Process process = Runtime.getRuntime().exec(rootCommand);
        OutputStream out = process.getOutputStream();
        out.write((command + ";exit;\n").getBytes());
        out.flush();
        Log.d(TAG, "returning process for command [{0}]", command);
        return process;
    }

    // wraps a value in single quotes so the root shell treats it as one literal argument
    private static String shellQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    /**
     * Finds which of SD card, usb0 and usb1 appear in blkid output, then maps them to
     * per-manufacturer mount paths and df sizes. Other manufacturers get no entries, and any
     * exception leaves only an internal entry from the default external storage directory.
     */
    public static BlockDevices getBlockInfo() {
        BlockDevices dev = new BlockDevices();
        Process process = null;

        try {
            process = openSuperUser("blkid");

            BufferedReader reader = new BufferedReader(new InputStreamReader(
                process.getInputStream()));

            String line;
            String sdUUID = null;
            String usb0UUID = null;
            String usb1UUID = null;

            int iStart;
            int iEnd;

            String blockName;
            String uuid;

            while ((line = reader.readLine()) != null) {
                iStart = line.indexOf(":");
                Log.d(TAG, "line : {0}", line);

                // A line without ':' makes this substring throw, which ends in the catch fallback.
                blockName = line.substring(0, iStart);
                Log.d(TAG, "blockName : [{0}]", blockName);

                iStart = line.indexOf("UUID=\"", iStart);
                if (iStart < 0) {
                    continue;
                }
                // 6 is the length of UUID=" and the search for the closing quote starts one past
                // it.
                iEnd = line.indexOf("\"", (iStart + 7));

                uuid = line.substring((iStart + 6), iEnd);
                Log.d(TAG, "uuid : [{0}]", uuid);

                // When several devices match the same pattern, the last line read wins.
                if (blockName.matches(NativeUtil.BLOCK_SD_CARD)) {
                    sdUUID = uuid;
                } else if (blockName.matches(NativeUtil.BLOCK_USB_0)) {
                    usb0UUID = uuid;
                } else if (blockName.matches(NativeUtil.BLOCK_USB_1)) {
                    usb1UUID = uuid;
                }
            }

            reader.close();

            process.waitFor();
            Log.d(TAG, "process exec done!! exit Value: {0}", process.exitValue());

            String internalPath = null, externalCardPath = null, usb0Path = null, usb1Path = null;

            // Paths and sizes are set only when blkid exits with 0. Otherwise all four volumes
            // stay null.
            if (process.exitValue() == 0) {
                Map<String, FileSystem> fileSystems = ExternalStorageUtil.getFileSystems();

                if (Build.MANUFACTURER.equals("MBX")) {
                    internalPath = "/storage/sdcard0";

                    if (sdUUID != null) {
                        externalCardPath = "/storage/external_storage/sdcard1";
                    }

                    if (usb0UUID != null) {
                        usb0Path = "/storage/external_storage/sda1";
                    }

                    if (usb1UUID != null) {
                        usb1Path = "/storage/external_storage/sdb1";
                    }

                } else if (Build.MANUFACTURER.equals("Amlogic")) {
                    internalPath = "/storage/emulated/0";

                    if (sdUUID != null) {
                        externalCardPath = "/storage/" + sdUUID;
                    }

                    if (usb0UUID != null) {
                        usb0Path = "/storage/" + usb0UUID;
                    }

                    if (usb1UUID != null) {
                        usb1Path = "/storage/" + usb1UUID;
                    }
                }

                // If df did not report the path, get returns null and this call throws, which
                // lands in the fallback.
                if (internalPath != null) {
                    dev.setInternal(fileSystems.get(internalPath).setPath(internalPath));
                }

                if (externalCardPath != null) {
                    dev.setMemoryCard(fileSystems.get(externalCardPath)
                        .setPath(externalCardPath));
                }

                if (usb0Path != null) {
                    dev.setUsb0(fileSystems.get(usb0Path).setPath(usb0Path));
                }

                if (usb1Path != null) {
                    dev.setUsb1(fileSystems.get(usb1Path).setPath(usb1Path));
                }
            }
        } catch (Exception ex) {
            Log.w(TAG, "execution error : {0}", ex.getMessage());
            if (process != null) {
                process.destroy();
            }
            File extDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(extDir.getAbsolutePath());
            dev.setInternal(new FileSystem(extDir.getAbsolutePath(), sf.getTotalBytes(),
                sf.getTotalBytes() - sf.getFreeBytes(), sf.getFreeBytes(),
                (int) sf.getBlockSizeLong()).setPath(extDir.getAbsolutePath()));
        }

        return dev;
    }

    public static void takeScreenshot(String path) {
        try {
            // The path is quoted so spaces or shell characters stay a single argument.
            Process process = openSuperUser("screencap -p " + shellQuote(path));
            process.waitFor();
        } catch (Exception exp) {
            Log.w(TAG, "execution error : {0}", exp.getMessage());
        }
    }

    /**
     * Returns the last space-separated token of the first ifconfig line, or null when there is no
     * output or an error occurs.
     */
    public static String getMacAddress(String iface) {
        String mac = null;

        try {
            Process process = openSuperUser("ifconfig " + shellQuote(iface) + " | head -n2");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                process.getInputStream()));

            // trim up to last space
            String line = reader.readLine();
            Log.d(TAG, "line : " + line);
            if (line != null) {
                mac = line.substring(line.lastIndexOf(" ") + 1);
            }

            reader.close();

            process.waitFor();
        } catch (Exception ex) {
            Log.w(TAG, "execution error : {0}", ex.getMessage());
        }

        return mac;
    }

    public static String getIPAddress() {
        String ipAddress = null;
        int start = -1;
        int stop = -1;

        try {
            // Get device IP address
            Process process = openSuperUser("ifconfig | grep \"inet addr\"");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                process.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                Log.d(TAG, "line : " + line);

                start = line.indexOf(":") + 1;

                stop = line.indexOf(" ", start);

                ipAddress = line.substring(start, stop);
                Log.d(TAG, "ipAddress : {0}", ipAddress);

                // read until we found the real IP address which is not local host
                if (!ipAddress.equals("127.0.0.1")) {
                    break;
                }
            }

            reader.close();

            process.waitFor();
        } catch (Exception ex) {
            Log.w(TAG, "execution error : {0}", ex.getMessage());
        }

        return ipAddress;
    }

    /**
     * The process is not waited on, so this returns as soon as the command is written.
     */
    public static void reboot() {
        try {
            openSuperUser("reboot");
        } catch (Exception ex) {
            Log.e(TAG, "reboot error", ex);
        }
    }

    public static void setDate(String date) {
        try {
            openSuperUser("date -s " + shellQuote(date));
        } catch (Exception ex) {
            Log.e(TAG, "setDate error", ex);
        }
    }

    /**
     * Overwrites outFile with standard output and then error output, each under a header. The
     * command goes to the root shell unquoted.
     */
    public static void exec(String command, File outFile) {
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            Process p = NativeUtil.openSuperUser(command);

            InputStream sIn = p.getInputStream();
            InputStream eIn = p.getErrorStream();

            if (sIn != null) {
                fos.write("\n\nSuccess Output\n\n".getBytes());

                NativeUtil.copy(sIn, fos);

                sIn.close();
            }

            if (eIn != null) {
                fos.write("\n\nError Output\n\n".getBytes());

                NativeUtil.copy(eIn, fos);

                eIn.close();
            }

            p.waitFor();
        } catch (Exception ex) {
            Log.e(TAG, "setDate error", ex);
        }
    }

    /**
     * Copies in 1 KB chunks until end of stream. Neither stream is closed here.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int n;
        while ((n = in.read(b)) != -1) {
            out.write(b, 0, n);
        }
    }
}
