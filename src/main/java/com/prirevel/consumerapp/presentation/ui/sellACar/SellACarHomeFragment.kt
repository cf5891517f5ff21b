/*
 * Runs the screen where a user lists a car for sale or edits one passed in the activity intent
 * under "data", keeping its state in an activity-scoped SellACarViewModel that survives trips to
 * the detail-picker screens. onViewCreated binds the views, fills the contact fields, and mirrors
 * the view model's LiveData (photo Uris, inspection file, load status, errors) into the layout.
 * Photos and the inspection report come from Matisse or the system document picker, but only after
 * storage and camera permissions are granted. The results return through request codes 100 to 103
 * in onActivityResult and are handed to the view model. Submitting validates the form, blocks
 * touch input and calls postCar; the response and error handlers restore input and either show
 * success or record the failure.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar

import app.sellcar.ui.*
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.PermissionChecker
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import base.ToastFragment

import app.common.AppHelper
import app.common.DateUtils

import app.prefs.SharedPrefsStore

import app.sellcar.ui.OnItemClickListener
import sellcar.PhotosAdapter
import app.sellcar.ui.SellACarViewModel

import extensions.EditTextValidators
import extensions.EventTracker
import extensions.logAnalyticsEvent
import extensions.navigateSafely
import extensions.safeNavigate
import extensions.SmartlookEvents

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.OCarObject
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse

import java.io.File

/**
 * The fragment is its own OnItemClickListener, so the photos adapter reports taps on a photo back
 * to onItemClick with that photo's position.
 */
class SellACarHomeFragment : ToastFragment() , OnItemClickListener{


    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarCir: ProgressBar
    private lateinit var sellCarAttributesInclude : View
    private lateinit var recyclerViewCarPhotos: RecyclerView
    private lateinit var ivAddPhoto: ImageView
    private lateinit var btnSelectCarDetails: Button
    private lateinit var btnSubmit: Button
    private lateinit var rlInspection: RelativeLayout
    private lateinit var rlInspectionAdded: RelativeLayout
    private lateinit var tvExteriorColor: TextView
    private lateinit var photosAdapter: PhotosAdapter
    private lateinit var etEmail: EditText
    private lateinit var etName: EditText
    private lateinit var etMobile: EditText
    /**
     * Set to this fragment in onAttach and cleared in onDetach. onViewCreated hands it to
     * PhotosAdapter, so each adapter built while attached calls back into this fragment.
     */
    private var photoActionListener: OnItemClickListener? = null
        /**
         * Records which action started a permission request. When the result arrives,
         * onRequestPermissionsResult resumes the inspection flow if this is true and photo picking
         * if it is false.
         */
        private var pendingInspectionUpload = false

        /**
         * Koin's sharedViewModel scopes the instance to the host activity. Selections made on
         * other fragments of the same activity are therefore seen here.
         */
        val viewModel: SellACarViewModel by sharedViewModel()

