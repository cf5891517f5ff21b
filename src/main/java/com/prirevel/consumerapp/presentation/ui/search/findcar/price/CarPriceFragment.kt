/*
 * Asks for the expected price and, once a positive whole number is entered, forwards it together
 * with the arguments from the earlier steps to the summary screen. The shared layout's skip button
 * is hidden here.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.prirevel.consumerapp.R
import extensions.navigateTo

/**
 * Last step of "find me a car": the price the buyer expects to pay; continue opens the summary
 * (findCarFragment) with brandIndex, modelIndex, year and price.
 */
class CarPriceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_car_price_sell, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val price: EditText = view.findViewById(R.id.et_price)
        view.findViewById<View>(R.id.btn_skip).visibility = View.GONE
        view.findViewById<View>(R.id.ib_back).setOnClickListener { Navigation.findNavController(it).popBackStack() }
        view.findViewById<View>(R.id.ib_close).setOnClickListener {
            Navigation.findNavController(it).popBackStack(R.id.searchFeaturedFragment, false)
        }
        view.findViewById<View>(R.id.btn_continue).setOnClickListener {
            // Trimmed text that is empty, not an integer, too large for an Int, or zero or less
            // sets an error on the field. For example, " 1500 " passes as 1500, while "0" and
            // "12.5" are rejected.
            val amount = price.text.toString().trim().toIntOrNull()
            if (amount == null || amount <= 0) {
                price.error = getString(R.string.please_enter_valid_price)
                return@setOnClickListener
            }
            // The incoming arguments (brandIndex, modelIndex, year) are copied and price is added,
            // so the summary receives all four.
            val bundle = Bundle(requireArguments()).apply { putInt("price", amount) }
            findNavController().navigateTo(R.id.findCarFragment, bundle)
        }
    }
}
