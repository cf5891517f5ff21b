/*
 * Shows a find-car request form whose brand, model, year and price come from navigation arguments,
 * used as indices into a CarDetailsModel read from SharedPrefsStore under "objectCar". Each
 * attribute row opens its picker screen and passes on the selections made so far, and the submit
 * button is wired only when that model is stored. Submitting sends a FindCarRequest through
 * CarDetailsViewModel while touches are blocked. A success either shows a dialog that finishes the
 * activity or opens the similar-cars screen with the returned ads, and errors restore the form and
 * show a toast.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.prefs.SharedPrefsStore
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LstSimilarAd
import com.prirevel.consumerapp.domain.model.parameters.FindCarRequest
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import app.databinding.FragmentFindCarBinding
import extensions.NavigationHelper
import extensions.logAnalyticsEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.cardetails.CarDetailsViewModel

class FindCarFragment : ToastFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window, so callbacks that can outlive the view must not use it.
     */
    private var _binding: FragmentFindCarBinding? = null
    private val binding get() = _binding!!
    private val viewModel: CarDetailsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFindCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView();_binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigate to the car make selection page
        binding.findCarAttributes.brandContainer.setOnClickListener {
            // Default handler; when a stored car model exists, fillSummary replaces this listener
            // with one that opens findCarMakeFragment instead.
            NavigationHelper.navigateTo(findNavController(), R.id.carMakeFragment)
        }

        binding.ivClose.setOnClickListener {
            // Pop back to SearchFeaturedFragment
            Navigation.findNavController(it).popBackStack(R.id.searchFeaturedFragment, false)
        }

        // Without a stored model the summary stays unfilled and the submit button has no listener.
        SharedPrefsStore.getInstance(requireContext()).getObject("objectCar", CarDetailsModel::class.java)?.let { car ->
            fillSummary(car)
            binding.btnSubmit.setOnClickListener { submitFindCar(car) }
        }
    }

    private fun fillSummary(car: CarDetailsModel) {
        // getInt returns 0 for a missing argument, so brandIndex and modelIndex default to the
        // first entries; for example, brandIndex 2 and modelIndex 0 show
        // lstBrandModelYear[2].lstModels[0].modelName.
        binding.findCarAttributes.tvBrand.text =
            car.lstBrandModelYear[arguments!!.getInt("brandIndex")].brandName
        binding.findCarAttributes.tvModel.text = car.lstBrandModelYear[arguments!!.getInt("brandIndex")].lstModels[arguments!!.getInt(
            "modelIndex"
        )].modelName
        binding.findCarAttributes.tvYear.text = arguments!!.getInt("year").toString()
        // A price of 5000 displays as "5000 " followed by the kwd string.
        binding.findCarAttributes.tvPrice.text =
            (arguments!!.getInt("price")).toString() + " " + getString(R.string.kwd)

        binding.findCarAttributes.brandContainer.setOnClickListener {
            NavigationHelper.navigateTo(findNavController(), R.id.findCarMakeFragment)
        }

        // Each picker receives only the earlier selections: the model picker gets the brand, the
        // year picker gets brand and model, and the price picker gets all three.
        binding.findCarAttributes.modelContainer.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("brandIndex", arguments!!.getInt("brandIndex"))
            }
            NavigationHelper.navigateTo(findNavController(), R.id.findCarModelFragment, bundle)
        }

        binding.findCarAttributes.yearContainer.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("brandIndex", arguments!!.getInt("brandIndex"))
                putInt("modelIndex", arguments!!.getInt("modelIndex"))
            }
            NavigationHelper.navigateTo(findNavController(), R.id.findCarYearFragment, bundle)
        }

        binding.findCarAttributes.priceContainer.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("brandIndex", arguments!!.getInt("brandIndex"))
                putInt("modelIndex", arguments!!.getInt("modelIndex"))
                putInt("year", arguments!!.getInt("year")) // keep year too
            }
            NavigationHelper.navigateTo(findNavController(), R.id.findCarPriceFragment, bundle)
        }
    }

    /* -------------------------- Submit -------------------------- */
    private fun submitFindCar(car: CarDetailsModel) {
        val login = SharedPrefsStore.getInstance(requireActivity().applicationContext).getObject("userDataLogin", LoginResponseModel::class.java)

        // Block touches while the request is running
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The button stays hidden and the spinner visible until either the result observer or the
        // error observer restores them.
        binding.btnSubmit.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE

        // Brand and model IDs come from the same indices that fillSummary displayed, so the
        // request matches the summary on screen.
        viewModel.findCar(
            FindCarRequest(
                brandID = car.lstBrandModelYear[arguments!!.getInt("brandIndex")].brandID,
                modelID = car.lstBrandModelYear[arguments!!.getInt("brandIndex")].lstModels[arguments!!.getInt(
                    "modelIndex"
                )].modelID,
                year = arguments!!.getInt("year"),
                lstServiceId = listOf(5),
                estimatedPrice = (arguments!!.getInt("price")),
                additionalDetails = binding.etMessage.text.toString()
            )
        )

        // Observed with viewLifecycleOwner so delivery stops once the view is destroyed; both this
        // observer and the error observer clear the touch block.
        viewModel.findCarResult.observe(viewLifecycleOwner) { result ->
            activity?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            // Only status 1 counts as success; any other value shows aPIMessage as a toast.
            if (result.aPIStatus == 1) {

                // Guards navigation and the dialog against a result that arrives after the view is
                // gone.
                if (view != null) {
                    context?.logAnalyticsEvent("submit_find_car", Bundle().apply {
                        putInt(
                            "similar_ cars_number", result.lstSimilarAd.size
                        )
                    })

                    val ads = result.lstSimilarAd
                    // A null or empty ad list means nothing similar was found, so the dialog ends
                    // the flow instead of navigating.
                    if (ads.isNullOrEmpty()) {
                        showSuccessDialog()
                    } else {
                        val bundle = Bundle().apply {
                            putParcelableArrayList("ads", result.lstSimilarAd as ArrayList<LstSimilarAd>)
                        }
                        // Popping up to and including searchFeaturedFragment means Back from the
                        // similar-cars screen returns to neither this form nor
                        // searchFeaturedFragment.
                        NavigationHelper.navigateWithOptions(
                            findNavController(), R.id.similarCarsFragment, bundle, NavOptions.Builder().setPopUpTo(R.id.searchFeaturedFragment, true).build()
                        )
                    }
                }
            } else {
                showToast(result.aPIMessage)
            }
            binding.btnSubmit.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
        viewModel.itemError.observe(viewLifecycleOwner) { errorMessage ->
            activity?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            binding.btnSubmit.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Any dismissal, whether by the close icon, Back or a touch outside, finishes the host
     * activity.
     */
    private fun showSuccessDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_success_find_car_confirmation)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        dialog.setOnDismissListener {
            // Close the host activity on dismiss
            requireActivity().finish()
        }

        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

}
