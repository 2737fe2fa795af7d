// Stand-in for the Resizer library (me.echodev:resizer), which no registry here serves: the members the
// app calls, scaling an image file with android.graphics.
package me.echodev.resizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a copy of an image whose longer side is at most the target length, in the chosen format
 * and quality, into the app's cache folder under the source's name.
 */
public class Resizer {
    private final Context context;
    private int targetLength = 1080;
    private int quality = 80;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private File source;

    public Resizer(Context context) {
        this.context = context;
    }

    public Resizer setTargetLength(int targetLength) {
        this.targetLength = targetLength;
        return this;
    }

    public Resizer setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** "JPEG", "PNG" or "WEBP". */
    public Resizer setOutputFormat(String format) {
        this.format = Bitmap.CompressFormat.valueOf(format.toUpperCase());
        return this;
    }

    public Resizer setSourceImage(File source) {
        this.source = source;
        return this;
    }

    public File getResizedFile() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) throw new IOException("Not an image: " + source);
        int w = bitmap.getWidth(), h = bitmap.getHeight(), longer = Math.max(w, h);
        if (longer > targetLength) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, w * targetLength / longer), Math.max(1, h * targetLength / longer), true);
        }
        File out = new File(context.getCacheDir(), source.getName());
        if (out.getAbsoluteFile().equals(source.getAbsoluteFile())) out = new File(context.getCacheDir(), "resized_" + source.getName());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(format, quality, os);
        }
        return out;
    }
}
