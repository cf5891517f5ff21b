/*
 * Serves as a single registry of process-wide SDK handlers, each created on first use and then
 * shared by every caller. Each property is a Kotlin lazy delegate with no constructor arguments
 * apart from two booleans, so construction order follows first access rather than declaration
 * order, and no handler is wired to another here. The obtain functions are @JvmStatic so Java code
 * can call them as static methods on ServiceLocator.
 */
package app.smartlook.di

import analytics.CacheHandler
import analytics.SessionHandler
import app.sdk.core.api.upload.handlers.UploadApiHandler
import connection.ConnectionTrackingHandler
import core.SmartlookApi
import errors.ANRTrackingHandler
import errors.CrashTrackingHandler
import identify.IdentifyHandler
import network.NetworkInterceptor
import recorder.RecorderApiHandler
import screencapture.BlueprintScreenshotHandler
import screencapture.NativeScreenshotHandler
import screencapture.NoRenderingScreenshotHandler
import screencapture.WireframeScreenshotHandler
import tracking.TrackingHandler
import util.VisitorUtils
import video.ApplicationTimeInfoHandler
import video.ScreenLifecycleHandler
import video.VideoCaptureHandler

// Holds the lazily created singleton handlers of the SDK.
@Suppress("MemberVisibilityCanBePrivate")
internal object ServiceLocator {

    /**
     * The default lazy mode is synchronized, so even when several threads touch this first, one
     * SmartlookApi is built and all of them get that instance.
     */
    val smartlookApi: SmartlookApi by lazy { SmartlookApi() }
    /**
     * Calling this forces creation if nothing has read the property yet.
     */
    @JvmStatic
    internal fun obtainSmartlookApi(): SmartlookApi = smartlookApi

    val recorderApiHandler: RecorderApiHandler by lazy { RecorderApiHandler() }
    @JvmStatic
    internal fun obtainRecorderApiHandler(): RecorderApiHandler = recorderApiHandler

    val uploadApiHandler: UploadApiHandler by lazy { UploadApiHandler() }
    @JvmStatic
    internal fun obtainUploadApiHandler(): UploadApiHandler = uploadApiHandler

    /**
     * With no obtain function, Java reaches this only through ServiceLocator.INSTANCE and its
     * getter.
     */
    val crashTrackingHandler: CrashTrackingHandler by lazy { CrashTrackingHandler() }

    val anrTrackingHandler: ANRTrackingHandler by lazy { ANRTrackingHandler() }

    val tracker: TrackingHandler by lazy { TrackingHandler() }
    @JvmStatic
    internal fun obtainTracker(): TrackingHandler = tracker

    val screenLifecycleHandler: ScreenLifecycleHandler by
        lazy { ScreenLifecycleHandler() }
    @JvmStatic
    internal fun obtainScreenLifecycleHandler(): ScreenLifecycleHandler =
        screenLifecycleHandler

    val videoCaptureHandler: VideoCaptureHandler by lazy { VideoCaptureHandler() }
    /**
     * The return type is inferred, so changing the property type also changes this Java-visible
     * signature.
     */
    @JvmStatic
    internal fun obtainVideoCaptureHandler() = videoCaptureHandler

    val noRenderingScreenshotHandler: NoRenderingScreenshotHandler by
        lazy { NoRenderingScreenshotHandler() }

    val nativeScreenshotHandler: NativeScreenshotHandler by
        lazy { NativeScreenshotHandler() }

    /**
     * This and iconBlueprintScreenshotHandler are two distinct instances of one class, built with
     * false and true, each cached separately.
     */
    val blueprintScreenshotHandler: BlueprintScreenshotHandler by
        lazy { BlueprintScreenshotHandler(false) }

    val iconBlueprintScreenshotHandler: BlueprintScreenshotHandler by
        lazy { BlueprintScreenshotHandler(true) }

    val wireframeScreenshotHandler: WireframeScreenshotHandler by
        lazy { WireframeScreenshotHandler() }

    val applicationTimeInfoHandler: ApplicationTimeInfoHandler by
        lazy { ApplicationTimeInfoHandler() }

    val sessionHandler: SessionHandler by lazy { SessionHandler() }
    @JvmStatic
    internal fun obtainSessionHandler(): SessionHandler = sessionHandler

    val cacheHandler: CacheHandler by lazy { CacheHandler() }
    @JvmStatic
    internal fun obtainCacheHandler(): CacheHandler = cacheHandler

    val identifyHandler: IdentifyHandler by lazy { IdentifyHandler() }

    val visitorUtils: VisitorUtils by lazy { VisitorUtils() }
    @JvmStatic
    internal fun obtainVisitorUtils(): VisitorUtils = visitorUtils

    val interceptHandler: NetworkInterceptor by lazy { NetworkInterceptor() }

    /**
     * The first call to either this property or obtainConnectionTrackingHandler constructs the
     * handler, and later calls reuse it.
     */
    val connectionTrackingHandler: ConnectionTrackingHandler by
        lazy { ConnectionTrackingHandler() }
    @JvmStatic
    internal fun obtainConnectionTrackingHandler(): ConnectionTrackingHandler =
        connectionTrackingHandler
}
