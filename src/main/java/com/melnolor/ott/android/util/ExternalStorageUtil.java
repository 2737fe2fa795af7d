package com.melnolor.ott.android.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.ixrorel.rabbithole.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ExternalStorageUtil {

    private static final String TAG = "ExternalStorageUtil";

    private ExternalStorageUtil() {}

    /**
     * Picks the files directory in this order: memory card, usb0, usb1, internal. Internal is
     * filled from the default external storage directory when detection left it null, so the
     * selection below never ends up null.
     */
    public static Storage getExternalFilesDir(Context context) {
        BlockDevices bi = NativeUtil.getBlockInfo();
        // fall back to the default external storage directory when no internal block was detected
        if (bi.getInternal() == null) {
            File extDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(extDir.getPath());
            bi.setInternal(new FileSystem(extDir.getAbsolutePath(), sf.getTotalBytes(),
                sf.getTotalBytes() - sf.getFreeBytes(), sf.getFreeBytes(), sf.getBlockSize()));
            Log.d(TAG, "internal storage initialized explicitly");
        }

        FileSystem internal = bi.getInternal();
        FileSystem memoryCard = bi.getMemoryCard();
        FileSystem usb0 = bi.getUsb0();
        FileSystem usb1 = bi.getUsb1();

        Log.d(TAG, "internal " + internal);
        Log.d(TAG, "memoryCard " + memoryCard);
        Log.d(TAG, "usb0 " + usb0);
        Log.d(TAG, "usb1 " + usb1);

        FileSystem storage = memoryCard != null ? memoryCard : (usb0 != null ? usb0 :
            (usb1 != null ? usb1 : internal));

        // This is an identity comparison, so only the memory card gets the app-specific
        // Android/data path.
        if (storage == memoryCard) {
            storage.setPath(storage.getPath() + "/Android/data/" + context.getPackageName());
        }

        Log.d(TAG, "selected storage : {0}", storage);

        // Internal storage uses the configured directory name from resources, and the other
        // volumes use "/files/".
        File dir = new File(storage.getPath(), (storage == internal
            ? context.getString(R.string.common_conf_dir) : "/") + "files/");

        // mkdirs runs as a log argument, so removing this line stops the directory being created.
        // Because arguments are evaluated left to right, "exists" shows the state before creation.
        Log.d(TAG, "dir : {0}, exists : {1}, created : {2}", dir, dir.exists(), dir.mkdirs());

        return new Storage(dir, false);
    }

    /**
     * Runs df over each entry under /storage, expanding external_storage into its children and
     * /storage/emulated into /storage/emulated/0. Results are keyed by df's first column, and the
     * map is empty if the command fails.
     */
    public static Map<String, FileSystem> getFileSystems() {
        Map<String, FileSystem> fileSystems = new HashMap<>();

        File storage = new File("/storage");
        File []files = storage.listFiles();

        StringBuilder command = new StringBuilder("df ");
        for (File file : files) {
            Log.d(TAG, "file : {0}", file);
            if (file.getName().equals("external_storage")) {
                File[] subDirs = file.listFiles();

                for (File subDir : subDirs) {
                    command.append(subDir.getAbsolutePath()).append(" ");
                }
            } else {
                command.append("/storage/emulated".equals(file.getAbsolutePath()) ?
                    file.getAbsolutePath() + "/0" : file.getAbsolutePath()).append(" ");
            }
        }

        Log.d(TAG, "command : {0}", command);

        try {
            Process process = Runtime.getRuntime().exec(command.toString());
            try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream()))) {
                String line;
                // skip the df header line
                reader.readLine();
                while ((line = reader.readLine()) != null) {
                    Log.d(TAG, "line : {0}", line);

                    StringTokenizer st = new StringTokenizer(line);
                    // Each line needs five columns. A shorter line throws, which ends parsing but
                    // keeps the entries already added.
                    String id = st.nextToken();
                    String size = st.nextToken();
                    String used = st.nextToken();
                    String free = st.nextToken();
                    String blksize = st.nextToken();

                    fileSystems.put(id, new FileSystem(id, toBytes(size), toBytes(used),
                        toBytes(free), (int) toBytes(blksize)));
                }
            }
        } catch (Exception ie) {
            Log.e(TAG, ie.getMessage(), ie);
        }

        return fileSystems;
    }

    /**
     * Converts df sizes with an optional K, M or G suffix using 1024-based multipliers. For
     * example, "1.5G" gives 1610612736 and "512" gives 512. Null gives 0, and an empty string
     * throws.
     */
    static long toBytes(String val) {
        long v = 0L;
        if (val != null) {
            int l = val.length(), m = 1;
            switch (val.charAt(l - 1)) {
                case 'K':
                    m = 1024;
                    break;
                case 'M':
                    m = 1024 * 1024;
                    break;
                case 'G':
                    m = 1024 * 1024 * 1024;
                    break;
            }
            if (m > 1) {
                l--;
            }
            v = (long) (Double.parseDouble(val.substring(0, l)) * m);
        }
        return v;
    }
}
