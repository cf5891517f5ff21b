/*
 * Shows a list of LstStep cards in a RecyclerView, one row per step, and turns taps on a row's
 * buttons into string events sent to the ItemClickListener with the row's position. setSteps
 * stores the list and refreshes every row; onCreateViewHolder builds a StepViewHolder for each
 * row, and onBindViewHolder hands it the step to draw. StepViewHolder.bind first resets the views
 * an earlier step may have changed, then runs the bind helpers. Each helper reads the step's
 * cardType to choose which dates, fees, buttons and counts appear. The activeStep number given to
 * the adapter is passed to each holder, which opens that one step's content on bind; the user can
 * open or close any row by tapping its title.
 */
package adapters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.mycar.ItemClickListener
import app.common.AppHelper
import app.common.DateUtils
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstStep
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The adapter only forwards onStepActionClickListener and activeStep to each holder; it reads
 * neither itself.
 */
class StepAdapter(private val onStepActionClickListener: ItemClickListener, private val activeStep: Int) : RecyclerView.Adapter<StepAdapter.StepViewHolder>() {
    /**
     * Empty until setSteps is called, so getItemCount is 0 and no rows are drawn before then.
     */
    private var steps: ArrayList<LstStep> = arrayListOf()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        // The holder keeps no reference to the step, so a click reports only a position, and the
        // listener looks up the step at that position.
        holder.bind(steps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // that the layout's params are resolved against it.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_sell_car_steps, parent, false)
        return StepViewHolder(itemView, onStepActionClickListener, activeStep)
    }

    fun setSteps(items: List<LstStep>) {
        // The list is kept by reference, not copied, and must be an ArrayList at runtime because
        // the cast fails for any other List type. notifyDataSetChanged then rebinds every visible
        // row.
        this.steps = items as ArrayList<LstStep>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return steps.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so a step that moves to another slot takes that slot's id.
        return position.toLong()
    }

    /**
     * Holds the views of one row, which RecyclerView reuses for different steps, so bind runs for
     * each step shown. Every click handler reports bindingAdapterPosition as read at tap time,
     * which is RecyclerView.NO_POSITION while the row has no adapter position.
     */
    class StepViewHolder(view: View, private val mOnStepActionClickListener: ItemClickListener, private val activeStep: Int) : RecyclerView.ViewHolder(view) {
        /**
         * Each holder has its own formatter for the timestamp pattern, which has no zone field;
         * the init block below sets the zone.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

        init {
            // Parsing and formatting share this zone, so format(parse(s)) keeps the same wall
            // time. The zone matters for the millisecond value used in bindUpdatedDate, which
            // would otherwise be shifted by the device's offset.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }

        private val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        private val ivStatus = view.findViewById<ImageView>(R.id.iv_status)
        private val viewBottom = view.findViewById<View>(R.id.view_bottom)
        private val viewTop = view.findViewById<View>(R.id.view_top)
        private val llContent = view.findViewById<LinearLayout>(R.id.llcon)
        private val tvTime = view.findViewById<TextView>(R.id.tv_time)
        private val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        private val tvDetails = view.findViewById<TextView>(R.id.tv_details)
        private val tvScheduleDate = view.findViewById<TextView>(R.id.tv_sch_date)
        private val btnActionMain = view.findViewById<Button>(R.id.btn_action_main)
        private val btnInspection = view.findViewById<Button>(R.id.btn_inspection)
        private val btnNegative = view.findViewById<Button>(R.id.btn_negative)
        private val btnPositive = view.findViewById<Button>(R.id.btn_positive)
        private val llActions = view.findViewById<LinearLayout>(R.id.ll_actions)
        private val rlServiceFees = view.findViewById<RelativeLayout>(R.id.rl_service_fees)
        private val tvFees = view.findViewById<TextView>(R.id.tv_fees)
        private val rlServiceFeesTop = view.findViewById<RelativeLayout>(R.id.rl_service_fees_top)
        private val tvFeesTop = view.findViewById<TextView>(R.id.tv_fees_top)
        private val tvServicesStatus = view.findViewById<TextView>(R.id.tv_services_status)
        private val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)
        private val ivIcon = view.findViewById<ImageView>(R.id.iv_ic)
        private val tvTitleType = view.findViewById<TextView>(R.id.tv_title_type)
        private val tvInvoiceDate = view.findViewById<TextView>(R.id.tv_invoice_date)
        private val tvTitleTypeBottom = view.findViewById<TextView>(R.id.tv_title_type_bottom)
        private val btnViewAllInvoices = view.findViewById<Button>(R.id.btn_view_all_invoices)
        private val tvServicesStatusBottom = view.findViewById<TextView>(R.id.tv_services_status_bottom)
        private val tvLocation = view.findViewById<TextView>(R.id.tv_location)
        private val llLocation = view.findViewById<LinearLayout>(R.id.ll_location)
        private val tvNote = view.findViewById<TextView>(R.id.tv_note)
        private val llNote = view.findViewById<LinearLayout>(R.id.ll_note)
        /**
         * Used by Glide and for loading the placeholder and drawables during bind.
         */
        private val context = view.context
        private val rrStats = view.findViewById<RelativeLayout>(R.id.rr_stats)
        private val tvReason = view.findViewById<TextView>(R.id.tv_reason)
        // The layout's own colour and backgrounds, put back when a recycled holder is rebound.
        private val statusColors = tvServicesStatus.textColors
        private val actionBackground = btnActionMain.background
        private val scheduleDateBackground = tvScheduleDate.background

