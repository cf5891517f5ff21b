/*
 * Polls the system every 500 ms for processes in the not-responding state and saves a report when
 * this app is one of them. startMonitoring schedules monitorTask on one background thread, and
 * each run gets the ActivityManager from the SDK's application context and hands it to
 * checkErrorStates. That method keeps only NOT_RESPONDING entries with this app's uid, captures
 * the main thread's stack and saves a ReportData when the stack differs from lastStack, the one
 * piece of state carried between runs.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import instrument.ReportData
import instrument.ReportUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AnrWatchdog {

    private val appUid = Process.myUid()
    private var lastStack = ""
    private val monitorTask = Runnable {
        checkActivityManager()
    }

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmStatic
    private fun checkActivityManager() {
        // Exceptions are dropped so the periodic task keeps going, because an exception escaping a
        // scheduleWithFixedDelay task cancels all later runs.
        try {
            val context: Context = FacebookSdk.getApplicationContext()
            val am: Any = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkErrorStates(am as ActivityManager?)
        } catch (e: Exception) {
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun checkErrorStates(am: ActivityManager?) {

        // A null manager or a null error list ends the check with nothing saved.
        val processes = am?.processesInErrorState
        if (processes != null) {
            for (proc in processes) {
                if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    if (proc.uid != appUid) {
                        continue
                    }
                    val thread: Thread = Looper.getMainLooper().thread
                    val stack: String = ReportUtils.getStackTrace(thread)
                    // Comparing with lastStack stops one hang, whose stack stays the same over
                    // many 500 ms polls, from being saved again on every run.
                    if (stack != lastStack && ReportUtils.isReportable(thread)) {
                        lastStack = stack
                        val report: ReportData = ReportData.Builder.build(proc.shortMsg, stack)
                        report.save()
                    }
                }
            }
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun startMonitoring() {
        // The first run starts at once, and the 500 ms delay is counted from the end of one run,
        // so runs on the single thread never overlap.
        executor?.scheduleWithFixedDelay(monitorTask, 0, 500, TimeUnit.MILLISECONDS);
    }

}
