/*
 * Lets the user ask for an in-person viewing of the car passed in the fragment arguments, then
 * posts that request with a preferred and an alternative slot. On view creation it fills both
 * slots with defaults, shows the car and prefills contact fields from the saved login. It also
 * sets up listeners and may show a blocking notice that a viewing already exists. Tapping any date
 * or time field opens a bottom-sheet picker whose date and time lists come from buildDateList and
 * buildTimeList. The picker keeps the chosen slot as "date - time" text and copies it back on
 * confirm. The send button validates, converts both slots to UTC strings and posts them through
 * PostAdMessageViewModel, whose response and error LiveData drive the progress bar, snackbars and
 * a success dialog.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.sendMessage

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.CarDetails
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import admessage.PostAdMessageViewModel
import app.common.AppHelper
import app.common.OnDateSelectedListener
import app.common.DateUtils
import app.dates.DateAdapter
import app.dates.TimeAdapter
import app.databinding.BookCarReviewBinding
import app.notification.NotificationViewModel
import app.prefs.SharedPrefsStore
import base.ToastFragment
import extensions.EditTextValidators
import extensions.NavigationHelper
import extensions.UiHelpers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SetTextI18n")
class BookCarReviewFragment : ToastFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView.
     */
    private var _binding: BookCarReviewBinding? = null
    /**
     * checkNotNull throws IllegalStateException if a view field is reached outside that window,
     * for example from a late callback after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Kept as a field so confirm and cancel listeners can dismiss the current sheet; each picker
     * opening replaces it, and it is cleared with the view.
     */
    private var dateTimePickerDialog: BottomSheetDialog? = null

    private val postMessageViewModel: PostAdMessageViewModel by viewModel()
    private val deeplinkViewModel: NotificationViewModel by viewModel()

    /**
     * Set once in onCreate and read for the ad id, title, year, price and image.
     */
    private lateinit var car: CarDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable overload, and older APIs cast the untyped
        // result. The trailing !! makes a missing or wrong-typed "carDetails" argument crash with
        // a NullPointerException.
        car = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("carDetails", CarDetails::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("carDetails") as? CarDetails
        }!!

        // Logged from onCreate, so it runs once per fragment instance rather than on every view
        // recreation.
        logBookCarViewingEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = BookCarReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the sheet reference with the view keeps it from outliving the binding its
        // confirm listener writes to.
        dateTimePickerDialog = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults go in first because the field listeners set up next read the current field text
        // to seed the picker.
        initDateTimeViews()
        bindCarDetails()
        setClickListeners()
        showAlreadyScheduledDialog()
    }

    /**
     * Each date field and its time field open the same picker for their pair; the boolean picks
     * the preferred pair (true) or the alternative pair (false).
     */
    private fun setClickListeners() {
        binding.preferredDateInput.setOnClickListener {
            showDateTimePicker(
                true,
                binding.preferredDateInput.text.toString(),
                binding.preferredTimeInput.text.toString()
            )
        }
        binding.preferredTimeInput.setOnClickListener {
            showDateTimePicker(
                true,
                binding.preferredDateInput.text.toString(),
                binding.preferredTimeInput.text.toString()
            )
        }
        binding.alternativeDateInput.setOnClickListener {
            showDateTimePicker(
                false,
                binding.alternativeDateInput.text.toString(),
                binding.alternativeTimeInput.text.toString()
            )
        }
        binding.alternativeTimeInput.setOnClickListener {
            showDateTimePicker(
                false,
                binding.alternativeDateInput.text.toString(),
                binding.alternativeTimeInput.text.toString()
            )
        }
        // Observed once: a new observer per tap would replay the last error at once.
        postMessageViewModel.errorMessage.observe(viewLifecycleOwner){
            binding.progressBar.visibility = View.GONE
            binding.sendItemRequestButton.visibility = View.VISIBLE
            UiHelpers.showSnackbar(this, it)
        }
        binding.sendItemRequestButton.setOnClickListener {
            if (validateInputs()) {
                binding.progressBar.visibility = View.VISIBLE
                binding.sendItemRequestButton.visibility = View.INVISIBLE
                // While the request is in flight, the button is hidden and the progress bar shown,
                // so it cannot be tapped again until a response or error restores it.
                postMessageViewModel.postMessage(
                    advertisementId = car.adID,
                    name = binding.etUserName.text.toString(),
                    inquiry = "",
                    email = binding.etEmailAddress.text.toString(),
                    mobile = binding.etMobileNumber.text.toString(),
                    message = "",
                    scheduleDate = toUtcDateTime(
                        binding.preferredDateInput.text.toString(),
                        binding.preferredTimeInput.text.toString(),
                    ),
                    alternateScheduleDate = toUtcDateTime(
                        binding.alternativeDateInput.text.toString(),
                        binding.alternativeTimeInput.text.toString(),
                    ),
                    parentCategoryId = 15
                )
                // This observer is registered inside the click handler and bound to the view
                // lifecycle.
                postMessageViewModel.postAdMessageResponse().observe(viewLifecycleOwner){

                    // An aPIStatus of 1 counts as success, logs the analytics event, posts the UTM
                    // record and shows the success dialog. Any other value shows aPIMessage in a
                    // snackbar.
                    if (it.aPIStatus == 1) {
                        context?.let {
                            UiHelpers.logAnalyticsEvent(it, "car_viewing_success")
                        }
                        trackDeeplink("car_viewing_success")

                        binding.progressBar.visibility = View.INVISIBLE
                        binding.sendItemRequestButton.visibility = View.VISIBLE
                        val bundle = Bundle()
                        val message =
                            getString(R.string.your_car_viewing_request_has_been_sent_successfully_you_will_be_responded_to_shortly)
                        bundle.putString("msg", message)
                        showSuccessDialog(message)
                    } else {
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.sendItemRequestButton.visibility = View.VISIBLE
                        UiHelpers.showSnackbar(this, it.aPIMessage)
                    }
                }
            }
        }
        // Closing goes up the navigation graph without sending anything.
        binding.closePageButton.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
    }

    private fun logBookCarViewingEvent() {
        val bundle = Bundle()
        // The analytics source falls back to "car_details" when the caller did not pass a "source"
        // argument.
        val source = arguments?.getString("source") ?: "car_details"
        bundle.putString("source", source)
        context?.let { 
            UiHelpers.logAnalyticsEvent(it, "book_car_viewing", bundle, true)
        }
    }

    /**
     * The dialog is cancelable by back press and outside touch. Every dismissal path, including
     * the close icon, runs the dismiss listener, which leaves this screen through the activity's
     * back handling.
     */
    private fun showSuccessDialog(msg: String) {
        val dialog = android.app.Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_success_book_service_confirmation)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
        dialog.findViewById<TextView>(R.id.tv_sub_title).text = msg
        dialog.findViewById<TextView>(R.id.tv_title).text = getString(R.string.thank_you)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener {
            requireActivity().onBackPressed()
        }
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Returns true when the current time is strictly after 19:00:00.000 today, the end of the
     * booking window, and also when the computation throws. At 19:00 exactly it returns false; at
     * 19:00:01 it returns true.
     */
    private fun isAfterHours(): Boolean {
        return try {
            val mNow = GregorianCalendar()
            val now = mNow.time

            mNow.set(Calendar.SECOND, 0)
            mNow.set(Calendar.MILLISECOND, 0)
            mNow.set(Calendar.MINUTE, 0)
            mNow.set(Calendar.HOUR_OF_DAY, 9)
            mNow.time

            mNow.set(Calendar.HOUR_OF_DAY, 19)
            val finishTime = mNow.time

            (now.before(finishTime) || now == finishTime).not()

        } catch (_: Exception) {
            true
        }
    }

    /**
     * Returns true when the current time is strictly before 09:00:00.000 today, the start of the
     * booking window, and also on any exception. At exactly 09:00 it returns false.
     */
    private fun isBeforeHours(): Boolean {
        return try {
            val mNow = GregorianCalendar()
            val now = mNow.time

            mNow.set(Calendar.SECOND, 0)
            mNow.set(Calendar.MILLISECOND, 0)
            mNow.set(Calendar.MINUTE, 0)
            mNow.set(Calendar.HOUR_OF_DAY, 9)
            val notAfterTime = mNow.time

            mNow.set(Calendar.HOUR_OF_DAY, 19)
            mNow.time

            (now.after(notAfterTime) || now == notAfterTime).not()

        } catch (_: Exception) {
            true
        }
    }

    /**
     * Fills the two default slots. Inside 09:00 to 19:00, the preferred slot is now plus two hours
     * with minutes rounded up. Outside it, the preferred slot is 09:00, moved to the next day when
     * after hours. The alternative is always 09:00 on the day after the preferred slot.
     */
    private fun initDateTimeViews() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Worked values: at 07:30 the preferred slot is today 09:00; at 20:15 it is tomorrow
        // 09:00, and the alternative is the day after at 09:00.
        if (isAfterHours() || isBeforeHours()) {
            calendar.set(Calendar.MINUTE, 0)
            if (isAfterHours()) calendar.add(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 9)
        } else {
            // At 14:10 this gives 16:10, and rounding sets minutes to 30, so the slot is 16:30. At
            // 14:40, minutes become 60, which the lenient calendar rolls over to 17:00.
            calendar.add(Calendar.HOUR, +2)
            val min = roundUpToHalfHour(calendar.get(Calendar.MINUTE))
            calendar.set(Calendar.MINUTE, min)
        }
        val preferredTime = calendar.time
        binding.preferredTimeInput.text = formatTime(preferredTime)
        binding.preferredDateInput.text = formatDate(preferredTime)

        // Day, hour and minute are all moved from the preferred slot's calendar, so the
        // alternative always falls on the next calendar day at 09:00.
        calendar.add(Calendar.DAY_OF_MONTH, +1)
        calendar.set(Calendar.HOUR_OF_DAY, 9)
        calendar.set(Calendar.MINUTE, 0)
        val alternativeTime = calendar.time
        binding.alternativeTimeInput.text = formatTime(alternativeTime)
        binding.alternativeDateInput.text = formatDate(alternativeTime)
    }

    // All three validators run so that every invalid field shows its error
    private fun validateInputs(): Boolean =
        EditTextValidators.validateMobile(binding.etMobileNumber) and
            EditTextValidators.validateEmail(binding.etEmailAddress) and
            EditTextValidators.validateName(binding.etUserName)

    private fun bindCarDetails() {
        binding.titleText.text = getString(R.string.book_car_viewing)
        binding.requestTimeTitle.text = getString(R.string.get_in_touch_to_book_car_viewing)
        binding.sendItemRequestButton.text = getString(R.string.book_now)
        binding.nameText.text = car.title
        binding.yearText.text = "${car.year}"
        // The !! throws if the car has no price. The amount is followed by the currency string
        // resource.
        binding.priceText.text = "${DateUtils.formatAmount(car.price!!)} ${requireContext().getString(R.string.kwd)}"
        val carImageUrl = "" + car.image
        Glide.with(this)
            .load(carImageUrl)
            .placeholder(R.drawable.bg_prirevel_place_holder_566_dp)
            .into(binding.carImage)
        // Prefill profile data if available
        val savedUser = SharedPrefsStore.getInstance(requireContext())
            .getObject("userDataLogin", LoginResponseModel::class.java)
        // When no login object is stored, the contact fields stay empty for the user to type.
        savedUser?.let {
            binding.etUserName.setText(it.fullName)
            binding.etMobileNumber.setText(it.mobileNumber)
            binding.etEmailAddress.setText(it.email)
        }
    }

    /**
     * Reads the displayed date and time as local time in the default locale and zone, and writes
     * it as a UTC "yyyy-MM-dd'T'HH:mm:ss" string with no zone suffix. For example, "Mon Jan 06
     * 2025 04:30 PM" in a UTC+3 zone becomes "2025-01-06T13:30:00".
     */
    private fun toUtcDateTime(date: String, time: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val parser = SimpleDateFormat("EEE MMM dd yyyy hh:mm a", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            // A parse failure is sent to Crashlytics, and the slot is posted as an empty string
            // instead of aborting the request.
            val localDate = parser.parse("${date} ${time}")!!
            inputFormat.format(localDate)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    private fun trackDeeplink(adName: String) {
        deeplinkViewModel.postDeepLinkUTM(
            DeeplinkUTMRequestModel(
                adName,
                AppHelper.utmCampaign,
                AppHelper.utmMedium,
                AppHelper.utmSource
            )
        )
    }

    /**
     * Parses the picker's combined "date - time" text. It throws if the text does not match,
     * because parse fails or the !! fires.
     */
    private fun parseDisplayDate(date: String): Date {
        val parser = SimpleDateFormat("EEE MMM dd yyyy - hh:mm a", Locale.getDefault())
        return parser.parse(date)!!
    }

    /**
     * Builds a new bottom sheet on every call. The result text holds the working "date - time"
     * selection that both list listeners edit and confirm copies back to the field pair.
     */
    private fun showDateTimePicker(isPreferred: Boolean, date: String, time: String) {
        dateTimePickerDialog = BottomSheetDialog(requireContext())
        dateTimePickerDialog?.setContentView(R.layout.bottom_sheet_book_car_review)

        val dateList = dateTimePickerDialog?.findViewById<RecyclerView>(R.id.lv_date_list)
        val timeList = dateTimePickerDialog?.findViewById<RecyclerView>(R.id.lv_time_list)
        val resultDateTime = dateTimePickerDialog?.findViewById<TextView>(R.id.txt_vw_date_time_result)
        resultDateTime?.text = "$date - $time"
        dateList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        dateList?.setHasFixedSize(true)
        dateList?.itemAnimator = DefaultItemAnimator()

        // The first listed day is today for the preferred slot, or tomorrow after 19:00. For the
        // alternative slot it is tomorrow, or the day after tomorrow after 19:00. This keeps the
        // alternative list starting later than the preferred one.
        var startDate = Calendar.getInstance().time
        if (isAfterHours()) { //tomorrow onward
            startDate = GregorianCalendar().apply {
                add(Calendar.DATE, +1)
            }.time
        }

        if (!isPreferred) {
            startDate = GregorianCalendar().apply {
                add(Calendar.DATE, +1)
            }.time
        }

        if (!isPreferred && isAfterHours()) {
            startDate = GregorianCalendar().apply {
                add(Calendar.DATE, +2)
            }.time
        }

        // A time tap keeps the date part of the result text and replaces the part after the "-"
        // separator. This depends on neither the date nor the time text containing a hyphen.
        val timeListener = object : OnDateSelectedListener {
            override fun onDateSelected(view: View?, pos: Int, selectedDate: Date) {
                val end = formatTime(selectedDate)
                resultDateTime?.text =
                    "${resultDateTime?.text.toString().split("-")[0].trim()} - $end"
            }
        }
        val timeAdapter = TimeAdapter(requireContext(), buildTimeList(startDate), timeListener)
        timeList?.adapter = timeAdapter

        // A date tap rebuilds the time list for that day. Today gets slots from two hours ahead,
        // and other days get 09:00 onward.
        val dateListener = object : OnDateSelectedListener {
            override fun onDateSelected(view: View?, pos: Int, selectedDate: Date) {
                val start = formatDate(selectedDate)
                val end = resultDateTime?.text.toString()
                // For today, the time resets to the first slot and the result shows now rounded up
                // to the half hour plus two hours, matching the first entry buildTimeList produces
                // for today.
                if (isSameDay(selectedDate)) {
                    timeAdapter.selectFirst()
                    val startTime = Calendar.getInstance().apply {
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        val min = roundUpToHalfHour(get(Calendar.MINUTE))
                        set(Calendar.MINUTE, min)
                        add(Calendar.HOUR, +2)
                    }.time
                    val timeText = formatTime(startTime)
                    resultDateTime?.text = "$start - $timeText"
                    val dateWithTime = Calendar.getInstance().time
                    timeAdapter.setItems(buildTimeList(dateWithTime))
                } else {
                    // For other days, the previously chosen time is kept. For example, picking Wed
                    // with "Tue Jan 07 2025 - 04:30 PM" shown yields "Wed Jan 08 2025 - 04:30 PM".
                    val timeText = end.split("-")[1].trim()
                    resultDateTime?.text = "$start - $timeText"
                    val dateWithTime = parseDisplayDate("$start - $timeText")
                    timeAdapter.setItems(buildTimeList(dateWithTime))
                }
            }
        }

        // Seven consecutive days starting at startDate.
        val dateAdapter = DateAdapter(requireContext(), buildDateList(startDate), dateListener)
        dateList?.adapter = dateAdapter

        timeList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        timeList?.setHasFixedSize(true)
        timeList?.itemAnimator = DefaultItemAnimator()

        val itsdateTitle = dateTimePickerDialog?.findViewById<TextView>(R.id.txt_vw_date_perrefed)
        val itsTimeTitle = dateTimePickerDialog?.findViewById<TextView>(R.id.txt_vw_time_perrefed)
        val resetButton = dateTimePickerDialog?.findViewById<TextView>(R.id.txt_viewreset)
        val itsTitle = dateTimePickerDialog?.findViewById<TextView>(R.id.txt_vw_date_time_title)
        val cancelButton = dateTimePickerDialog?.findViewById<Button>(R.id.cancel_time)
        val confirmButton = dateTimePickerDialog?.findViewById<Button>(R.id.set_time)

        // The list's dates carry a time of day, so the field's date is matched by its text.
        val targetDateIndex = dateAdapter.items.indexOfFirst { formatDate(it) == date }
        // indexOfFirst gives -1 when the field's date is not among the seven listed days.
        dateAdapter.setSelectedPosition(targetDateIndex)

        if (isPreferred) {
            itsdateTitle?.text = requireContext().resources.getString(R.string.preferred_date)
            itsTimeTitle?.text = requireContext().resources.getString(R.string.preferred_time)
            itsTitle?.text = requireContext().resources.getString(R.string.pick_preferred_date_time)
        } else {
            itsdateTitle?.text = requireContext().resources.getString(R.string.alternate_date)
            itsTimeTitle?.text = requireContext().resources.getString(R.string.alternative_time)
            itsTitle?.text = requireContext().resources.getString(R.string.pick_alternate_date_time)
        }

        resetButton?.setOnClickListener {
            dateAdapter.selectFirst()
            timeAdapter.selectFirst()
            timeList?.scrollToPosition(0)
            dateList?.scrollToPosition(0)
        }
        cancelButton?.setOnClickListener {
            dateTimePickerDialog?.dismiss()
        }
        confirmButton?.setOnClickListener {
            // Index 0 is the date text and index 1 the time text, both trimmed of the spaces
            // around the separator.
            val dateTime = resultDateTime?.text.toString().split("-")
            if (isPreferred) {
                binding.preferredDateInput.text = dateTime[0].trim()
                binding.preferredTimeInput.text = dateTime[1].trim()
            } else {
                binding.alternativeDateInput.text = dateTime[0].trim()
                binding.alternativeTimeInput.text = dateTime[1].trim()
            }
            dateTimePickerDialog?.dismiss()
        }
        dateTimePickerDialog?.show()
    }

    /**
     * Runs only when the caller passed "hasCarViewing" as true. The dialog cannot be cancelled, so
     * the user must pick the dashboard or close, and both leave this screen.
     */
    private fun showAlreadyScheduledDialog() {
        if (arguments?.getBoolean("hasCarViewing") == true) {
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.dialog_lead_validation)
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
            dialog.setCancelable(false)
            dialog.findViewById<TextView>(R.id.tv_title).text = getString(R.string.you_have_already_scheduled_a_car_viewing_for_this_car)
            dialog.findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.if_you_wish_to_change_your_proposed_time_or_cancel_it_go_to_your_dashboard)
            dialog.findViewById<Button>(R.id.btn_action_main).text = getString(R.string.dashboard)
            dialog.findViewById<Button>(R.id.btn_action_main).setOnClickListener {
                dialog.dismiss()
                val bundle = Bundle()
                // This screen is popped before navigating, so back from the dashboard does not
                // return to the booking form. The ad id goes along as "adId".
                findNavController().popBackStack() 
                bundle.putInt("adId", car.adID)
                NavigationHelper.navigate(findNavController(), R.id.dashBoardAllActivityFragment, bundle)
            }
            dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
                findNavController().popBackStack()
            }
            dialog.show()
        }
    }

    /**
     * Returns half-hour slots for startDate's day. For today they run from now rounded up plus two
     * hours to before 21:00. For other days they run from 09:00 to 21:00 inclusive, which makes 25
     * slots, because the end bound there is 21:30.
     */
    fun buildTimeList(startDate: Date): List<Date> {
        val mStartTime = GregorianCalendar().apply {
            time = startDate
            val min = roundUpToHalfHour(get(Calendar.MINUTE))
            set(Calendar.MINUTE, min)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Today at 14:10 starts at 16:30 and yields 16:30, 17:00 … 20:30, which is nine slots.
            // If the rounded start plus two hours reaches 21:00, the list is empty.
            if (isSameDay(startDate)) add(Calendar.HOUR, +2)
            else {
                set(Calendar.MINUTE, 0)
                set(Calendar.HOUR_OF_DAY, 9)
            }
        }
        val mEndTime = GregorianCalendar().apply {
            time = startDate
            set(Calendar.HOUR_OF_DAY, 21)
            if (isSameDay(startDate)) {
                set(Calendar.MINUTE, 0)
            } else {
                set(Calendar.MINUTE, 30)
            }
        }
        val timeList = mutableListOf<Date>()
        // The end bound is exclusive because before() is strict.
        while (mStartTime.time.before(mEndTime.time)) {
            timeList.add(mStartTime.time)
            mStartTime.add(Calendar.MINUTE, 30)
        }
        return timeList
    }

    /**
     * Each entry keeps startDate's time of day and advances one calendar day, giving exactly seven
     * dates.
     */
    fun buildDateList(startDate: Date): List<Date> {
        val timeList = mutableListOf<Date>()
        val mStartTime = GregorianCalendar()
        val mEndTime = GregorianCalendar()
        mEndTime.time = startDate
        mEndTime.add(Calendar.DAY_OF_MONTH, 7)
        mStartTime.time = startDate
        while (mStartTime.time.before(mEndTime.time)) {
            timeList.add(mStartTime.time)
            mStartTime.add(Calendar.DATE, 1)
        }
        return timeList
    }

    /**
     * Compares only the year, month and day in the default time zone, so the hour and minute
     * fields of either date do not affect the result.
     */
    private fun isSameDay(mDate: Date): Boolean {
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val mNow = GregorianCalendar().apply {
            time = Calendar.getInstance().time
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        return dateFormat.format(mDate) == dateFormat.format(mNow)
    }

    fun formatDate(date: Date): String {
        val dateFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.getDefault())
        return AppHelper.toAsciiDigits(dateFormat.format(date))
    }

    fun formatTime(date: Date): String {
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return AppHelper.toAsciiDigits(sdf.format(date))
    }

    /**
     * Rounds up to the next multiple of 30 and always moves forward: 14 gives 30, 30 gives 60 and
     * 0 gives 30. Callers set the calendar's MINUTE to this value, so 60 rolls into the next hour.
     */
    fun roundUpToHalfHour(minute: Int): Int {
        val minuteInterval = 30
        val mod = minute % minuteInterval
        return minute + (minuteInterval - mod)
    }
}
