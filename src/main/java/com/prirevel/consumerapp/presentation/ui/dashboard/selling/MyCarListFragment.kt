/*
 * Lists the seller's cars, loading pages of 20 through MyCarViewModel and redrawing the whole list
 * from each response it publishes. The binding and adapter exist only between onCreateView and
 * onDestroyView, and the observers are tied to the view lifecycle. Two routes open the car details
 * destination. One is a row's long-click callback, which finds the car among the adapter's current
 * items. The other is the sell flow's result under request code 178, which carries the new car's
 * id.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard.selling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.MyCarAdapter
import app.common.AppHelper
import app.common.EndlessScrollListener
import app.common.OnItemLongClickListener
import app.databinding.MyCarListBinding
import app.mycar.MyCarViewModel
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarRequestModel
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import extensions.logAnalyticsEvent
import extensions.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tab 0 of DashBoardFragment: the user's own cars for sale, paged 20 at a time.
 * A row opens that car's dashboard details ("mycarid").
 */
class MyCarListFragment : ToastFragment(), OnItemLongClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views while it
     * sits on the back stack.
     */
    private var binding: MyCarListBinding? = null
    private val viewModel: MyCarViewModel by viewModel()
    /**
     * Kept so onItemLongClick can map a position back to a car; cleared together with the binding.
     */
    private var adapter: MyCarAdapter? = null
    /**
     * Last page requested; the scroll listener overwrites it before each further fetch.
     */
    private var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyCarListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // Page 1 again each time the view is made, so a car's new state shows after Back.
        currentPage = 1
        // Asked for before the observers are attached; the result comes through getCarResponse,
        // whose LiveData hands its latest value to the observer added below.
        viewModel.fetchMyCars(GetMyCarRequestModel(currentPage, 20))
        val listAdapter = MyCarAdapter(this).also { adapter = it }
        val manager = LinearLayoutManager(requireContext())
        b.rvMyCarList.layoutManager = manager
        b.rvMyCarList.adapter = listAdapter
        // EndlessScrollListener decides when to load more and which page number to pass; it is
        // given currentPage so its count starts from the page already fetched.
        b.rvMyCarList.addOnScrollListener(object : EndlessScrollListener(manager, currentPage) {
            override fun onLoadMore(page: Int) {
                currentPage = page
                viewModel.fetchMyCars(GetMyCarRequestModel(page, 20))
            }
        })

        // Each response replaces everything the adapter shows; an empty list shows the empty-state
        // container and hides the RecyclerView.
        viewModel.getCarResponse().observe(viewLifecycleOwner) { response ->
            // The view model keeps appending to one list, so the adapter gets its own copy.
            listAdapter.submitList(ArrayList(response.lstMyCars))
            val empty = response.lstMyCars.isEmpty()
            b.containerEmptyItemsMycars.visibility = if (empty) View.VISIBLE else View.GONE
            b.rvMyCarList.visibility = if (empty) View.GONE else View.VISIBLE
        }
        viewModel.getLoading().observe(viewLifecycleOwner) { show ->
            b.pgBar.visibility = if (show) View.VISIBLE else View.GONE
        }
        // Failures from the first fetch and from later pages both arrive here as text.
        viewModel.errorMessage.observe(viewLifecycleOwner) { showToast(it) }

        b.btnSellYourCar.setOnClickListener {
            // The shared trigger is set to "my_cars" first, so the analytics event's "trigger"
            // parameter carries that value.
            AppHelper.sellCarTrigger = "my_cars"
            context?.logAnalyticsEvent("sell_car_start", Bundle().apply { putString("trigger", AppHelper.sellCarTrigger) }, true)
            // Code 178 is matched in onActivityResult to read back the car the sell flow created.
            startActivityForResult(Intent(requireContext(), SellACarActivity::class.java), 178)
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        // getOrNull returns nothing for a position outside the current items, and then the click
        // does nothing; so does a missing adapter.
        val car = adapter?.currentItems()?.getOrNull(position) ?: return
        findNavController().safeNavigate(R.id.getMyCarDetailseFragment, bundleOf("mycarid" to car.iD))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The sell flow returns the new car's id (2 means none), as on the home and profile screens.
        if (requestCode == 178 && resultCode == Activity.RESULT_OK) {
            // A null Intent or a missing extra both fall back to 2, so, for example, RESULT_OK
            // with no data stays on this screen.
            val id = data?.getIntExtra("id", 2) ?: 2
            if (id != 2) {
                // The email extra may be null and is passed on as is.
                findNavController().safeNavigate(R.id.getMyCarDetailseFragment,
                    bundleOf("mycarid" to id, "email" to data?.getStringExtra("email")))
            }
        }
    }
}
