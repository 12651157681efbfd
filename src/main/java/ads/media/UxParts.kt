/*
 * Declares the parts a UxEngine is built from: settings, a media source resolver, a loader
 * factory, a logger factory, frame-drop logic and a clock. Most of these are empty types here, and
 * the engine only holds the parts and the looper it is given.
 */
package ads.media

import android.content.Context
import android.os.Looper
import android.os.SystemClock

/** The settings a UxEngine renders with. */
interface UxSettings

/** The settings of the context's app. */
class DefaultUxSettings(val context: Context) : UxSettings

/** Chooses the media sources a UxEngine plays. */
abstract class MediaSourceResolver

/** Chooses the media sources of the context's app. */
class DefaultMediaSourceResolver(val context: Context) : MediaSourceResolver()

/** Makes what decides how much media a UxEngine loads ahead. */
interface BlockLoaderFactory

/** The factory for Android's default loading. */
class AndroidBlockLoaderFactory : BlockLoaderFactory

/** Makes the loggers that measure a UxEngine's bandwidth. */
interface BulletLoggerFactory

object BulletLoggerFactories {
    private var shared: BulletLoggerFactory? = null

    /** The one factory of the app, made on first use. */
    @JvmStatic
    @Synchronized
    fun create(context: Context): BulletLoggerFactory =
        shared ?: object : BulletLoggerFactory {}.also { shared = it }
}

/** The clock of a UxEngine, in milliseconds since boot. */
interface TimeSource {
    fun elapsedRealtime(): Long

    companion object {
        /** The system clock. */
        @JvmField
        val DEFAULT: TimeSource = object : TimeSource {
            // SystemClock.elapsedRealtime counts milliseconds since boot, deep sleep included, so
            // changes to the wall clock do not affect it.
            override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
        }
    }
}

/** Makes the logic that drops late frames, timed on its clock. */
class DropFrameLogicCreator(val clock: TimeSource)

/** A media player built by UxBuilder from its parts; it runs on the looper given. */
class UxEngine(
    val context: Context,
    val settings: UxSettings,
    val resolver: MediaSourceResolver,
    val loaderFactory: BlockLoaderFactory,
    val bulletLoggerFactory: BulletLoggerFactory,
    val dropFrameLogicCreator: DropFrameLogicCreator,
    val clock: TimeSource,
    val looper: Looper
)
