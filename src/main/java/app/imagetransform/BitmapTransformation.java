/*
 * Java form of a suspending bitmap transform: transform gets the source bitmap, a Coil Size and
 * the coroutine Continuation, and getCacheKey names the result.
 */
package app.imagetransform;

import android.graphics.Bitmap;

import coil.size.Size;

import kotlin.coroutines.Continuation;

public interface BitmapTransformation {

    String getCacheKey();

    Object transform(Bitmap source, Size size, Continuation continuation);
}
