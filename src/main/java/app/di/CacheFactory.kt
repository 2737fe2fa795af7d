/*
 * Builds Coil image caches from the RabbitHole context. Each call returns either an in-memory
 * cache or a disk cache in image_cache under the app cache directory. The result is typed Any, so
 * the caller must know which kind it asked for.
 */
package app.di

import android.os.StatFs
import com.ixrorel.rabbithole.RabbitHole
import coil.disk.DiskCache
import coil.memory.MemoryCache
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toOkioPath

/**
 * kind 0 builds the memory cache; any other value builds the disk cache.
 */
class CacheFactory(val hole: RabbitHole, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Up to 10% of the app's available memory, with strong references kept to entries.
            0 -> MemoryCache.Builder(hole)
                .maxSizePercent(0.1)
                .strongReferencesEnabled(true)
                .build()
            else -> {
                val fileSystem = FileSystem.SYSTEM
                // 10 MB, used as the lower bound and as the fallback size for the disk cache.
                val spaceForMemCache = 10485760L
                val dispatcher = Dispatchers.IO
                val internalCachePath = hole.cacheDir.resolve("image_cache")
                val diskCacheAvailableSpace = 0.03

                val cacheDir = internalCachePath.toOkioPath()
                // 3% of the disk holding the cache directory, kept between 10 MB and 250 MB
                val diskCache = if (diskCacheAvailableSpace > 0.0) {
                    try {
                        val cacheDirectoryFile = cacheDir.toFile()
                        cacheDirectoryFile.mkdir()

                        val absolutePath = cacheDirectoryFile.absolutePath
                        val statFs = StatFs(absolutePath)
                        // For example, a 64 GB disk gives about 1.9 GB, which is clamped to 250
                        // MB, and a 200 MB disk gives 6 MB, which is raised to 10 MB.
                        val availableSizeOnDisk = diskCacheAvailableSpace * statFs.blockCountLong * statFs.blockSizeLong
                        availableSizeOnDisk.toLong().coerceIn(spaceForMemCache, 262144000L)
                    } catch (ignored: Exception) {
                        // If StatFs or the directory setup throws, the size falls back to the 10
                        // MB minimum.
                        spaceForMemCache
                    }
                } else {
                    0L
                }

                DiskCache.Builder().directory(cacheDir).fileSystem(fileSystem).cleanupDispatcher(dispatcher)
                    .maxSizeBytes(diskCache).build()
            }
        }
    }
}
