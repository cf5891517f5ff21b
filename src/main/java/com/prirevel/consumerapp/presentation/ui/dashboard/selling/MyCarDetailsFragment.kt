/*
 * The sale dashboard for one car. reload asks CarDealViewModel for the car's details, and the
 * observed answer goes to bind, which draws the car and the step timeline and wires the buttons.
 * Step actions arrive as names in onItemClick, which works from the last loaded details. Server
 * calls either change the sale and then reload, or open another screen with a bundle. Cancelling
 * is a three-step chain: fetch the reasons, show the dialog, then send the feedback, whose answer
 * reloads too.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard.selling

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import adapters.StepAdapter
import app.common.DateUtils
import app.databinding.MyCarDetailsBinding
import app.mycar.CarDealViewModel
import app.mycar.ItemClickListener
import app.prefs.SharedPrefsStore
import base.ToastFragment
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.CancellationResonsResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.MyCarDetailseResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AcceptPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RejectPriceRequestModel
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import extensions.BidiTextJoiner
import extensions.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The selling dashboard of one of the user's cars (destination getMyCarDetailseFragment, argument
 * "mycarid"): the car, the timeline of its sale (StepAdapter) and the actions its steps offer.
 * Each answer of the server reloads the car, so the timeline shows the step it moved to.
 */
