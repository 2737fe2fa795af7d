package app.lambdas

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import androidx.appcompat.view.menu.e_2
import androidx.leanback.media.c_2
import androidx.lifecycle.k_2
import androidx.lifecycle.y1_2
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.g_2
import o5.TvTokenGenerationJob
import base.BaseAdapter
import app.adapter2.ModelDiffCallback
import app.home.browse.HomeItemAdapter
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView
import com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.HighlightsFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalViewModel
import java.io.File
import java.math.BigInteger
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import t0.y2_2

/**
 * Several no-argument lambdas sharing one class.
 * [kind] selects which body [invoke] runs, and [target] is the object that body works on.
 * Unknown kinds return [target].
 * @param target The object the selected body works on.
 * @param kind Selects the body to run.
 */
@Suppress("PrivatePropertyName")
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * These values must match the kind passed to the constructor. Kinds with no constant here
     * return target.
     */
    private val OPERATIONBYTE = 0
    private val OPERATIONEXIT = 1
    private val OPERATIONCLOSETASK = 2
    private val OPERATIONFINISHNOCOMBINE = 3
    private val OPERATIONFINISHCOMBINE = 4
    private val OPERATIONDOWNLOAD = 5
    private val OPERATIONDOWNLOAD2 = 6
    private val OPERATIONDOWNLOAD3 = 7
    private val OPERATIONDOWNLOAD4 = 8
    private val OPERATIONDOWNLOAD5 = 9
    private val OPERATIONDOWNLOAD6 = 10
    private val OPERATIONDOWNLOAD7 = 11
    private val OPERATIONDOWNLOAD8 = 12
    private val OPERATIONDOWNLOAD9 = 13
    private val OPERATIONDOWNLOAD10 = 14
    private val OPERATIONDOWNLOAD11 = 15
    private val OPERATIONJSON = 16
    private val OPERATIONDOWNLOAD12 = 17
    private val OPERATIONDOWNLOAD13 = 18
    private val OPERATIONDOWNLOAD14 = 19

    override fun invoke(): Any? {
        when (kind) {
            OPERATIONBYTE -> {
                val file = (target as MigrationStep).produceFile.invoke()
                val canonicalPath = file.absolutePath
                // The check and the add share one lock. Without it, two stores could both see the
                // path as free and register the same file.
                synchronized(MigrationStep.activeFilesLock) {
                    if (MigrationStep.activeFiles.contains(canonicalPath)) {
                        error(
                            "There are multiple DataStores active for the same file: $file. You " +
                                    "should either maintain your DataStore as a singleton or confirm that " +
                                    "there is no two DataStore's active on the same file (by confirming " +
                                    "that the scope is cancelled)."
                        )
                    } else {
                        MigrationStep.activeFiles.add(canonicalPath)
                    }
                }
                return file
            }

            OPERATIONEXIT -> {
                perform()
                return Unit
            }

            OPERATIONCLOSETASK -> {
                return m.f_2.o(target as y1_2)
            }

            OPERATIONFINISHNOCOMBINE -> {
                val navController = target as a2.h0_2
                return a2.i0_2(navController.a_3, navController.u)
            }

            OPERATIONFINISHCOMBINE -> {
                return (target as e_2).d()
            }

            OPERATIONDOWNLOAD -> {
                target as r2.i_2
                val supportSQLiteOpenHelper: SQLiteOpenHelper
                // The no-backup directory is used only for a named database when target.d is set.
                // Otherwise target.b is passed through as it is, including null.
                if (target.b != null && target.d) {
                    supportSQLiteOpenHelper = r2.h_2(
                        target.a,
                        File(target.a.noBackupFilesDir, target.b).absolutePath,
                        c_2(null, 2),
                        target.c,
                        target.e
                    )
                } else {
                    supportSQLiteOpenHelper = r2.h_2(
                        target.a,
                        target.b,
                        c_2(null, 2),
                        target.c,
                        target.e
                    )
                }
                // Write-ahead logging is set before the helper is returned, so no caller gets one
                // without it.
                supportSQLiteOpenHelper.setWriteAheadLoggingEnabled(target.g)
                return supportSQLiteOpenHelper
            }

            OPERATIONDOWNLOAD2 -> {
                // Example: a = 1, b = 2, c = 3 gives 2^64 + 2·2^32 + 3 = 18446744082299486211.
                target as c3.g_2
                // Packs the three parts into one number, 32 bits each.
                return BigInteger.valueOf(target.a.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(target.b.toLong()))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(target.c.toLong()))
            }

            OPERATIONDOWNLOAD3 -> {
                target as t3.e_2
                val options = BitmapFactory.Options()

                val res = target.a.d()
                val source_ = t3.b_2(res)
                val bytes_ = ye.d_2.c(source_)

                // The bounds-only pass reads a peeked copy, so the full decode can still read the
                // stream from the start. outMimeType, outWidth and outHeight come from this pass.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bytes_.peek().a0(), null, options)
                (source_.b as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false

                // Decide whether the EXIF orientation is read.
                val mimeType = options.outMimeType
                // An unknown policy name throws rather than falling back to a default.
                val exifOrientationDelegate = when (target.d.name) {
                    "RESPECT_PERFORMANCE" -> mimeType != null && t3.n_2.a.contains(mimeType)
                    "IGNORE" -> false
                    "RESPECT_ALL" -> true
                    else -> throw NoWhenBranchMatchedException()
                }

                val transformation = if (exifOrientationDelegate) {
                    val exifData = i1.g_2(t3.j_2(bytes_.peek().a0()))
                    // These are EXIF orientation values. 2, 4, 5 and 7 are the mirrored ones. Each
                    // of those is a horizontal flip followed by the rotation below.
                    val isFlipped = when (exifData.c()) {
                        2, 7, 4, 5 -> true
                        else -> false
                    }
                    // 3 and 4 turn 180 degrees, 6 and 7 turn 90, and 5 and 8 turn 270. 1 and any
                    // unknown value mean no rotation.
                    val rotationDegrees = when (exifData.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    j0.j_2(isFlipped, rotationDegrees)
                } else {
                    j0.j_2.c
                }

                // Bail if reading the source failed.
                (source_.b as Exception?)?.let { throw it }

                // Decode the input stream.
                options.inMutable = false
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = target.b.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = target.b.h

                // Transformed pixels are drawn on the CPU, so a hardware (or missing) config becomes ARGB_8888.
                var preferredConfig = target.b.b
                if ((transformation.a || transformation.b > 0) &&
                    (preferredConfig == null || m.f_2.p(preferredConfig))
                ) {
                    preferredConfig = Bitmap.Config.ARGB_8888
                }
                // When target.b.g is set, a JPEG decodes to RGB_565, which uses half the memory of
                // ARGB_8888.
                if (target.b.g && preferredConfig == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    preferredConfig = Bitmap.Config.RGB_565
                }
                // RGBA_F16 requires API 26.
                options.inPreferredConfig =
                    if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                        preferredConfig != Bitmap.Config.HARDWARE
                    ) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        preferredConfig
                    }

                val metadata = target.a.b()
                val context = target.b.a
                val size = target.b.d
                // Resource images with an original-size request are scaled from their own density
                // to the display's. No size arithmetic is done for them.
                if (metadata is t3.r_2 && kotlin.jvm.internal.j_2.s(size)) {
                    // Scale resources from their own density to the display density.
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.d
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val srcWidth = options.outWidth
                    val srcHeight = options.outHeight
                    // Failed bounds leave width or height at 0 or -1. Sampling is skipped in that
                    // case, which also avoids dividing by them.
                    if (srcWidth <= 0 || srcHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        // Quarter turns swap width and height. The target size is compared against
                        // the image as it will be shown, not as it is stored.
                        val rotatedWidth =
                            if (transformation.b == 90 || transformation.b == 270) srcHeight else srcWidth
                        val rotatedHeight =
                            if (transformation.b == 90 || transformation.b == 270) srcWidth else srcHeight
                        val dstWidth = if (kotlin.jvm.internal.j_2.s(size)) {
                            rotatedWidth
                        } else {
                            g4.f_2.e(size.a, target.b.e)
                        }
                        val dstHeight = if (kotlin.jvm.internal.j_2.s(size)) {
                            rotatedHeight
                        } else {
                            g4.f_2.e(size.b, target.b.e)
                        }
                        // Integer division gives whole sampling factors. For a 4000x3000 source
                        // and a 1000x1000 target, widthFactor is 4 and heightFactor is 3. FILL
                        // takes min(4, highestOneBit(3) = 2) = 2, and FIT takes max(4, 2) = 4.
                        // When the target is larger than the source, a factor is 0, highestOneBit
                        // gives 0, and the result is raised to 1.
                        val widthFactor = rotatedWidth / dstWidth
                        val heightFactor = rotatedHeight / dstHeight
                        options.inSampleSize = when (target.b.e) {
                            c4.g_2.FILL -> min(
                                Integer.highestOneBit(widthFactor),
                                Integer.highestOneBit(heightFactor)
                            )

                            c4.g_2.FIT -> max(
                                Integer.highestOneBit(widthFactor),
                                Integer.highestOneBit(heightFactor)
                            )
                        }.coerceAtLeast(1)
                        // This is the scale still needed after sampling. Continuing the example
                        // above, FILL samples to 2000x1500 and scales by max(0.5, 0.667) = 0.667.
                        // FIT samples to 1000x750 and scales by min(1.0, 1.333) = 1.0.
                        val sampledBitmapWidth = rotatedWidth / options.inSampleSize.toDouble()
                        val sampledBitmapHeight = rotatedHeight / options.inSampleSize.toDouble()
                        val scale = when (target.b.e) {
                            c4.g_2.FILL -> max(
                                dstWidth / sampledBitmapWidth,
                                dstHeight / sampledBitmapHeight
                            )

                            c4.g_2.FIT -> min(
                                dstWidth / sampledBitmapWidth,
                                dstHeight / sampledBitmapHeight
                            )
                        }.let { if (!target.b.f || it <= 1) it else 1.0 }
                        options.inScaled = scale != 1.0
                        if (options.inScaled) {
                            if (scale > 1) {
                                // The density ratio carries the scale. inTargetDensity / inDensity
                                // equals scale, and Int.MAX_VALUE on one side keeps the most
                                // precision. For scale 0.667, inDensity is Int.MAX_VALUE and
                                // inTargetDensity is about two thirds of it.
                                options.inDensity = z7.l_2.P(Int.MAX_VALUE / scale)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = z7.l_2.P(Int.MAX_VALUE * scale)
                            }
                        }
                    }
                }

                // use closes the source once the full decode is done. The bounds pass only peeked
                // at it.
                val decoded = bytes_.use { BitmapFactory.decodeStream(it.a0(), null, options) }
                (source_.b as Exception?)?.let { throw it }
                val sd = decoded ?: error(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not " +
                            "decode the image data read from the input source (e.g. network, disk, or memory) " +
                            "as it's not encoded as a valid image format."
                )

                // The bitmap is marked with the display density so BitmapDrawable draws it at its
                // pixel size and does not scale it again.
                sd.density = context.resources.displayMetrics.densityDpi
                val s = if (transformation.a || transformation.b > 0) {
                    val matrix = Matrix()

                    // Apply a horizontal flip and/or rotation, if necessary.
                    val pivotX = sd.width / 2f
                    val pivotY = sd.height / 2f
                    if (transformation.a) {
                        matrix.postScale(-1f, 1f, pivotX, pivotY)
                    }
                    if (transformation.b > 0) {
                        matrix.postRotate(transformation.b.toFloat(), pivotX, pivotY)
                    }

                    // Apply a translation to keep the transformed bitmap within its bounds.
                    matrix.run {
                        val mappedBounds = RectF(
                            /* left = */ 0f,
                            /* top = */ 0f,
                            /* right = */ sd.width.toFloat(),
                            /* bottom = */ sd.height.toFloat()
                        )
                        // Rotating about the centre moves a non-square rectangle off the origin.
                        // For 200x100 turned 90 degrees, the mapped bounds are left 50, top -50,
                        // so the translation is (-50, 50). This brings the image back to 0..100 x
                        // 0..200.
                        matrix.mapRect(mappedBounds)
                        if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                            matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                        }
                    }

                    // Swap the output dimensions for quarter-turn rotations.
                    val outputWidth: Int
                    val outputHeight: Int
                    if (transformation.b == 90 || transformation.b == 270) {
                        outputWidth = sd.height
                        outputHeight = sd.width
                    } else {
                        outputWidth = sd.width
                        outputHeight = sd.height
                    }
                    val output = Bitmap.createBitmap(
                        /* width = */ outputWidth,
                        /* height = */ outputHeight,
                        /* config = */ sd.config ?: Bitmap.Config.ARGB_8888
                    )
                    Canvas(output).drawBitmap(
                        /* bitmap = */ sd,
                        /* matrix = */ matrix,
                        /* paint = */ t3.l_2.a
                    )

                    // The source bitmap is drawn into output and is no longer used, so its pixels
                    // are freed here.
                    sd.recycle()
                    output
                } else {
                    sd
                }

                val bitmapDrawable = BitmapDrawable(context.resources, s)
                // This is true if the bitmap was sampled down or density-scaled in any way.
                val isSampled = options.inSampleSize > 1 || options.inScaled

                return t3.g_2(bitmapDrawable, isSampled)
            }

            OPERATIONDOWNLOAD4 -> {
                return (target as DialogContentLayout).resources.getDimensionPixelSize(R.dimen.md_dialog_frame_margin_horizontal)
            }

            OPERATIONDOWNLOAD5 -> {
                return y2_2(
                    (target as SplashScreenActivity).window,
                    (target as SplashScreenActivity).window.decorView
                )
            }

            OPERATIONDOWNLOAD6 -> {
                perform()
                return Unit
            }

            OPERATIONDOWNLOAD7 -> {
                val activity = target as BrowseMainActivity
                val id = activity.binding.navHostContainer.id
                val navHost =
                    activity.supportFragmentManager.findFragmentById(id) as NavHostFragment
                val result = navHost.a_3
                // A null controller throws here, so callers never receive null.
                if (result == null) {
                    error("NavController is not available before onCreate()")
                }
                return result
            }

            OPERATIONDOWNLOAD8 -> {
                perform()
                return Unit
            }

            OPERATIONDOWNLOAD9 -> {
                return selectedId()
            }

            OPERATIONDOWNLOAD10 -> {
                return selectedId()
            }

            OPERATIONDOWNLOAD11 -> return (target as LoginFragment).fragmentViewModel.value.initialValue
            OPERATIONJSON -> {
                perform()
                return Unit
            }
            OPERATIONDOWNLOAD12 -> return createAdapter()
            OPERATIONDOWNLOAD13 -> return createAdapter()
            // Kind 19 behaves the same as an unknown kind.
            OPERATIONDOWNLOAD14 -> return target
            else -> return target
        }
    }

    /**
     * This is called only from kinds 1, 10, 12 and 16. The else branch therefore handles kind 16
     * alone.
     */
    fun perform() {
        when (kind) {
            OPERATIONEXIT -> {
                val holder = target as k_2
                holder.b = null
            }

            OPERATIONDOWNLOAD6 -> {
                val activity = target as ActivateTvActivity
                val viewModel = activity.viewModel
                z7.l_2.I(xf.z_2.h(viewModel), null, null, TvTokenGenerationJob(viewModel, null), 3)
            }

            OPERATIONDOWNLOAD8 -> {
                val view = target as CountDownTimerView
                // When resend is enabled, only second shows. Otherwise first is restored and
                // second hidden. The listener runs in both cases.
                if (view.resendEnabled) {
                    view.binding.first.visibility = View.GONE
                    view.binding.second.visibility = View.VISIBLE
                } else {
                    if (view.binding.first.visibility == View.GONE) {
                        view.binding.first.visibility = View.VISIBLE
                    }
                    view.binding.second.visibility = View.GONE
                }
                view.finishedListener?.invoke()
            }

            else -> {
                val viewModel = target as PaypalViewModel
                viewModel.approvalResult.value = "Order cancelled"
            }
        }
    }

    /**
     * This is reached only for kinds 13 and 14. The else branch handles kind 14.
     */
    fun selectedId(): String? {
        return when (kind) {
            OPERATIONDOWNLOAD9 -> (target as CategoryFragment).args.value.categoryId
            else -> (target as HighlightsFragment).navArgs.value.categoryId
        }
    }

    /**
     * Kind 17 wraps a HomeItemAdapter with ModelDiffCallback(29). Kind 18 uses the adapter's own
     * diff callback.
     */
    fun createAdapter(): g_2 {
        return when (kind) {
            OPERATIONDOWNLOAD12 -> {
                g_2(
                    target as HomeItemAdapter,
                    ModelDiffCallback(29)
                )
            }

            else -> {
                g_2(
                    target as BaseAdapter,
                    (target as BaseAdapter).diffCallback()
                )
            }
        }
    }
}
