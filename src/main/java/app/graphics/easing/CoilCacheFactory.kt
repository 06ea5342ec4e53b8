/*
 * Builds one of two Coil caches, picked by k. With k = 0 it returns a new memory cache whose
 * strong part gets a fraction of the app's memory class and shares a weak cache. Any other k
 * returns a process-wide disk cache in the app cache directory, created on the first call under a
 * lock and reused afterwards.
 */
package app.graphics.easing

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import coil.ImageLoader
import coil.disk.DiskCache
import coil.disk.RealDiskCache
import coil.memory.EmptyStrongMemoryCache
import coil.memory.MemoryCache
import coil.memory.RealMemoryCache
import coil.memory.RealStrongMemoryCache
import coil.memory.RealWeakMemoryCache
import coil.memory.StrongMemoryCache
import coil.util.SingletonDiskCache
import java.io.File
import kotlin.io.FilesKt
import okio.Path

class CoilCacheFactory(
    val imageLoaderBuilder: ImageLoader.Builder,
    val k: Int
) : () -> Any {

    override fun invoke(): Any {
        when (k) {
            0 -> {
                val context: Context = imageLoaderBuilder.a
                val builder = MemoryCache.Builder()
                // Low-RAM devices get a smaller share of the memory class
                var percent = 0.2
                // Any failure, including a null service hitting !!, is swallowed and leaves the
                // fraction at 0.2.
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                builder.a = percent
                builder.b = true

                val weakCache = RealWeakMemoryCache()
                val strongCache: StrongMemoryCache
                if (builder.b) {
                    val maxSizePercent = builder.a
                    val maxSize: Int
                    if (maxSizePercent > 0.0) {
                        // 256 is the fallback if the lookup fails. memoryClass is in megabytes, so
                        // 0.2 and 256 give 0.2 × 256 × 1024 × 1024 = 53687091 bytes after
                        // truncation, and 0.15 gives 40265318.
                        var memoryClass = 256
                        try {
                            val activityManager = context.getSystemService(ActivityManager::class.java)!!
                            memoryClass =
                                if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                                    activityManager.largeMemoryClass
                                } else {
                                    activityManager.memoryClass
                                }
                        } catch (e: Exception) {
                        }
                        val bytesPerUnit = 1024.0
                        maxSize = (maxSizePercent * memoryClass * bytesPerUnit * bytesPerUnit).toInt()
                    } else {
                        maxSize = 0
                    }
                    // A zero size, which comes from a non-positive fraction, falls back to a
                    // strong cache that holds nothing but still uses the weak cache.
                    strongCache = if (maxSize > 0) {
                        RealStrongMemoryCache(maxSize, weakCache)
                    } else {
                        EmptyStrongMemoryCache(weakCache)
                    }
                } else {
                    strongCache = EmptyStrongMemoryCache(weakCache)
                }
                return RealMemoryCache(strongCache, weakCache)
            }

            else -> {
                val internalContext = imageLoaderBuilder.a
                // Locking on SingletonDiskCache means concurrent callers get one cache: the first
                // caller creates and stores it, and later callers return the stored one.
                return synchronized(SingletonDiskCache) {
                    var diskCache: RealDiskCache? = SingletonDiskCache.b
                    if (diskCache == null) {
                        val builder = DiskCache.Builder()
                        // A missing cache directory throws IllegalStateException rather than
                        // placing the cache elsewhere.
                        val cacheDir = internalContext.cacheDir
                            ?: error("cacheDir == null")
                        // mkdirs creates the directory if it is absent, and its result is not
                        // checked.
                        cacheDir.mkdirs()
                        val cacheFile: File = FilesKt.d(cacheDir)
                        builder.a = Path.Companion.b(Path.p, cacheFile)
                        diskCache = builder.a()
                        SingletonDiskCache.b = diskCache
                    }
                    diskCache!!
                }
            }
        }
    }
}