class MyCarDetailsFragment : ToastFragment(), ItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. bind stops when it is null, so a late
     * answer can't touch a destroyed view.
     */
    private var binding: MyCarDetailsBinding? = null
    private val viewModel: CarDealViewModel by viewModel()
    /**
     * Read from the arguments on each use. getInt returns 0 if "mycarid" is missing.
     */
    private val carId get() = requireArguments().getInt("mycarid")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MyCarDetailsBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * Drops the binding so the fragment doesn't keep the destroyed view alive.
     */
    override fun onDestroyView() = super.onDestroyView().also { binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe here because onViewCreated always follows onCreateView.
        val b = binding!!
        b.ivBack.setOnClickListener { findNavController().navigateUp() }
        b.rlNeedHelpContainer.setOnClickListener { NavigationHelper.navigate(findNavController(), R.id.contactUsFragment) }
        // This only requests the reasons. The dialog opens when they arrive, through the observer
        // below.
        b.ibCancel.setOnClickListener { viewModel.fetchCancellationReasons() }
        viewModel.getCarDetails().observe(viewLifecycleOwner) { bind(it) }
        // Any of these five answers triggers a reload, so the timeline moves to the step the
        // server has reached.
        listOf(viewModel.getAcceptPriceResponse(), viewModel.getRejectPriceResponse(), viewModel.getAcceptCarViewingResponse(),
            viewModel.getRejectCarViewingResponse(), viewModel.getSendFeedbackResult()).forEach { answer ->
            answer.observe(viewLifecycleOwner) { reload() }
        }
        viewModel.getCancellationReasonsResult().observe(viewLifecycleOwner) { showCancelDialog(it) }
        // Only a confirmation toast. The page isn't reloaded.
        viewModel.getPostMessageStatus().observe(viewLifecycleOwner) { showToast(getString(R.string.call_back_requested)) }
        viewModel.getErrorMessage4().observe(viewLifecycleOwner) { showToast(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showToast(it) }
        // UpdateCarPriceFragment leaves the new price here when it closes.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("price")?.observe(viewLifecycleOwner) { reload() }
        // The first load. Everything else on the page waits for this answer.
        reload()
    }

    /**
     * The only request for the car's details. Every refresh of the page comes through here.
     */
    private fun reload() = viewModel.fetchCarDetails(GetMyCarDetailseRequestModel(carId))

    private fun bind(details: MyCarDetailseResponseModel) {
        val b = binding ?: return
        // Any status other than 1 shows the server's message and leaves the page as it was,
        // including the progress bar.
        if (details.aPIStatus != 1) return showToast(details.aPIMessage)
        val car = details.oCarObject
        b.tvName.text = BidiTextJoiner.join(car.brandName ?: "", car.modelName ?: "", car.trimName ?: "")
        b.tvYear.text = car.year.toString()
        // A null mileage is shown as "0".
        b.tvMileage.text = "${DateUtils.formatAmount(car.mileageName ?: "0")} ${getString(R.string.km)}"
        b.tvPrice.text = "${DateUtils.formatAmount(car.price)} ${getString(R.string.kwd)}"
        Glide.with(this).load("" + car.mainPicture).into(b.ivCarImage)
        // The step in progress is the last one the server has dated; the adapter opens it.
        val activeStep = details.lstSteps.indexOfLast { !it.updatedDate.isNullOrBlank() } + 1
        // The step number is 1-based. If steps 0 and 1 are dated and 2 and 3 are not, indexOfLast
        // gives 1 and activeStep is 2. If no step is dated, it is 0.
        b.tvStepNumber.text = activeStep.toString()
        // A new adapter is created on each load, with this fragment receiving its action names.
        val adapter = StepAdapter(this, activeStep)
        b.rvSteps.adapter = adapter
        adapter.setSteps(ArrayList(details.lstSteps))
        b.pgBarCarDetails.visibility = View.GONE
        // The listeners are set again on each load, so they act on the newest details.
        b.btnUpdatePrice.setOnClickListener { updatePrice(details) }
        b.btnEdit.setOnClickListener { onItemClick("UPDATE_CAR_DETAILS", it, 0) }
        b.btnViewPubCar.setOnClickListener { onItemClick("VIEW_YOUR_CAR", it, 0) }
        // The chat screen receives the car's id as "adid" and type 2.
        b.btnChat.setOnClickListener { NavigationHelper.navigate(findNavController(), R.id.chatFragment, bundleOf("adid" to car.iD, "type" to 2)) }
        // The home screen's "update price" opens the price screen straight away, once.
        if (requireArguments().getBoolean("updatePrice")) {
            // The flag is removed before opening the price screen. Later reloads call bind again
            // and would otherwise reopen it.
            requireArguments().remove("updatePrice")
            updatePrice(details)
        }
    }

    /**
     * Passes the price reduction offer and the car to the price screen.
     */
    private fun updatePrice(details: MyCarDetailseResponseModel) = NavigationHelper.navigate(findNavController(), R.id.updateCarPriceFragment,
        bundleOf("price" to details.oReducePrice, "car" to details.oCarObject))

    override fun onItemClick(name: String, view: View, position: Int) {
        // Until the first details have loaded, every action is ignored.
        val details = viewModel.getCarDetails().value ?: return
        val car = details.oCarObject
        val nav = findNavController()
        when (name) {
            "ACCEPT_PRICE" -> viewModel.submitAcceptPrice(AcceptPriceRequestModel(car.iD))
            "REJECT_PRICE" -> viewModel.rejectPriceRequest(RejectPriceRequestModel("", car.iD))
            "CONFIRM_CAR_VIEWING" -> viewModel.acceptCarViewing()
            "CANCEL_CAR_VIEWING" -> viewModel.rejectCarViewing()
            "PAY_NOW" -> NavigationHelper.navigate(nav, R.id.checkoutFragment, bundleOf("car" to car, "invoice" to details.oInvoiceDetails))
            "PAY_NOW_ADD_INVOICE" -> NavigationHelper.navigate(nav, R.id.checkoutFragment,
                bundleOf("car" to car, "invoiceAdd" to details.lstSteps[position].additionalInvoiceDetails))
            "VIEW_ALL_INVOICES", "SHOW_PAYMENT_HISTORY" ->
                NavigationHelper.navigate(nav, R.id.invoiceListFragment, bundleOf("invoices" to ArrayList(details.lstInvoices)))
            "OPEN_INSPECTION_FILE" -> NavigationHelper.navigate(nav, R.id.emptyWebFragment, bundleOf("weburl" to car.technicalInspection, "type" to 3))
            "UPDATE_CAR_DETAILS" -> startActivity(Intent(requireContext(), SellACarActivity::class.java).putExtra("data", car))
            "VIEW_YOUR_CAR" -> NavigationHelper.navigate(nav, R.id.adDetailsFragment, bundleOf("id" to car.iD))
            "CALL_BACK_REQUEST" -> {
                // The user stored at login provides the name and contact details. The email and
                // mobile fall back to the car's values, then to "".
                val user = SharedPrefsStore.getInstance(requireContext()).getObject("userDataLogin", LoginResponseModel::class.java)
                viewModel.postAdMessage(car.iD, user?.fullName ?: "", getString(R.string.call_me_back), user?.email ?: car.email ?: "",
                    user?.mobileNumber ?: car.mobileNumber ?: "", getString(R.string.call_me_back), "", "", 0)
            }
        }
    }

    /** The reasons to tick and a note; at least one reason is needed before the sale is cancelled. */
    private fun showCancelDialog(reasons: CancellationResonsResponseModel) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_cancel_sell_request)
        val list = dialog.findViewById<LinearLayout>(R.id.ll_reasons)
        // One checkbox per reason. Its tag holds the reason's iD for reading back on confirm, and
        // an empty or null list leaves the dialog without checkboxes.
        val boxes = reasons.lstReasons.orEmpty().map { reason ->
            CheckBox(requireContext()).apply { text = reason.value; tag = reason.iD; list.addView(this) }
        }
        dialog.findViewById<Button>(R.id.btn_confirm_cancel).setOnClickListener {
            val ids = boxes.filter { it.isChecked }.map { it.tag as Int }
            // With nothing ticked, a toast asks for a reason and the dialog stays open.
            if (ids.isEmpty()) return@setOnClickListener showToast(getString(R.string.choose_a_reason))
            // Sends the ticked ids, the note and the car id. The answer reloads the page through
            // the observers above.
            viewModel.sendFeedback(ids, dialog.findViewById<EditText>(R.id.et_reason).text.toString(), carId)
            dialog.dismiss()
        }
        dialog.show()
    }
}
