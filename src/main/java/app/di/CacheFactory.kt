package app.di

import android.os.StatFs
import com.solretix.challenge.i1_2
import com.ixrorel.rabbithole.RabbitHole
import lg.o_2
import app.filesystem.l_2
import xf.h0_2
import z3.b_2

/**
 * kind 0 builds through b_2; any other value builds the disk cache.
 */
class CacheFactory(val hole: RabbitHole, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> b_2(hole).apply {
                b = 0.1
                c = true
            }.a()
            else -> {
                val fileSystem = o_2.a
                val spaceForMemCache = 10485760L
                val dispatcher = h0_2.b
                val internalCachePath = hole.cacheDir
                val diskCacheAvailableSpace = 0.03

                val cacheDir = i1_2.j(internalCachePath)
                // 3% of the disk holding the cache directory, kept between 10 MB and 250 MB
                val diskCache = if (diskCacheAvailableSpace > 0.0) {
                    try {
                        val cacheDirectoryFile = cacheDir.d()
                        // StatFs needs an existing path, so the directory is created first.
                        cacheDirectoryFile.mkdir()

                        val absolutePath = cacheDirectoryFile.absolutePath
                        val statFs = StatFs(absolutePath)
                        // Uses total disk size, not free space; e.g. a 200 MB disk gives 6 MB,
                        // raised to 10 MB.
                        val availableSizeOnDisk = diskCacheAvailableSpace * statFs.blockCountLong * statFs.blockSizeLong
                        availableSizeOnDisk.toLong().coerceIn(spaceForMemCache, 262144000L)
                    } catch (ignored: Exception) {
                        // If the directory cannot be created or queried, the lower bound is used.
                        spaceForMemCache
                    }
                } else {
                    0L
                }

                l_2(diskCache, cacheDir, fileSystem, dispatcher)
            }
        }
    }
}