        private fun onViewYourCarClick(view: View) {
            mOnStepActionClickListener.onItemClick("VIEW_YOUR_CAR", view, this.bindingAdapterPosition)
        }

        private fun onUpdateCarDetailsClick(view: View) {
            mOnStepActionClickListener.onItemClick("UPDATE_CAR_DETAILS", view, this.bindingAdapterPosition)
        }

        private fun onPayNowClick(view: View) {
            mOnStepActionClickListener.onItemClick("PAY_NOW", view, this.bindingAdapterPosition)
        }

        private fun onResubmitCarClick(view: View) {
            // Sends the same event as onUpdateCarDetailsClick, so the listener can tell a resubmit
            // from an update only by the step at that position.
            mOnStepActionClickListener.onItemClick("UPDATE_CAR_DETAILS", view, this.bindingAdapterPosition)
        }

        private fun onPayNowAddInvoiceClick(view: View) {
            mOnStepActionClickListener.onItemClick("PAY_NOW_ADD_INVOICE", view, this.bindingAdapterPosition)
        }

        private fun onViewAllInvoicesClick(view: View) {
            mOnStepActionClickListener.onItemClick("VIEW_ALL_INVOICES", view, this.bindingAdapterPosition)
        }

        private fun onViewAllInvoicesBottomClick(view: View) {
            // Same event as onViewAllInvoicesClick: cardType 18 wires that handler and cardType 19
            // wires this one.
            mOnStepActionClickListener.onItemClick("VIEW_ALL_INVOICES", view, this.bindingAdapterPosition)
        }

        private fun onInspectionFileClick(view: View) {
            mOnStepActionClickListener.onItemClick("OPEN_INSPECTION_FILE", view, this.bindingAdapterPosition)
        }

        private fun bindDetails(step: LstStep) {
            // A null or empty details string hides the row. Otherwise the HTML is rendered in
            // compact mode, which puts one line break between blocks where tvDesc's legacy mode
            // puts two.
            if (step.details.isNullOrEmpty()) {
                tvDetails.visibility = View.GONE
            } else {
                tvDetails.visibility = View.VISIBLE
                tvDetails.text =
                    HtmlCompat.fromHtml(step.details, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING)
            }
        }

