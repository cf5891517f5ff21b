/*
 * Shows the mileage step of the sell-a-car flow, where the user picks a kilometre value with a
 * seek bar or types it into a text field. The starting value comes from the activity-scoped
 * SellACarViewModel, and the chosen number goes to the host activity through
 * OnMileageSelectedListener. The host must implement that interface, or attaching fails. View
 * references are kept only between onViewCreated and onDestroyView, and the seek bar listener
 * writes snapped values back into the text field.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.kilometer

import app.sellcar.ui.*
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.prirevel.consumerapp.R
import app.common.DateUtils
import extensions.ScreenTracker
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.sellcar.ui.SellACarViewModel
import kotlin.math.roundToInt

class CarKilometerFragment : Fragment() {
    private var listener: OnMileageSelectedListener? = null
    private val viewModel: SellACarViewModel by sharedViewModel()
    private var mileageInput: EditText? = null
    private var mileageSeekBar: SeekBar? = null
    /**
     * Last snapped seek bar value, written by the seek bar listener. Continue reads the text field
     * instead.
     */
    private var mileage: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is the only channel for the result, so attaching to any other host
        // throws at once.
        if (context is OnMileageSelectedListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_mileage_sell, container, false)
        ScreenTracker.trackScreen("Car Kilometers Screen")
        return view
    }

    /**
     * The fragment can outlive its view on the back stack, so view references are dropped here and
     * set again in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mileageInput = null
        mileageSeekBar = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { _ ->
            val closeButton = view.findViewById<Button>(R.id.ib_close)
            val backButton = view.findViewById<ImageButton>(R.id.ib_back)
            val progressBar = view.findViewById<ProgressBar>(R.id.pg_bar)

            // Fixed position of this step in the flow's progress bar.
            progressBar.progress = 50

            mileageInput = view.findViewById(R.id.et_price)

            mileageSeekBar = view.findViewById(R.id.sb_price)

            backButton.setOnClickListener(::navigateBack)
            closeButton.setOnClickListener(::navigateToHome)

            // Reads the shared view model, so a value from an earlier visit or step is shown
            // again.
            initMileageUi(viewModel.mileage.toDouble())

            view.findViewById<Button>(R.id.btn_continue).setOnClickListener {
                onContinueClicked(it)
            }
        }
    }

    /**
     * Parses text such as "12,000 km" by taking the part before the first space and removing
     * commas, which gives 12000. Text that fails to parse becomes 0 and is still passed on.
     */
    private fun onContinueClicked(view: View) {
        val mileage = try {
            mileageInput?.text!!.split(" ")[0].replace(",", "").toInt()
        }catch (e: Exception){
            0
        }
        if (mileage < 0) {
            mileageInput?.error = getString(R.string.Please_enter_valid_mileage)
        } else {
            listener?.let {
                it.onMileageSelected(mileage, view)
            }
        }
    }

    private fun initMileageUi(mileage: Double) {
        val startMileage = mileage.toInt()
        val min = 0
        var snappedMileage = min
        val max = 300000
        val incrementSize = 1000
        // The leading space separates the number from the unit, and onContinueClicked relies on
        // that space when it splits.
        val label = " ${getString(R.string.km)}"

        mileageSeekBar?.max=max
        mileageSeekBar?.incrementProgressBy(incrementSize)
        // Progress is set before the change listener is attached, so it does not trigger the
        // snapping logic.
        mileageSeekBar?.progress = min + startMileage
        mileageInput?.setText(DateUtils.formatAmount(startMileage) + label)

        mileageSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {

                val seekBarProgress = progress.toFloat()

                // Snap the value to the nearest increment step
                snappedMileage = min + (seekBarProgress/incrementSize).roundToInt() * incrementSize

                this@CarKilometerFragment.mileage = snappedMileage

                // Only drags by the user rewrite the text, so values set in code leave typed input
                // alone.
                if(fromUser) {
                    mileageInput?.setText(DateUtils.formatAmount(snappedMileage) + label)
                    // At either end of the 0 to 300000 range, the text is selected and the
                    // keyboard opened so an exact value can be typed.
                    if (snappedMileage == min || snappedMileage == max) {
                        mileageInput?.selectAll()
                        mileageInput?.requestFocus()
                        val imm =
                                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(
                                mileageInput,
                                InputMethodManager.SHOW_IMPLICIT
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }


    companion object {
        /**
         * The companion functions take the clicked View because the NavController is found from
         * it.
         */
        private fun navigateBack(view: View) {
            Navigation.findNavController(view).popBackStack()
        }

        private fun navigateToHome(view: View) {
            // Pops back to the flow's home screen and keeps it, since inclusive is false.
            Navigation.findNavController(view).popBackStack(R.id.sellACarHomeFragment, false)
        }
    }

    interface OnMileageSelectedListener {
        fun onMileageSelected(mileage: Int, view: View)
    }
}
