/*
 * Maps a MediaRoute2Info by kind: kind 0 hands it to y_2.r, every other kind returns its id.
 */
package media.route.convert

import android.media.MediaRoute2Info
import java.util.function.Function
import kotlin.jvm.internal.y_2

class RouteInfoMapper(val kind: Int) : Function<Any, Any> {
  override fun apply(u: Any): Any
    = if (kind == 0) y_2.r(u as MediaRoute2Info) else (u as MediaRoute2Info).id
}
