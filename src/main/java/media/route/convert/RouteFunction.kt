/*
 * Converts values through one Function whose branch is fixed by the kind given at construction, so
 * a single class serves many mapping roles. Kind 1 builds a MediaRoute2Info from a
 * RouteDescriptor: it copies id, name, status, connection state, volume and icon, collects
 * control-filter categories into the feature set, and packs descriptor data into an extras Bundle
 * under mediarouter keys. Kinds 7 to 28 and the fallback pass a DynamicScheme to
 * MaterialDynamicColors. Each branch casts its input, so input of the wrong type throws
 * ClassCastException.
 */
package media.route.convert

import android.content.pm.ResolveInfo
import android.media.MediaRoute2Info
import android.os.Bundle
import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.MaterialDynamicColors
import java.util.function.Function
import kotlin.jvm.internal.y_2

class RouteFunction(val kind: Int) : Function<Any?, Any?> {
  override fun apply(u: Any?): Any? = when (kind) {
    // Route feature to the matching intent category; other values pass through.
    0 -> when (u as String) {
      "android.media.route.feature.REMOTE_PLAYBACK" -> "android.media.intent.category.REMOTE_PLAYBACK"
      "android.media.route.feature.LIVE_AUDIO" -> "android.media.intent.category.LIVE_AUDIO"
      "android.media.route.feature.LIVE_VIDEO" -> "android.media.intent.category.LIVE_VIDEO"
      else -> u
    }

    // Route descriptor to a MediaRoute2Info, or null for a null descriptor.
    1 -> (u as RouteDescriptor?)?.let {
      Route2Compat.prepareBuilder()
      Route2Compat.Companion.duplicateBuilder(
        it.routeId(), it.routeName()
      ).setDescription(it.bundle.getString("status"))
        .setConnectionState(it.bundle.getInt("connectionState", MediaRoute2Info.CONNECTION_STATE_DISCONNECTED))
        .setVolumeHandling(it.volumeHandling()).setVolume(it.volume()).setVolumeMax(it.volumeMax())
        .addFeatures(HashSet<String>().also { f ->
          it.ensureControlFilters()
          // Categories from all filters go into one HashSet, so a category shared by several
          // filters becomes a single feature.
          it.controlFilters.forEach { filter ->
            for (i in 0 until filter.countCategories())
              f.add(y_2.s(filter.getCategory(i)))
          }
        }).setIconUri(it.iconUri()).also { b ->
            when (it.bundle.getInt("deviceType")) {
              // A deviceType of 1 gets both builder adjustments and 2 only the helper one; any
              // other value, including the 0 that getInt returns when the key is absent, leaves
              // the builder as is.
              1 -> {
                Route2Compat.applyPrimaryDeviceType(b)
                RouteFeatureHelper.applyDeviceType(b)
              }
              2 -> RouteFeatureHelper.applyDeviceType(b)
            }
            // The group feature is added only when the descriptor lists at least one group member
            // id.
            if (it.groupMemberIds().isNotEmpty()) RouteFeatureHelper.applyGroupFeature(b)
            // The extras keep the descriptor's own extras, device type, playback type and the
            // unaltered route id alongside the standard fields.
            Route2Compat.setExtras(b, Bundle().apply {
              putBundle("androidx.mediarouter.media.KEY_EXTRAS", it.bundle.getBundle("extras"))
              it.ensureControlFilters()
              // ArrayList copies the filter list, so the bundle holds its own list rather than the
              // descriptor's.
              putParcelableArrayList(
                "androidx.mediarouter.media.KEY_CONTROL_FILTERS", ArrayList(it.controlFilters)
              )
              putInt(
                "androidx.mediarouter.media.KEY_DEVICE_TYPE", it.bundle.getInt("deviceType")
              )
              // A missing playbackType is stored as 1, while a missing deviceType is stored as 0.
              putInt(
                "androidx.mediarouter.media.KEY_PLAYBACK_TYPE",
                it.bundle.getInt("playbackType", 1)
              )
              putString("androidx.mediarouter.media.KEY_ORIGINAL_ROUTE_ID", it.routeId())
            })
            // ensureControlFilters is called before every read of controlFilters in this branch.
            it.ensureControlFilters()
            // The builder is marked only when the descriptor has no control filters at all.
            if (it.controlFilters.isEmpty()) Route2Compat.markNoControlFilters(b)
          }.build()
    }

    2 -> (u as RouteDescriptor).routeId()
    // Kind 3 only checks the type and returns the same descriptor object.
    3 -> u as RouteDescriptor
    4 -> y_2.s(u as String)
    5 -> (u as ResolveInfo).serviceInfo
    6 -> DynamicColor.i(u as Double)
    7 -> MaterialDynamicColors.Q1(u as DynamicScheme)
    8 -> MaterialDynamicColors.r0(u as DynamicScheme)
    9 -> MaterialDynamicColors.o(u as DynamicScheme)
    10 -> MaterialDynamicColors.g(u as DynamicScheme)
    11 -> MaterialDynamicColors.g0(u as DynamicScheme)
    12 -> MaterialDynamicColors.A0(u as DynamicScheme)
    13 -> MaterialDynamicColors.M(u as DynamicScheme)
    14 -> MaterialDynamicColors.I1(u as DynamicScheme)
    15 -> MaterialDynamicColors.u1(u as DynamicScheme)
    16 -> MaterialDynamicColors.j0(u as DynamicScheme)
    17 -> MaterialDynamicColors.x0(u as DynamicScheme)
    18 -> MaterialDynamicColors.Z(u as DynamicScheme)
    19 -> MaterialDynamicColors.Y0(u as DynamicScheme)
    20 -> MaterialDynamicColors.G(u as DynamicScheme)
    21 -> MaterialDynamicColors.M0(u as DynamicScheme)
    22 -> MaterialDynamicColors.O0(u as DynamicScheme)
    23 -> MaterialDynamicColors.j(u as DynamicScheme)
    24 -> MaterialDynamicColors.Q0(u as DynamicScheme)
    25 -> MaterialDynamicColors.M1(u as DynamicScheme)
    26 -> MaterialDynamicColors.l1(u as DynamicScheme)
    27 -> MaterialDynamicColors.k(u as DynamicScheme)
    // Every kind not matched above, negative values included, falls through to the last branch.
    28 -> MaterialDynamicColors.a0(u as DynamicScheme)
    else -> MaterialDynamicColors.x(u as DynamicScheme)
  }
}
