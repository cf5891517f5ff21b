/*
 * Shows one service's details and lets the user book it. onViewCreated reads the "item" argument,
 * gets the shared SellCarViewModel with the item id, starts loading service data and fills in the
 * prices and the stored email and mobile. observeServiceData shows the content once carDetails
 * reports status 1 and serviceData arrives. The view model's isTermsAccepted picks the mode:
 * without it, Book Now opens car make selection; with it, the chosen car is shown and
 * submitBooking sends the booking. The binding exists only between onCreateView and onDestroyView.
 */
package com.prirevel.consumerapp.presentation.ui.services.bookservice

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.common.DateUtils
import app.databinding.BookServiceBinding
import app.prefs.SharedPrefsStore
import base.ToastFragment
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LstOtherServicesHomeItem
import extensions.EditTextValidators
import extensions.NavigationHelper
import extensions.UiHelpers
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf
import sellcar.SellCarViewModel

class BookServiceFragment : ToastFragment() {

    /**
     * Assigned only when the "item" argument is present. Because it comes from getSharedViewModel,
     * state such as brandIndex, modelIndex, trimIndex and isTermsAccepted is shared with other
     * screens that use the same scope.
     */
    private lateinit var viewModel: SellCarViewModel
    private var _binding: BookServiceBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so observers here are tied to
     * viewLifecycleOwner rather than the fragment.
     */
    private val binding get() = _binding!!

    /**
     * With a valid form, it blocks touches and swaps the submit button for a spinner, then calls
     * bookService. The result and error observers below undo that state. Each valid tap registers
     * both observers again.
     */
    private fun submitBooking(
        item: LstOtherServicesHomeItem,
    ) {
        if (isFormValid()) {
            val loginModel = SharedPrefsStore.getInstance(requireActivity().applicationContext)
                .getObject(
                    "userDataLogin",
                    LoginResponseModel::class.java
                )
            // Block touches while the booking request is running
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            binding.submitButton.visibility = View.INVISIBLE
            binding.circularProgressBar.visibility = View.VISIBLE
            // Arguments are email, mobile, the item's fees and its id, in that order.
            viewModel.bookService(
                binding.etEmail.text.toString(),
                binding.etMobile.text.toString(),
                item.fees,
                item.id
            )

            // Touch blocking is cleared first, so the screen becomes usable again on success and
            // on failure. apiStatus 1 opens the success dialog, but only while a view still
            // exists. Any other status shows apiMessage.
            viewModel.bookServiceResult.observe(viewLifecycleOwner) { data ->
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                if (data.apiStatus == 1) {
                    view?.let {
                        showSuccessDialog()
                    }
                } else {


                    showToast(
                        data.apiMessage
                    )
                }
                binding.submitButton.visibility = View.VISIBLE
                binding.circularProgressBar.visibility = View.GONE
            }


            // Unlike the result path, this also hides progressBar, as it may still be visible from
            // the loading state.
            viewModel.errorEvent.observe(viewLifecycleOwner) { apiMessage ->
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding.progressBar.visibility = View.GONE
                binding.submitButton.visibility = View.VISIBLE
                binding.circularProgressBar.visibility = View.GONE

                Toast.makeText(requireContext(), apiMessage, Toast.LENGTH_SHORT).show()
            }
        } else {
            // An invalid form sends nothing and only moves focus to the mobile field.
            binding.etMobile.requestFocus()
        }
    }

    /**
     * Resolves the picked car by index: brand = lstBrandModelYear[brandIndex], model =
     * brand.lstModels[modelIndex], trim = model.trims[trimIndex]. For example, brandIndex 2 with
     * modelIndex 0 gives the third brand's first model. carDetails must hold a value and each
     * index must be in range. Tapping a row navigates to the matching picker to change it.
     */
    private fun bindCarAttributes() {
        binding.carAttributes.makeText.setText(viewModel.carDetails.value!!.lstBrandModelYear[viewModel.brandIndex].brandName)
        binding.carAttributes.modelText.setText(viewModel.carDetails.value!!.lstBrandModelYear[viewModel.brandIndex].lstModels[viewModel.modelIndex].modelName)
        binding.carAttributes.yearText.setText(viewModel.yearId.toString())
        binding.carAttributes.trimText.setText(viewModel.carDetails.value!!.lstBrandModelYear[viewModel.brandIndex].lstModels[viewModel.modelIndex].trims[viewModel.trimIndex].trimName)
        binding.carAttributes.makeLayout.setOnClickListener {
            NavigationHelper.navigate(Navigation.findNavController(it), R.id.carMakeFragment)
        }
        binding.carAttributes.modelLayout.setOnClickListener {
            NavigationHelper.navigate(Navigation.findNavController(it), R.id.carModelFragment)
        }
        binding.carAttributes.yearLayout.setOnClickListener {
            NavigationHelper.navigate(Navigation.findNavController(it), R.id.carYearFragment)
        }
        binding.carAttributes.trimLayout.setOnClickListener {
            NavigationHelper.navigate(Navigation.findNavController(it), R.id.carTrimFragment)
        }
    }

