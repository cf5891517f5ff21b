/*
 * Collects an expected selling price for the sell-a-car flow and hands it to the host activity
 * through PriceSelectionListener, which onAttach requires. onViewCreated fills the price field
 * with the shared view model's estimatedPrice, selects all of it and brings up the keyboard.
 * Continue parses the leading number in the field and either shows an error or passes the price
 * on, while skip passes 0. Back and close pop the navigation stack. Every button handler hides the
 * keyboard first.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.price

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
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.prirevel.consumerapp.R
import extensions.attachSuffixBehavior
import app.sellcar.ui.SellACarViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CarPriceFragment : Fragment() {

    /**
     * Non-null only between onAttach and onDetach; calls made through it are skipped outside that
     * window.
     */
    private var listener: PriceSelectionListener? = null
    val viewModel by sharedViewModel<SellACarViewModel>()
    /**
     * Kept as a field so parsePrice and the click handlers can read it, and cleared in
     * onDestroyView so the fragment does not keep the old view's EditText after that view is
     * destroyed.
     */
    private var et_price: EditText? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PriceSelectionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_car_price_sell, container, false)

        extensions.ScreenTracker.logScreen("Car Price Screen")

        return view
    }

    override fun onDestroyView() {
        et_price = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return

        val btnClose = view.findViewById<Button>(R.id.ib_close)
        val btnBack = view.findViewById<ImageButton>(R.id.ib_back)
        et_price = view.findViewById(R.id.et_price)

        val pgBarProgress = view.findViewById<ProgressBar>(R.id.pg_bar)
        pgBarProgress.progress  = 90

        et_price?.let { textView -> textView.attachSuffixBehavior(getString(R.string.kwd)) }

        et_price?.setText((viewModel.estimatedPrice).toString())
        // Together with requestFocus and selectAll below, this makes the first key typed replace
        // the prefilled estimate rather than append to it.
        et_price?.setSelectAllOnFocus(true)

        view.findViewById<Button>(R.id.btn_skip).setOnClickListener { v ->
            onSkipClick(v)
        }

        et_price?.requestFocus()
        et_price?.selectAll()
        showKeyboard()

        btnBack.setOnClickListener { onBackClick(it) }
        btnClose.setOnClickListener { onCloseClick(it) }

        view.findViewById<Button>(R.id.btn_continue).setOnClickListener { onContinueClick(it) }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface PriceSelectionListener {
        /**
         * Receives 0 from skip and a price above zero from continue.
         */
        fun onPriceSelected(priceId: Int, view: View)
    }

    /**
     * Attempt to parse the price
     */

    private fun parsePrice() : Int {
        // The price is the text before the first space, so "2500 abc" gives 2500. An empty or
        // non-numeric field, a value beyond Int range, or a null field throws inside the try, and
        // the result stays 0.
        var price = 0
        try {
            price = et_price?.text!!.split(" ")[0].toInt()
        } catch (e: Exception) {

        }
        return price
    }

    private fun onSkipClick(v: View) {
        hideKeyboard()

        listener?.onPriceSelected(0, v)
    }

    private fun onBackClick(v: View) {
        hideKeyboard()

        Navigation.findNavController(v).popBackStack()
    }

    private fun onCloseClick(v: View) {
        hideKeyboard()

        Navigation.findNavController(v).popBackStack(R.id.sellACarHomeFragment, false)
    }

    private fun onContinueClick(v: View) {
        hideKeyboard()

        val price = parsePrice()
        // Zero covers both an unparseable field and an entered value of 0 or less. In either case
        // the user stays on this screen with an error shown on the field.
        if (price <= 0){
            et_price?.error = getString(R.string.please_enter_expected_selling_price)
        } else {
            listener?.onPriceSelected(price, v)
        }
    }

    private fun hideKeyboard() {
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment view's window token and hides the keyboard before the handler
        // navigates away or reports to the listener.
        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun showKeyboard() {
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's current state; SHOW_FORCED asks for it to be shown
        // while it is hidden.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
