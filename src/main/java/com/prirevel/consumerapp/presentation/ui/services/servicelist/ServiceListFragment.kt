/*
 * Shows the services passed in the host activity's intent as a list and opens the book-service
 * screen for the one chosen. A long click calls openBookService, and so does a login that comes
 * back successfully. For a logged-out user, openBookService sends LoginActivity the position, and
 * the result callback reads a "position" from a nested "bundle" to try again. When the intent
 * carries a single "item", the fragment goes straight to booking and removes itself from the back
 * stack.
 */
package com.prirevel.consumerapp.presentation.ui.services.servicelist

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstOtherServicesHomeItem
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import app.common.OnItemLongClickListener
import app.common.SessionChecker
import extensions.navigateSafely
import extensions.navigateWithOptions
import app.home.adapter.ServicesAdapter

class ServiceListFragment : ToastFragment() {
    /**
     * This is a property initializer because result launchers must be registered before the
     * fragment is started; any other result code, or a result without the nested "bundle", is
     * ignored.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    it.getBundleExtra("bundle")?.let { data ->
                        openBookService(data.getInt("position"))
                    }
                }
            }
        }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_service_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The list is built only when the intent extras hold a "services" list; the adapter's
        // positions index into this same list, which openBookService reads again from the intent.
        requireActivity().intent?.extras?.getParcelableArrayList<LstOtherServicesHomeItem>("services")
            ?.let {
                view.findViewById<RecyclerView>(R.id.list).apply {
                    val carAdapter = ServicesAdapter(it, object : OnItemLongClickListener {
                        override fun onItemLongClick(view: View, position: Int) {
                            openBookService(position)
                        }
                    })
                    adapter = carAdapter
                    carAdapter.notifyDataSetChanged()
                }
            }
        // An "item" extra skips the selection step: once the list is set up, the fragment
        // navigates directly to booking with that item.
        requireActivity().intent?.extras?.getParcelable<LstOtherServicesHomeItem?>("item")?.let {
            navigateToBookServicePage(it)
        }
    }

    private fun navigateToBookServicePage(item: LstOtherServicesHomeItem) {
        val data = Bundle().apply {
            putParcelable("item", item)
        }
        // Because setPopUpTo is inclusive, serviceListFragment leaves the back stack, so going
        // back from booking does not return to this list.
        findNavController().navigateWithOptions(
            R.id.bookServiceFragment,
            data,
            NavOptions.Builder().setPopUpTo(R.id.serviceListFragment, true).build()
        )
    }

    private fun openBookService(position: Int) {
        // A logged-out user goes to LoginActivity; the position travels in a nested "bundle" so
        // activityLauncher can resume the same selection on RESULT_OK.
        if (!SessionChecker.isLoggedIn(requireActivity().applicationContext)) {
            val loginIntent = Intent(context, LoginActivity::class.java)
            loginIntent.putExtra("bundle", Bundle().apply {
                putInt("position", position)
            })
            activityLauncher.launch(loginIntent)
        } else {
            val data = Bundle()
            // The item is looked up again by position in the intent's "services" list; if that
            // list is absent, "item" is stored as null.
            data.putParcelable(
                "item",
                requireActivity().intent?.extras?.getParcelableArrayList<LstOtherServicesHomeItem?>(
                    "services"
                )?.get(position)
            )

            findNavController().navigateSafely(R.id.bookServiceFragment, data)
        }
    }

    companion object
}