        private fun bindScheduleDate(step: LstStep) {
            // Chooses by cardType which dates to show. Types 2 and 5 show scheduleDate; 11, 12 and
            // 14 show it too, with the aqua background only for 11; 18 and 19 also show
            // invoiceDate; any other type hides the date. Each date goes through
            // format(parse(...)); parse reads only up to the seconds, so a value with text such as
            // .123Z after the seconds reaches DateUtils without it.
            if (step.cardType == 2 || step.cardType == 5) {
                tvScheduleDate.visibility = View.VISIBLE
                tvScheduleDate.text = DateUtils.instance.formatDayTime(dateFormat.format(dateFormat.parse(step.scheduleDate)))
            } else if (step.cardType == 11 || step.cardType == 12 || step.cardType == 14) {
                if (step.cardType == 11) {
                    tvScheduleDate.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_solid_aqua_haze)
                }
                tvScheduleDate.visibility = View.VISIBLE
                tvScheduleDate.text = DateUtils.instance.formatDayTime(dateFormat.format(dateFormat.parse(step.scheduleDate))).toString()
            } else if (step.cardType == 18 || step.cardType == 19) {
                try {
                    // The aqua background marks a step that has an additional invoice. An
                    // invoiceID of 0 keeps the layout's background, which bind restored.
                    if (step.additionalInvoiceDetails.invoiceID != 0)
                        tvScheduleDate.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_solid_aqua_haze)
                    tvScheduleDate.visibility = View.VISIBLE
                    // invoiceDate is parsed first. If it fails, the remaining lines are skipped,
                    // so the invoice row stays hidden and the schedule text is not set.
                    val invoiceDate = dateFormat.format(dateFormat.parse(step.invoiceDate))
                    tvInvoiceDate.visibility = View.VISIBLE
                    tvInvoiceDate.text = DateUtils.instance.formatDayTime(invoiceDate)
                    tvScheduleDate.text = DateUtils.instance.formatDayTime(dateFormat.format(dateFormat.parse(step.scheduleDate)))
                } catch (e: Exception) {
                    // An unparseable date leaves the card as far as it got
                }
            } else {
                tvScheduleDate.visibility = View.GONE
            }
        }

        private fun bindFees(step: LstStep) {
            // Fills the fee rows by cardType. Type 18 fills the bottom row from
            // additionalInvoiceDetails, and 12, 14, 16, 18 and 19 all fill the top row from the
            // step's own serviceFee, so an 18 card shows two amounts. Types 11 and 15 fill only
            // the bottom row. Any other type leaves both rows hidden, as bind left them.
            when (step.cardType) {
                12, 14, 16, 18, 19 -> {
                    if (step.cardType == 18) {
                        tvTitleTypeBottom.text = step.additionalInvoiceDetails.paymentTitle
                        rlServiceFees.visibility = View.VISIBLE
                        // The text is the formatted amount, a space, then the kwd string.
                        tvFees.text = "" + DateUtils.instance.formatAmount(step.additionalInvoiceDetails.amount) + " " + rlServiceFees.context.getString(R.string.kwd)
                    }
                    if (step.cardType == 12 || step.cardType == 16) {
                        // The location row and the know-more note appear only while AppHelper
                        // reports enabled. When it is off, both stay hidden.
                        if (AppHelper.isNewSellVariant) {
                            // Only locationId 3 shows the location row; any other id hides it.
                            if (step.locationId == 3) {
                                llLocation.visibility = View.VISIBLE
                                tvLocation.text = step.location
                            } else {
                                llLocation.visibility = View.GONE
                            }

                            llNote.visibility = View.VISIBLE
                            tvNote.visibility = View.VISIBLE
                            tvNote.text = HtmlCompat.fromHtml(
                                tvNote.context.getString(
                                    R.string.To_ensure_a_smooth_inspection_please_have_Know_more
                                ), HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            // Each bind sets a new listener that replaces the old one, so each tap
                            // opens one dialog.
                            tvNote.setOnClickListener { onNoteClick(it) }
                        }
                    }
                    tvTitleType.text = step.paymentTitle
                    rlServiceFeesTop.visibility = View.VISIBLE
                    tvFeesTop.text = "" + DateUtils.instance.formatAmount(step.serviceFee) + " " + rlServiceFeesTop.context.getString(R.string.kwd)
                    // A paymentStatus other than 2 colours the status mySin. Status 2 keeps the
                    // layout colour that bind restored.
                    if (step.paymentStatus != 2)
                        tvServicesStatus.setTextColor(ContextCompat.getColor(rlServiceFeesTop.context, R.color.mySin))
                    tvServicesStatus.text = step.paymentType

                    // payBy 2 makes the arrow INVISIBLE, which keeps its space in the row, and
                    // gives it no listener. Any other value makes the arrow send
                    // SHOW_PAYMENT_HISTORY.
                    if (step.payBy == 2)
                        ivArrow.visibility = View.INVISIBLE
                    else
                        ivArrow.setOnClickListener { onPaymentHistoryClick(it) }
                }
                11, 15 -> {
                    rlServiceFees.visibility = View.VISIBLE
                    tvFees.text = "" + DateUtils.instance.formatAmount(step.serviceFee) + " " + rlServiceFees.context.getString(R.string.kwd)
                }
            }
        }

        private fun onNoteClick(view: View) {
            // The tapped view is not used; the dialog uses tvNote's context.
            showKnowMoreDialog(tvNote.context)
        }

        private fun onPaymentHistoryClick(view: View) {
            mOnStepActionClickListener.onItemClick("SHOW_PAYMENT_HISTORY", view, this.bindingAdapterPosition)
        }

        private fun bindUpdatedDate(step: LstStep) {
            // A blank string counts as missing here, while bindDetails hides only null or empty
            // strings.
            if (step.updatedDate.isNullOrBlank()) {
                tvTime.visibility = View.GONE
            } else {
                tvTime.visibility = View.VISIBLE
                // The parsed time in milliseconds goes to TimeAgo, which returns text relative to
                // now in the device's language. If parse gives null, the text is set to null.
                tvTime.text = dateFormat.parse(step.updatedDate)?.time?.let {
                    TimeAgo.using(it, TimeAgoMessages.Builder().withLocale(Locale.getDefault()).build())
                }
            }
        }

        /**
         * Sets the row's top and bottom connector lines. The first row has no top line and the
         * last row has no bottom line: with 3 rows, position 0 hides its top, position 2 hides its
         * bottom and position 1 shows both, and a single row hides both. INVISIBLE keeps their
         * space so the rows line up.
         */
        private fun updateDividers() {
            if (this.bindingAdapterPosition == 0) {
                viewTop.visibility = View.INVISIBLE
            } else {
                viewTop.visibility = View.VISIBLE
            }

            // With no adapter, the left side is null, which never equals the position, so the
            // bottom line shows.
            if (this.bindingAdapter?.itemCount?.minus(1) == this.bindingAdapterPosition) {
                viewBottom.visibility = View.INVISIBLE
            } else {
                viewBottom.visibility = View.VISIBLE
            }
        }

        /**
         * Used for cardType 6. A count above 0 is shown as its number; a count of 0 or less hides
         * its value, label and divider. For example, with views 0, calls 4 and offers 0, only the
         * calls value and label remain, showing 4. These views are looked up by id on each call
         * rather than kept as fields.
         */
        private fun bindCarStats(step: LstStep) {
            itemView.findViewById<RelativeLayout>(R.id.rr_stats).visibility = View.VISIBLE
            // A recycled holder may have hidden some counts for an earlier step: all start shown.
            for (id in intArrayOf(R.id.tv_view_value, R.id.tv_views, R.id.view1, R.id.tv_calls_value, R.id.tv_calls, R.id.view2, R.id.tv_offers_value,
                    R.id.tv_offers, R.id.tv_reason)) itemView.findViewById<View>(id).visibility = View.VISIBLE

            if (step.carStats.totalView > 0)
                itemView.findViewById<TextView>(R.id.tv_view_value).text = step.carStats.totalView.toString()
            else {
                itemView.findViewById<TextView>(R.id.tv_view_value).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_views).visibility = View.GONE
                itemView.findViewById<View>(R.id.view1).visibility = View.GONE
            }

            if (step.carStats.totalCall > 0)
                itemView.findViewById<TextView>(R.id.tv_calls_value).text = step.carStats.totalCall.toString()
            else {
                itemView.findViewById<TextView>(R.id.tv_calls_value).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_calls).visibility = View.GONE
                itemView.findViewById<View>(R.id.view1).visibility = View.GONE
            }

            if (step.carStats.totalOffer > 0)
                itemView.findViewById<TextView>(R.id.tv_offers_value).text = step.carStats.totalOffer.toString()
            else {
                itemView.findViewById<TextView>(R.id.tv_offers_value).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_offers).visibility = View.GONE
                itemView.findViewById<View>(R.id.view2).visibility = View.GONE

            }

            // A null or empty reason hides the row. Otherwise the text is set.
            if (step.carStats.reason.isNullOrEmpty())
                itemView.findViewById<TextView>(R.id.tv_reason).visibility = View.GONE
            else
                itemView.findViewById<TextView>(R.id.tv_reason).text = step.carStats.reason

        }

        /**
         * Builds a new Dialog on every tap from the know-more layout, with a rounded white window
         * background. Back, a touch outside or the close icon each dismiss it.
         */
        private fun showKnowMoreDialog(context: Context) {
            val alertCreate = Dialog(context)
            alertCreate.setContentView(R.layout.dialog_know_more_inspection)
            alertCreate.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
            alertCreate.setCancelable(true)
            alertCreate.setCanceledOnTouchOutside(true)
            alertCreate.setOnDismissListener { alertCreate.dismiss() }
            alertCreate.findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseDialogClick(alertCreate, it) }
            alertCreate.show()
        }

        private fun onCloseDialogClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Opens or closes this row's content and swaps the end drawable to match. The open state
         * lives only in the view's visibility, not in the step.
         */
        private fun onTitleClick(view: View) {
            if (llContent.visibility == View.GONE) {
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_expand_faq_riverbed_24, 0)
                llContent.visibility = View.VISIBLE
            } else {
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_collaps_faq_white_24, 0)
                llContent.visibility = View.GONE
            }
        }

        private fun bindActions(step: LstStep) {
            // Shows the buttons for the step's cardType and wires each one to the event it sends.
            // Type 3 opens the inspection file, 4 rejects or accepts the price, 5 cancels or
            // confirms a viewing, 7 asks for a call back, 9 views the car, 10 and 17 update car
            // details, 11 and 15 pay now, 18 pays the added invoice and views all invoices, and 19
            // views all invoices. Type 6 shows car stats and 8 an icon; any other type shows no
            // actions. Views not named for a type stay hidden from bind's reset.
            when (step.cardType) {
                3 -> {
                    btnInspection.visibility = View.VISIBLE
                    btnInspection.setOnClickListener { onInspectionFileClick(it) }
                }
                4 -> {
                    llActions.visibility = View.VISIBLE

                    btnNegative.text = btnNegative.context.getString(R.string.reject)
                    btnNegative.visibility = View.VISIBLE
                    btnNegative.setOnClickListener { onRejectPriceClick(it) }

                    btnPositive.text = btnPositive.context.getString(R.string.accept)
                    btnPositive.visibility = View.VISIBLE
                    btnPositive.setOnClickListener { onAcceptPriceClick(it) }
                }
                5 -> {
                    llActions.visibility = View.VISIBLE

                    btnNegative.text = btnNegative.context.getString(R.string.cancel)
                    btnNegative.visibility = View.VISIBLE
                    btnNegative.setOnClickListener { onCancelCarViewingClick(it) }

                    btnPositive.text = btnPositive.context.getString(R.string.confirm)
                    btnPositive.visibility = View.VISIBLE
                    btnPositive.setOnClickListener { onConfirmCarViewingClick(it) }
                }
                6 -> {
                    bindCarStats(step)
                }
                7 -> {
                    btnActionMain.text = btnActionMain.context.getString(R.string.call_me_back)
                    btnActionMain.visibility = View.VISIBLE
                    btnActionMain.setOnClickListener { onCallBackRequestClick(it) }
                }
                8 -> ivIcon.visibility = View.VISIBLE
                9 -> {
                    btnActionMain.text = btnActionMain.context.getString(R.string.view_your_car)
                    btnActionMain.visibility = View.VISIBLE
                    btnActionMain.setOnClickListener { onViewYourCarClick(it) }
                }
                10 -> {
                    btnActionMain.text = btnActionMain.context.getString(R.string.update_car_details)
                    btnActionMain.visibility = View.VISIBLE
                    btnActionMain.setOnClickListener { onUpdateCarDetailsClick(it) }
                }
                11, 15 -> {
                    btnActionMain.text = btnActionMain.context.getString(R.string.pay_now)
                    // The green background stays until the next bind restores actionBackground.
                    btnActionMain.background = ContextCompat.getDrawable(btnActionMain.context, R.drawable.bg_round_corner_green)
                    btnActionMain.visibility = View.VISIBLE
                    btnActionMain.setOnClickListener { onPayNowClick(it) }
                }
                17 -> {
                    btnActionMain.text = btnActionMain.context.getString(R.string.resubmit_car)
                    btnActionMain.visibility = View.VISIBLE
                    btnActionMain.setOnClickListener { onResubmitCarClick(it) }
                }
                18 -> {
                    btnActionMain.text = btnActionMain.context.getString(R.string.pay_now)
                    btnActionMain.background = ContextCompat.getDrawable(btnActionMain.context, R.drawable.bg_round_corner_green)

                    // payBy 1 shows the pay button. Any other value hides the button and shows the
                    // bottom status text instead. The listener is set either way, but a GONE
                    // button gets no taps.
                    if (step.additionalInvoiceDetails.payBy == 1) {
                        btnActionMain.visibility = View.VISIBLE
                    } else {
                        tvServicesStatusBottom.visibility = View.VISIBLE
                        btnActionMain.visibility = View.GONE
                    }
                    btnActionMain.setOnClickListener { onPayNowAddInvoiceClick(it) }

                    btnViewAllInvoices.visibility = View.VISIBLE
                    btnViewAllInvoices.setOnClickListener { onViewAllInvoicesClick(it) }
                }
                19 -> {
                    btnViewAllInvoices.visibility = View.VISIBLE
                    btnViewAllInvoices.setOnClickListener { onViewAllInvoicesBottomClick(it) }
                }
            }
        }

        private fun onRejectPriceClick(view: View) {
            mOnStepActionClickListener.onItemClick("REJECT_PRICE", view, this.bindingAdapterPosition)
        }

        private fun onAcceptPriceClick(view: View) {
            mOnStepActionClickListener.onItemClick("ACCEPT_PRICE", view, this.bindingAdapterPosition)
        }

        private fun onCancelCarViewingClick(view: View) {
            mOnStepActionClickListener.onItemClick("CANCEL_CAR_VIEWING", view, this.bindingAdapterPosition)
        }

        private fun onConfirmCarViewingClick(view: View) {
            mOnStepActionClickListener.onItemClick("CONFIRM_CAR_VIEWING", view, this.bindingAdapterPosition)
        }

        private fun onCallBackRequestClick(view: View) {
            mOnStepActionClickListener.onItemClick("CALL_BACK_REQUEST", view, this.bindingAdapterPosition)
        }

        fun bind(mStep: LstStep) {
            // A recycled holder still shows what its earlier step set: each step starts from the
            // layout's state, and the bind calls below show only what this step has.
            for (v in listOf(btnInspection, llActions, btnNegative, btnPositive, btnActionMain, btnViewAllInvoices, tvServicesStatusBottom, ivIcon,
                    tvInvoiceDate, rlServiceFees, rlServiceFeesTop, llLocation, llNote, rrStats, tvReason)) v.visibility = View.GONE
            // ivArrow is not in the list above because it starts VISIBLE. Its listener is cleared
            // so that a row bound earlier with a payBy other than 2 stops sending
            // SHOW_PAYMENT_HISTORY; bindFees may then hide it or set a listener again.
            ivArrow.visibility = View.VISIBLE
            ivArrow.setOnClickListener(null)
            // The colour and the two backgrounds are put back before the helpers run, so only this
            // step's cardType can change them.
            tvServicesStatus.setTextColor(statusColors)
            btnActionMain.background = actionBackground
            tvScheduleDate.background = scheduleDateBackground
            tvTitle.text = mStep.title
            updateDividers()
            bindUpdatedDate(mStep)
            // The description is trimmed before parsing so that surrounding whitespace adds no
            // blank lines. Legacy mode separates blocks with two line breaks.
            tvDesc.text = HtmlCompat.fromHtml(mStep.description.trim().toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            bindDetails(mStep)
            bindScheduleDate(mStep)
            bindActions(mStep)
            bindFees(mStep)

            // The value is joined to an empty string to make it text. The placeholder shows while
            // Glide loads the image into ivStatus, and Glide ties the load to the lifecycle of
            // context.
            Glide.with(context).load("" + mStep.progressImage).placeholder(ContextCompat.getDrawable(context, R.drawable.bg_prirevel_place_holder_566_dp)).into(ivStatus)

            // Set on every bind, replacing the previous listener.
            tvTitle.setOnClickListener { onTitleClick(it) }

            // activeStep is 1-based; that step starts expanded
            if (activeStep - 1 == this.bindingAdapterPosition) {
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_expand_faq_riverbed_24, 0)
                llContent.visibility = View.VISIBLE
            }

        }
    }
}