    /**
     * Infix and evaluates both sides, so the validators run even when terms are not accepted.
     * Inside, && skips email validation once mobile fails. Example: terms false, mobile valid,
     * email invalid → both validators run and the result is false.
     */
    private fun isFormValid(): Boolean {
        return (viewModel.isTermsAccepted)
            .and(EditTextValidators.validateMobile(binding.etMobile)
           && EditTextValidators.validateEmail(binding.etEmail))
    }
    /**
     * Keeps the scroll view hidden until carDetails emits aPIStatus 1; any other status leaves it
     * hidden. Only then is serviceData observed. This nested observer is added again on every
     * status-1 emission.
     */
    private fun observeServiceData(lstOtherServicesHomeItem: LstOtherServicesHomeItem) {
        binding.scrollView.visibility = View.GONE
        viewModel.carDetails.observe(viewLifecycleOwner){
            when (it.aPIStatus) {
                1 -> {
                    binding.scrollView.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                    viewModel.serviceData.observe(viewLifecycleOwner) { data ->
                        binding.dataGroup.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.bookNowButton.isEnabled = true
                        // For fixed pricing, the expand toggle is removed and both labels say
                        // price instead of starts from.
                        if (!data.isStartsFrom) {
                            binding.arrowToggle.visibility = View.GONE
                            binding.startsFromText.setText(getString(R.string.price))
                            binding.startsFromBText.setText(getString(R.string.price))
                        }
                        Glide.with(requireContext())
                            .load("" + lstOtherServicesHomeItem.icon)
                            .into(binding.iconImage);

                        binding.descText.text = data.subTitle
                        // Renders the description as HTML in legacy mode. LinkMovementMethod makes
                        // the links in it tappable.
                        binding.longDescText.text =
                            HtmlCompat.fromHtml(data.longDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        binding.longDescText.movementMethod =
                            LinkMovementMethod.getInstance()

                    }

                }
            }
        }
        // The emitted message is ignored; both this and toastMessage show the same generic error
        // dialog.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE


          UiHelpers.showErrorDialog(this)
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE


            UiHelpers.showErrorDialog(this)
        }
        // Checked once, when the view is set up. Only in accepted mode is the submit button wired
        // to submitBooking and the car summary bound.
        if (viewModel.isTermsAccepted){
            binding.submitButton.setOnClickListener {
                submitBooking(lstOtherServicesHomeItem)
            }
            binding.completedGroup.visibility = View.VISIBLE
            binding.btnsGroup.visibility = View.VISIBLE
            binding.bookNowButton.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.needHelpContainer.visibility = View.GONE
            binding.prepaymentText.visibility = View.GONE
            bindCarAttributes()
            // Posted so the scroll runs after layout, when textView3.bottom holds its measured
            // position.
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, binding.textView3.bottom)
            }
        }else{
            binding.completedGroup.visibility = View.GONE
            binding.btnsGroup.visibility = View.GONE
            binding.bookNowButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.needHelpContainer.visibility = View.VISIBLE
            binding.prepaymentText.visibility = View.VISIBLE
        }

    }
    /**
     * Every way of closing the dialog (close icon, back, or outside tap) goes through the dismiss
     * listener, which leaves the screen with a back press.
     */
    private fun showSuccessDialog() {
        val mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.dialog_success_book_service_confirmation)
        mDialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)

        mDialog.setOnDismissListener {
            requireActivity().onBackPressed()

        }
        mDialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.show()
    }
    /**
     * isVisible is true only for VISIBLE, so both INVISIBLE and GONE views become VISIBLE.
     */
    fun View.toggleVisibility() {
        this.visibility = if (this.isVisible) View.GONE else View.VISIBLE
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialize the binding using the generated class

        _binding = BookServiceBinding.inflate(inflater, container, false)

        // Return the root view of the binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the binding reference
        _binding = null
    }
    /**
     * The view model must be created before loadServiceData and observeServiceData, because both
     * use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(R.id.imageButton_back).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Get the service item from arguments
        val lstOtherServicesItem = arguments?.getParcelable<LstOtherServicesHomeItem>("item")
        // Update UI with model data
        lstOtherServicesItem?.let { item ->
            // Initialize the ViewModel using Koin, passing the service id as a parameter
            viewModel =
                getSharedViewModel<SellCarViewModel> { parametersOf(item.id) }

            viewModel.loadServiceData(item.id)

            binding.titleText.text = item.title
            // Both price labels show formatAmount(fees) followed by a space and the kwd string.
            binding.priceText.setText(
                DateUtils.formatAmount(item.fees) + " " + requireContext().getString(
                    R.string.kwd
                )
            )
            binding.priceBText.setText(
                DateUtils.formatAmount(item.fees) + " " + requireContext().getString(
                    R.string.kwd
                )
            )

            // The same formatted amount fills the placeholder of the starts-from info text.
            binding.tvInfo.setText(getString(R.string.price_starts_from_kd_depending_on_the_type_of_car,
                DateUtils.formatAmount(item.fees) + " " + requireContext().getString(
                    R.string.kwd
                )))



            // The checked state is ignored; each change simply flips tvInfo between shown and
            // gone.
            binding.arrowToggle.setOnCheckedChangeListener { _, _ ->
                binding.tvInfo.toggleVisibility()
            }
           // Starts the car selection flow at the make picker. This button is visible only before
           // terms are accepted.
           binding. bookNowButton.setOnClickListener {
               NavigationHelper.navigate(findNavController(), R.id.carMakeFragment)
            }

            // Logs a "contact_us" analytics event with trigger "book_service" before opening
            // contact us. Logging is skipped when there is no context.
            binding.needHelpContainer.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("trigger", "book_service")
                }
                context?.let { UiHelpers.logAnalyticsEvent(it, "contact_us", bundle) }
                NavigationHelper.navigate(Navigation.findNavController(it), R.id.contactUsFragment)
            }
            observeServiceData(item)
            // Prefills email and mobile from the stored "userDataLogin" object. If none is stored,
            // the fields are left unchanged.
            val loginModel = SharedPrefsStore.getInstance(requireActivity().applicationContext)
                .getObject(
                    "userDataLogin",
                    LoginResponseModel::class.java
                )
            loginModel?.let {
                binding.etEmail.setText(it.email)
                binding.etMobile.setText(it.mobileNumber)
            }
        }
    }
    }