    /**
     * Chosen once, when the fragment is constructed: READ_MEDIA_IMAGES on API 33 and above,
     * READ_EXTERNAL_STORAGE below that. The same value is used both to check and to request the
     * permission.
     */
    private val readMediaPermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both events are sent each time the view is inflated, including when the fragment comes
        // back from the back stack.
        AppHelper.logScreenView("Sell A Car Home Screen")
        EventTracker.trackEvent("sell_your_car")
        return inflater.inflate(R.layout.fragment_sell_a_car_home, container, false)
    }

    /**
     * Results are matched by request code: 100 is the photo set from pickPhotos, 101 the PDF from
     * openPdfPicker, 102 the gallery image from openGalleryPicker and 103 the camera image from
     * openInspectionPicker. Any result code other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Car photos from gallery
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val uris = Matisse.obtainResult(data)
            // The Uris chosen in Matisse go to addImages. The imageUrisLiveData observer in
            // onViewCreated then refreshes the adapter.
            viewModel.addImages(uris)
        }

        // The else chain below hangs off this check, so codes 102 and 103 are tested only when
        // this condition is false. Code 100 is handled independently above.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.data != null) {
                // The application context is taken on the main thread, while requireContext still
                // works, and then reused inside the coroutine.
                val appContext = requireContext().applicationContext
                lifecycleScope.launch {
                    // The returned document is copied into a cache File. Its name then becomes the
                    // label shown by the attachedFileLiveData observer.
                    val file = withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
                        copyToCache(appContext, data.data!!)
                    }

                    // Runs on lifecycleScope's main dispatcher once withContext returns, so the
                    // LiveData update and its observers happen on the main thread.
                    viewModel.setAttachedFile(file)
                }
            }
        } else
            if(requestCode == 102 && resultCode == Activity.RESULT_OK){
                // openGalleryPicker allows one selection, so only the first Uri is copied.
                // "inspection.jpg" is used only when the provider reports no display name.
                val selected = Matisse.obtainResult(data)
                val appContext = requireContext().applicationContext

                data?.let {
                    lifecycleScope.launch {
                        val file = withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
                            // With an empty selection this yields File(""), which is non-null. The
                            // attachedFileLiveData observer then still shows the "added" layout,
                            // with an empty name.
                            selected.firstOrNull()?.let { copyToCache(appContext, it, "inspection.jpg") } ?: File("")
                        }

                        viewModel.setAttachedFile(file)
                    }
                }
            }  else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {

            // Handled exactly like code 102: the camera picker also returns its Uri through
            // Matisse.obtainResult.
            val selected = Matisse.obtainResult(data)
            val appContext = requireContext().applicationContext

            data?.let {
                lifecycleScope.launch {
                    val file = withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
                        selected.firstOrNull()?.let { copyToCache(appContext, it, "inspection.jpg") } ?: File("")
                    }

                    viewModel.setAttachedFile(file)
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        photoActionListener = this
    }

    override fun onDetach() {
        super.onDetach()
        photoActionListener = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        val sharedPrefsStore = SharedPrefsStore.getInstance(requireActivity().applicationContext)
        val userData = sharedPrefsStore.getObject("userDataLogin", LoginResponseModel::class.java)
        // Stored login data fills all three contact fields. In edit mode, the intent car then
        // overwrites email and mobile, while the name from login stays.
        if (userData != null) {
            etEmail.setText(userData.email)
            etMobile.setText(userData.mobileNumber)
            etName.setText(userData.fullName)
        }

        // The presence of the "data" extra is what puts the screen in edit mode. The same extra is
        // read again in several methods below rather than stored in a field.
        val editedCar = requireActivity().intent.getParcelableExtra<OCarObject>("data")
        if (editedCar != null) {
            etEmail.setText(editedCar.email)
            etMobile.setText(editedCar.mobileNumber)
        }


        recyclerViewCarPhotos.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // A new adapter is built on each run of this method, replacing the previous one on the
            // same RecyclerView.
            photosAdapter = PhotosAdapter(photoActionListener, requireContext())
            adapter = photosAdapter
        }

        // The value is read once here and not observed, so tv_price shows whatever is present at
        // this moment. A null or empty title hides the view; otherwise the title is rendered as
        // compact HTML.
        val sellYourCarDetailsResponse =
            viewModel.sellYourCarDetailsLiveData.value
        if (sellYourCarDetailsResponse != null) {
            if (sellYourCarDetailsResponse.priceSellYourCarObject.title.isNullOrEmpty())
                view.findViewById<TextView>(R.id.tv_price)
                    .visibility = View.GONE
            else
                view.findViewById<TextView>(R.id.tv_price)
                    .text = HtmlCompat.fromHtml(
                        sellYourCarDetailsResponse.priceSellYourCarObject.title,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
        }

        if (editedCar != null) {
            btnSubmit.text = (getString(R.string.update_now))
        }

        // Applied here as well as in the observer below, so the loaded state shows at once without
        // waiting for apiStatus to emit.
        if (viewModel.isDetailsLoaded) {
            btnSelectCarDetails.error = null
            progressBar.visibility = View.GONE
            btnSelectCarDetails.isEnabled = true
            view.findViewById<View>(R.id.grp).visibility = View.GONE
        }

        // LiveData delivers its current value as soon as an observer subscribes. If apiStatus
        // already holds a value, populateCarFields therefore runs immediately.
        viewModel.apiStatus.observe(viewLifecycleOwner) {
            populateCarFields(view, it)
        }



        // errorEvent is observed twice, and both observers run on each error. This one shows
        // the general error, and the later one sets the error on btnSelectCarDetails.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            progressBar.visibility = View.GONE
            showToast()
        }




        // The main position is set before any images arrive. The imageUrisLiveData observer sets
        // it again after each setImages call.
        photosAdapter.setMainPosition(
            viewModel.mainImageIndex
        )

        // A null file means nothing has been picked. In edit mode the car's stored
        // technicalInspection text is shown in the "added" layout; otherwise the upload prompt is
        // shown. A non-null file shows its name.
        viewModel.attachedFileLiveData.observe(viewLifecycleOwner) { file ->
            if (file == null) {
                val data = requireActivity().intent.getParcelableExtra<OCarObject>("data")
                if (data != null) {
                    tvExteriorColor.setText(data.technicalInspection ?: "")
                    rlInspection.visibility = View.GONE
                    rlInspectionAdded.visibility = View.VISIBLE
                } else {
                    rlInspection.visibility = View.VISIBLE
                    rlInspectionAdded.visibility = View.GONE
                }
            } else {
                tvExteriorColor.text = file.name
                rlInspection.visibility = View.GONE
                rlInspectionAdded.visibility = View.VISIBLE
            }
        }


        viewModel.imageUrisLiveData.observe(viewLifecycleOwner) { uris ->
            photosAdapter.setImages(uris as java.util.ArrayList<Uri>)
            photosAdapter.setMainPosition(viewModel.mainImageIndex)
            photosAdapter.notifyDataSetChanged()
        }


        // isRefreshing is set to true by populateCarFields in edit mode. The chosen car details
        // are then shown as a summary in place of the select button, and bindCarDetails needs
        // valid indices in the view model.
        if (viewModel.isRefreshing) {
            view.findViewById<LinearLayout>(R.id.ll_tell_us).visibility = View.GONE
            btnSelectCarDetails.visibility = View.GONE
            sellCarAttributesInclude.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            bindCarDetails(view)
            context?.logAnalyticsEvent("sell_car_details_screen_filled", isSecondaryEvent = true)
        } else {
            context?.logAnalyticsEvent("sell_car_details_screen_empty", isSecondaryEvent = true)
            btnSelectCarDetails.visibility = View.VISIBLE
            sellCarAttributesInclude.visibility = View.GONE
        }


        ivAddPhoto.setOnClickListener {
            context?.logAnalyticsEvent("sell_car_upload_image")
            // Cleared so that, if a permission request is needed, a grant resumes pickPhotos and
            // not the inspection sheet.
            pendingInspectionUpload = false
            // Picking starts only when permissions are already held. Otherwise a request or the
            // settings dialog is shown, and the flow continues from onRequestPermissionsResult.
            if (requestPermissionsIfNeeded())
                pickPhotos()
        }

        btnSelectCarDetails.setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carMakeFragment)
        }

        btnSubmit.setOnClickListener {
            if (validateForm()) {
                val loginData = SharedPrefsStore.getInstance(requireActivity().applicationContext)
                    .getObject("userDataLogin", LoginResponseModel::class.java)
                // Block touches while the request is running
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                // The submit button is swapped for the circular spinner. Both handlers below
                // restore the button.
                btnSubmit.visibility = View.GONE
                progressBarCir.visibility = View.VISIBLE
                // The last argument is null for a new listing and the intent car's iD for an edit.
                viewModel.postCar(
                    etEmail.text.toString(),
                    etMobile.text.toString(),
                    etName.text.toString(),
                    requireActivity().intent.getParcelableExtra<OCarObject>("data")?.iD
                )
                // These observers are registered from inside the click handler, after postCar is
                // called. Each handler clears the touch block and brings the submit button back.
                viewModel.postCarResponse.observe(viewLifecycleOwner) {
                    handleSubmitResponse(this, view, it)
                }
                viewModel.itemError.observe(viewLifecycleOwner) {
                    handleSubmitError(this, it)
                }
            }
        }

        rlInspection.setOnClickListener {
            context?.logAnalyticsEvent("sell_car_upload_ inspection")
            // Set to true so that a permission grant replays this click through performClick. On
            // the replay the check passes and the sheet opens.
            pendingInspectionUpload = true
            if (requestPermissionsIfNeeded())
                showInspectionSheet(view)
        }

        // Once a file is attached, tapping it reopens the source sheet without checking
        // permissions again.
        rlInspectionAdded.setOnClickListener {
            showInspectionSheet(view)
        }

        // This second observer marks btnSelectCarDetails with an error. It runs in addition to the
        // toast observer registered earlier.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            btnSelectCarDetails.error = getString(R.string.Error_Please_try_again)
            progressBar.visibility = View.GONE
        }

    }

    /**
     * Once the car details are loaded, pre-fills the form from the car passed in the activity
     * intent (an edit).
     */
    private fun populateCarFields(view: View, loadSucceeded: Boolean) {
        if (viewModel.isDetailsLoaded) {
            // Nothing happens unless the details are loaded and loadSucceeded is true.
            if (loadSucceeded) {
                btnSelectCarDetails.error = null
                progressBar.visibility = View.GONE
                btnSelectCarDetails.isEnabled = true
                view.findViewById<View>(R.id.grp).visibility = View.GONE
                val data = requireActivity().intent.getParcelableExtra<OCarObject>("data")
                if (data != null) {
                    btnSubmit.text = getString(R.string.update_now)
                    val selectedBrand = viewModel.carDetailsLiveData.value?.lstBrandModelYear?.find {
                        it.brandID == data.brandID
                    } ?: return
                    // The car's brand is in the loaded list here, so indexOf finds it.
                    viewModel.brandIndex = viewModel.carDetailsLiveData.value?.lstBrandModelYear!!.indexOf(selectedBrand)

                    val selectedModel = selectedBrand?.lstModels?.find {
                        it.modelID == data.modelID
                    }
                    viewModel.modelIndex = selectedBrand?.lstModels!!.indexOf(selectedModel)

                    val selectedTrim = selectedModel?.trims?.find {
                        it.trimID == data.trimID
                    }
                    viewModel.trimIndex = selectedModel?.trims!!.indexOf(selectedTrim)
                    viewModel.year = data.year
                    // A null mileageName gives 1. A non-numeric string makes toInt throw
                    // NumberFormatException.
                    viewModel.mileage = data.mileageName?.toInt() ?: 1
                    val selectedPaint = viewModel.carDetailsLiveData.value?.lstPaint?.find {
                        it.paintID == data.paintID
                    }
                    viewModel.paintIndex = viewModel.carDetailsLiveData.value?.lstPaint!!.indexOf(selectedPaint)
                    val selectedSpecs = viewModel.carDetailsLiveData.value?.lstSpecification?.find {
                        it.specificationID == data.hasGCC
                    }
                    viewModel.specificationIndex = viewModel.carDetailsLiveData.value?.lstSpecification!!.indexOf(
                            selectedSpecs
                        )
                    val selectedOption = viewModel.carDetailsLiveData.value?.lstOption?.find {
                        it.optionID == data.optionID
                    }
                    viewModel.optionIndex = viewModel.carDetailsLiveData.value?.lstOption!!.indexOf(selectedOption)

                    viewModel.estimatedPrice = data.expectdPrice.toInt()
                    val images = mutableListOf<Uri>()
                    // Each saved image string is parsed into a Uri and passed to addImages with
                    // the rest.
                    data.lstImages?.map { Uri.parse(it) }?.let { images.addAll(it) }
                    viewModel.addImages(images)
                    // Null makes the attachedFileLiveData observer show the car's stored
                    // technicalInspection text.
                    viewModel.setAttachedFile(null)
                    // isRefreshing must be set before the re-run of onViewCreated below. That is
                    // what makes the re-run take the summary branch and call bindCarDetails, and
                    // it also lets validateForm pass its car-details check.
                    viewModel.isRefreshing = true
                    onViewCreated(view, null)
                }
            }
        }
    }

    /**
     * The touch block is cleared first so the screen is usable again after any error, and the
     * failure is reported as for a rejected response. Messages containing "duplicat" (for example
     * "Duplicate" or "duplicated") go to a Snackbar on the activity content view. Any other error
     * becomes a toast, with null shown as an empty string.
     */
    private fun handleSubmitError(fragment: SellACarHomeFragment, error: String?) {
        fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        logSubmitFailure(fragment)
        fragment.progressBar.visibility = View.GONE
        if (error?.contains("duplicat", ignoreCase = true) == true) {
            fragment.btnSubmit.visibility = View.VISIBLE
            fragment.progressBarCir.visibility = View.GONE
            // The Snackbar needs the fragment's context to be an Activity. Otherwise view is null
            // and no message appears, though the button is still restored.
            val view = (fragment.context as? Activity)?.findViewById<View>(android.R.id.content)
            view?.let {
                Snackbar.make(it, error, Snackbar.LENGTH_LONG).show()
            }

        } else {
            fragment.showToast(error.orEmpty())
            fragment.btnSubmit.visibility = View.VISIBLE
            fragment.progressBarCir.visibility = View.GONE
        }

    }

    /**
     * Failures of both paths are counted together. "inspection_report" is stored as text: "true",
     * "false", or "null" when no file is attached.
     */
    private fun logSubmitFailure(fragment: SellACarHomeFragment) {
        val bundle = Bundle()
        bundle.putString(
            "inspection_report",
            fragment.viewModel.attachedFileLiveData.value?.isFile.toString()
        )
        bundle.putInt("car_price", fragment.viewModel.estimatedPrice)
        // Sends 0 when no image list has been set yet.
        bundle.putInt("image", fragment.viewModel.imageUrisLiveData.value?.size ?: 0)
        fragment.context?.logAnalyticsEvent("sell_your_car_failure", bundle, true)
        SmartlookEvents.trackEvent("sell_your_car_failure")
    }

    /**
     * Touch input is restored on every outcome, so the form never stays locked. An apiStatus of 1
     * is the only value treated as success: an edit shows the success dialog in place, a new
     * listing goes to the success screen.
     */
    private fun handleSubmitResponse(
        fragment: SellACarHomeFragment,
        view: View,
        response: PostCarResponse
    ) {
        fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (response.aPIStatus == 1) {
            // Navigation or the dialog happens only while this fragment is the current
            // destination. If the user has moved elsewhere, the response only restores the button.
            fragment.findNavController().currentDestination?.id?.let {
                if (it == R.id.sellACarHomeFragment) {
                    val data = fragment.requireActivity().intent.getParcelableExtra<OCarObject>("data")
                    if (data != null)
                        fragment.createSuccessDialog()
                    else
                        fragment.findNavController().safeNavigate(R.id.successFragmentOptionB)
                }
            }
        } else {
            fragment.showToast(response.aPIMessage)
            logSubmitFailure(fragment)
        }
        fragment.btnSubmit.visibility = View.VISIBLE
        fragment.progressBarCir.visibility = View.GONE
    }

    /**
     * The total is capped at 10 images. For example, with 7 already chosen, remainingImages is 3
     * and Matisse allows 3 more; with 10 or more, only a toast is shown and the picker is not
     * opened.
     */
    private fun pickPhotos() {
        val maxImages = 10

        val currentCount = viewModel.imageUrisLiveData.value?.size ?: 0

        if (currentCount >= maxImages) {
            showToast(requireContext().resources.getString(R.string.sorry_you_can_upload_only_10_images))
        } else {
            val remainingImages = maxImages - currentCount

            // capture(true) adds a camera entry, and CaptureStrategy supplies the FileProvider
            // authority and directory used for captured photos. The result comes back with code
            // 100.
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                    CaptureStrategy(
                        false,
                        "com.prirevel.consumerapp.fileprovider",
                        "Prirevel"
                    )
                )
                .theme(R.style.Matisse_Zhihu)
                .maxSelectable(remainingImages)
                .gridExpectedSize(
                    resources.getDimensionPixelSize(R.dimen.matisse_grid_size)
                )
                .restrictOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .showSingleMediaType(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(100)

        }
    }

    private fun validateForm(): Boolean {
        // isRefreshing false means no car details have been chosen. The error goes on the select
        // button and the contact fields are not checked.
        if (!viewModel.isRefreshing) {
            btnSelectCarDetails.error = getString(R.string.please_select_car_details)
            return false
        }
        // Every field is validated so that each one shows its own error
        return EditTextValidators.isValidMobile(etMobile) and
                EditTextValidators.isValidEmail(etEmail) and
                EditTextValidators.isValidName(etName)
    }


    /**
     * "Set as main" updates the adapter directly. "Remove" only calls the view model, so the list
     * is redrawn only if that changes imageUrisLiveData.
     */
    override fun onItemClick(pos: Int, view: View) {
        val sheet =
            BottomSheetDialog(view.context)

        sheet.setContentView(R.layout.bottom_sheet_photo_settings)
        sheet.show()

        sheet.findViewById<Button>(R.id.btn_set_as_main)?.setOnClickListener {
            // The index is stored in the view model, so it survives view recreation and is
            // reapplied by the imageUrisLiveData observer.
            viewModel.mainImageIndex = pos
            photosAdapter.setMainPosition(viewModel.mainImageIndex)
            sheet.dismiss()

        }

        sheet.findViewById<Button>(R.id.btn_remove_photo)?.setOnClickListener {
            viewModel.removeImage(pos)
            sheet.dismiss()

        }

        sheet.findViewById<Button>(R.id.btn_cancel_bottom_sheet)?.setOnClickListener {
            sheet.dismiss()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 99 is the one used by requestPermissionsIfNeeded. An empty grantResults, as when
        // the request is cancelled, is treated as a denial.
        when (requestCode) {
            99 -> {
                if (grantResults.isNotEmpty() &&
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                ) {

                   if (pendingInspectionUpload) {
                        // Inspection flow
                        rlInspection.performClick()
                    } else {
                        // Photos flow
                        pickPhotos()
                    }

                } else {
                    showToast("Permission denied")
                }
            }
        }
    }

    /**
     * Returns true only when both permissions are held, and the caller acts only on true. When
     * both rationale flags are true, the user is sent toward settings. In every other case, such
     * as storage rationale true and camera false, both permissions are requested again with code
     * 99.
     */
    private fun requestPermissionsIfNeeded(): Boolean {

        if (!hasRequiredPermissions()) {

            val shouldStorage = shouldShowRequestPermissionRationale(readMediaPermission)
            val shouldCamera = shouldShowRequestPermissionRationale(
                android.Manifest.permission.CAMERA
            )

            if (shouldStorage && shouldCamera) {
                showPermissionDeniedDialog()
            } else {
                requestPermissions(
                    arrayOf(
                        readMediaPermission,
                        android.Manifest.permission.CAMERA
                    ),
                    99
                )
            }

            return false
        }

        return true
    }


    private fun hasRequiredPermissions(): Boolean {

        // PermissionChecker also takes app-op state into account, not only the manifest grant.
        val storageGranted = PermissionChecker.checkSelfPermission(
            requireContext(),
            readMediaPermission
        ) == PermissionChecker.PERMISSION_GRANTED

        val cameraGranted = PermissionChecker.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.CAMERA
        ) == PermissionChecker.PERMISSION_GRANTED

        return storageGranted && cameraGranted
    }
    private fun showPermissionDeniedDialog() {
        // Opens this package's app-details settings page. No result is awaited, so coming back
        // from settings does not resume the pending flow; the user must tap again.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.permissions_denied))
            .setMessage(getString(R.string.permission_are_denied_please_allow_permissions_from_app_settings))
            .setPositiveButton(getString(R.string.app_settings)) { _, _ ->
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                    startActivity(this)
                }
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    private fun openPdfPicker() {
        // ACTION_OPEN_DOCUMENT restricted to openable PDFs. The result arrives with code 101.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }

        startActivityForResult(intent, 101)
    }

    /**
     * Must be called off the main thread; both callers run it on Dispatchers.IO. The display name
     * is reduced to its last path segment, for example "a/b/report.pdf" becomes "report.pdf". A
     * later copy with the same name overwrites the earlier one. If openInputStream returns null,
     * the file is returned without being written.
     */
    private fun copyToCache(context: Context, uri: Uri, fallbackName: String = "inspection.pdf"): File {
        // A file Uri already names a file on disk (copying it onto itself would empty it).
        if (uri.scheme == ContentResolver.SCHEME_FILE) return File(uri.path.orEmpty())
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
        val file = File(context.cacheDir, File(name ?: fallbackName).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    /**
     * carDetailsLiveData must hold a value and every selected index must be in range for its list, or
     * the !! or the list access throws. This is only called when isRefreshing is true.
     */
    private fun bindCarDetails(view: View) {

        // Each label reads a list from carDetailsLiveData at the index stored in the view model.
        // Model and trim are nested inside the selected brand and model.
        view.findViewById<TextView>(R.id.textView_make).text =
            viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex].brandName

        view.findViewById<TextView>(R.id.textView_model).text =
            viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex].lstModels[viewModel.modelIndex].modelName

        view.findViewById<TextView>(R.id.textView_year).text =
            viewModel.year.toString()

        view.findViewById<TextView>(R.id.textView_name).text =
            viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex].lstModels[viewModel.modelIndex].trims[viewModel.trimIndex].trimName

        view.findViewById<TextView>(R.id.textView_kilometeres).text =
            "${DateUtils.formatAmount(viewModel.mileage)} ${getString(R.string.km)}"

        view.findViewById<TextView>(R.id.textView_transmision).text =
            viewModel.carDetailsLiveData.value!!.lstOption[viewModel.optionIndex].optionName

        view.findViewById<TextView>(R.id.textView_warranty).text =
            viewModel.carDetailsLiveData.value!!.lstPaint[viewModel.paintIndex].paintName

        view.findViewById<TextView>(R.id.textView_Interior_color).text =
            viewModel.carDetailsLiveData.value!!.lstSpecification[viewModel.specificationIndex].specificationName

        // A price of 0 leaves the label empty rather than showing "0".
        view.findViewById<TextView>(R.id.textView_price).text =
            if (viewModel.estimatedPrice == 0) "" else "${
                DateUtils.formatAmount(viewModel.estimatedPrice)
            } ${getString(R.string.kwd)}"

        // Each summary row navigates back to its own picker screen, so the user can change one
        // detail while the others stay in the view model.
        view.findViewById<RelativeLayout>(R.id.rl_make).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carMakeFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_model).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carModelFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_year).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carYearFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_trim).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carCylinderFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_kilometres).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carKilometerFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_specification).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carSpecificationFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_paint).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carPaintFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_gulf_specification).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carGulfSpecificationFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_price).setOnClickListener {
            Navigation.findNavController(it).navigateSafely(R.id.action_sellACarHomeFragment_to_carPriceFragment)
        }
    }



    /**
     * Offers three sources: camera (code 103), gallery (code 102) and files (code 101). Each
     * button starts its picker before dismissing the sheet.
     */
    private fun showInspectionSheet(view: View) {

        val sheet = BottomSheetDialog(view.context)
        sheet.setContentView(R.layout.bottom_sheet_inspection_file_action)
        sheet.show()

        sheet.findViewById<Button>(R.id.btn_camera)?.setOnClickListener {
            openInspectionPicker()
            sheet.dismiss()
        }

        sheet.findViewById<Button>(R.id.btn_gallery)?.setOnClickListener {
            openGalleryPicker()
            sheet.dismiss()
        }

        sheet.findViewById<Button>(R.id.btn_files)?.setOnClickListener {
            openPdfPicker()
            sheet.dismiss()
        }

        sheet.findViewById<Button>(R.id.btn_cancel_bottom_sheet)?.setOnClickListener {
            sheet.dismiss()
        }
    }

    /**
     * 103 matches the camera inspection branch in onActivityResult. This builder differs from
     * openGalleryPicker only in the boolean passed to capture and in the request code. Both pass 1
     * where pickPhotos passes remainingImages.
     */
    private fun openInspectionPicker() {
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(true)
            .theme(R.style.Matisse_Zhihu)
            .captureStrategy(
                CaptureStrategy(
                    false,
                    "com.prirevel.consumerapp.fileprovider",
                    "Prirevel"
                )
            )
            .maxSelectable(1)
            .gridExpectedSize(
                resources.getDimensionPixelSize(R.dimen.matisse_grid_size)
            )
            .restrictOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .showSingleMediaType(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .forResult(103)
    }

    /**
     * capture(false) limits the choice to existing images with no camera entry. The result comes
     * back with code 102.
     */
    private fun openGalleryPicker() {
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(false)
            .captureStrategy(
                CaptureStrategy(
                    false,
                    "com.prirevel.consumerapp.fileprovider",
                    "Prirevel"
                )
            )
            .theme(R.style.Matisse_Zhihu)
            .maxSelectable(1)
            .gridExpectedSize(
                resources.getDimensionPixelSize(R.dimen.matisse_grid_size)
            )
            .restrictOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .showSingleMediaType(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .forResult(102)
    }

    /**
     * Must run before any other use of the lateinit view fields, which it assigns from the
     * inflated layout.
     */
    private fun bindViews(view: View) {
        this.progressBarCir = view.findViewById(R.id.pg_bar_cir)
        this.progressBar = view.findViewById(R.id.pg_bar)
        this.sellCarAttributesInclude = view.findViewById(R.id.sell_car_attributes_include)
        this.recyclerViewCarPhotos = view.findViewById(R.id.rv_car_photos)
        this.ivAddPhoto = view.findViewById(R.id.iv_add_photo)
        this.btnSelectCarDetails = view.findViewById(R.id.btn_select_car_details)
        this.btnSubmit = view.findViewById(R.id.btn_submit)
        this.rlInspection = view.findViewById(R.id.rl_inspection)
        this.rlInspectionAdded = view.findViewById(R.id.rl_inspection_added)
        this.tvExteriorColor = view.findViewById(R.id.textView_exterior_color)
        this.etEmail = view.findViewById(R.id.etEmail)
        this.etName = view.findViewById(R.id.etName)
        this.etMobile = view.findViewById(R.id.etMobile)



        recyclerViewCarPhotos.setNestedScrollingEnabled(false)


            val imageButton = view.findViewById<ImageButton>(R.id.imageButton_back)
            // Clears isSubmitting, then pops the navigation stack. If there is nothing to pop, the
            // whole activity is finished.
            imageButton.setOnClickListener {
                viewModel.isSubmitting = false
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }

        view.findViewById<Button>(R.id.ib_close).setOnClickListener {
            // Delegates to showCancelDialog with the "car_home" tag and the shared view model.
            showCancelDialog(context, "car_home", viewModel)
        }
    }

    /**
     * Shown only after a successful edit. Every dismissal path, whether the close icon, a tap
     * outside or back, finishes the activity through the dismiss listener.
     */
    private fun createSuccessDialog() {
        val dialog = Dialog(requireContext())

        dialog.setContentView(R.layout.dialog_success_book_service_confirmation)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)


        dialog.findViewById<TextView>(R.id.tv_sub_title)
            .text = getString(R.string.your_car_details_have_been_updated_successfully)
        dialog.findViewById<TextView>(R.id.tv_title)
            .text = getString(R.string.thank_you)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        dialog.setOnDismissListener {
            requireActivity().finish()
        }

        dialog.findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object
}
