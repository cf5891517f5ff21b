/*
 * Shows the similar ads passed in the "ads" argument as a vertical list, with a close button that
 * goes back. The binding exists only between onCreateView and onDestroyView, and the view model is
 * built lazily by the factory on first access. Both are exposed to SimilarCarsClickListener, which
 * reads them when a row is tapped.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import base.ToastFragment
import ui.cardetails.CarDetailsViewModel
import ui.cardetails.SimilarCarsAdapter
import com.prirevel.consumerapp.domain.model.LstSimilarAd
import app.databinding.SimilarCarsBinding

class SimilarCarsFragment : ToastFragment() {

    /**
     * NONE skips locking, so this must only be accessed from one thread; the lifecycle and click
     * callbacks here run on the main thread.
     */
    private val viewModel: CarDetailsViewModel by lazy(LazyThreadSafetyMode.NONE, SimilarCarsViewModelFactory(this, null, null))
    private var binding: SimilarCarsBinding? = null
    
    /**
     * Throws if called before onCreateView or after onDestroyView has cleared the binding.
     */
    internal fun requireBinding(): SimilarCarsBinding = binding!!
    internal fun requireViewModel(): CarDetailsViewModel = viewModel
    
    private fun navigateBack(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SimilarCarsBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be released while the fragment instance outlives
        // it, and requireBinding throws until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity == null) return

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        requireBinding().ivClose.setOnClickListener(::navigateBack)

        requireBinding().rvCarList.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }

        arguments?.let {
            // Android 13 added the typed getter, and the untyped overload is deprecated from that
            // version on.
            val ads = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("ads", LstSimilarAd::class.java)
            } else {
                it.getParcelableArrayList<LstSimilarAd>("ads")
            }

            if (ads != null) {
                val listener = SimilarCarsClickListener(ads, this)
                val adapter = SimilarCarsAdapter(ads, listener)
                // The listener needs the adapter to refresh rows and the adapter needs the
                // listener, so the adapter is handed over only after both exist.
                listener.adapter = adapter
                requireBinding().rvCarList.adapter = adapter
            }
        }

    }
}
