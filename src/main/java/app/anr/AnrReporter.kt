/*
 * Uploads saved ANR reports and starts the watchdog that writes new ones. initOnce runs its body
 * once per process: it uploads only when automatic app event logging is on, then starts
 * AnrWatchdog's periodic check. uploadReports loads every report file, keeps the valid ones, sorts
 * them with ReportData's compareTo and sends up to five under the key anr_reports. The response
 * callback clears the sorted reports only when the server answers with success true.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import instrument.ReportData
import instrument.ReportUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import utility.SdkUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {

    private val initialized = AtomicBoolean(false)

    @Synchronized
    @JvmStatic
    fun initOnce() {
        // getAndSet returns the previous value, so the first call sets the flag and goes on while
        // any later call returns at once; with @Synchronized a concurrent caller waits and then
        // sees true.
        if (initialized.getAndSet(true)) {
            return
        }

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            uploadReports()
        }

        AnrWatchdog.startMonitoring();
    }

    @VisibleForTesting
    @JvmStatic
    fun uploadReports() {
        // When reporting is restricted, nothing is loaded, sent or cleared.
        val enabled: Boolean = SdkUtils.isReportingRestricted()
        if (enabled) {
            return
        }
        val files: Array<File> = ReportUtils.listReportFiles()
        val validReports: MutableList<ReportData> = ArrayList<ReportData>()
        for (file in files) {
            val report: ReportData = ReportData.Builder.load(file)
            validReports.add(report)
        }

        val filteredReports: MutableList<ReportData> = ArrayList<ReportData>()
        for (r in validReports) {
            if (r.isValid()) {
                filteredReports.add(r)
            }
        }
        val sorted = filteredReports.sortedWith(
            Comparator<ReportData> { o1, o2 -> o1.compareTo(o2) }
        )

        // at most five reports are sent per upload
        val res = JSONArray()
        // Example: with 8 valid reports min(8, 5) is 5, so indices 0 to 4 are sent; with 3 reports
        // all three go.
        for (i in 0 until min(sorted.size, 5)) {
            res.put(sorted.get(i))
        }
        ReportUtils.sendReports(
            "anr_reports", res
        ) { response -> onUploadResponse(sorted, response) }
    }

    private fun onUploadResponse(reports: List<ReportData>, response: GraphResponse) {
        try {
            // A request error returns before any clear, so the report files stay on disk.
            if (response.error != null) {
                return
            }
            val jsonResponse: JSONObject? = response.jsonObject
            // A null body counts as failure, and a body without a boolean success field makes
            // getBoolean throw a JSONException, which the catch below ignores.
            val success: Boolean = jsonResponse?.getBoolean("success") ?: false
            if (success) {
                for (report in reports) {
                    report.clear()
                }
            }
        } catch (e: JSONException) {
            // swallow
        }
    }
}
