/*
 * Serves as a zero-argument function whose tag chooses between ViewModel creation extras and a
 * preferences file path.
 */
package app.adapter2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import prefstore.PreferencesStoreDelegate
import java.io.File
import kotlin.jvm.internal.Lambda

class ActivityDataFactory(val tag: Int, val source: Any?, val holder: Any?): Lambda<Any>(0), Function0<Any> {
    fun getCreationExtras(): CreationExtras {
        // A null source, or one returning null, falls back to the holder activity's default
        // extras.
        return (source as (() -> CreationExtras?)?)?.invoke() ?: (holder as ComponentActivity).defaultViewModelCreationExtras
    }

    // Tags 0 to 5 supply creation extras, every other tag the preferences file.
    override fun invoke(): Any {
        return if (tag in 0..5) getCreationExtras()
        else {
            val context = source as Context
            // A store named settings yields filesDir/datastore/settings.preferences_pb under the
            // application context.
            File(context.applicationContext.filesDir, "datastore/${(holder as PreferencesStoreDelegate).name}.preferences_pb")
        }
    }
}
