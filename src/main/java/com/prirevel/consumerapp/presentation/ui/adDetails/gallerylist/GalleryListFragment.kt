/*
 * Displays a titled, scrollable gallery of URLs passed in the fragment arguments and starts a
 * fullscreen zoom activity on request. The view binding lives only between onCreateView and
 * onDestroyView. In onViewCreated the arguments set the adapter, starting position and title, and
 * the back button navigates up.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.gallerylist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.prirevel.consumerapp.presentation.ui.adDetails.zoom.FullscreenZoomActivity
import extensions.ScreenTracker
import app.databinding.FragmentGalleryListBinding
import app.ui.adgallery.GalleryAdapter

class GalleryListFragment : Fragment() {
    private var _binding: FragmentGalleryListBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentGalleryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // itself stays alive, for example on the back stack.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.trackScreen("Ad Details Gallery List Screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a 'urls' list nothing is set up; 'index' defaults to 0 and 'title' to an empty
        // string.
        arguments?.let { args ->
            args.getStringArrayList("urls")?.let { urls ->
                binding.rvGallery.adapter =
                    GalleryAdapter(
                        this,
                        urls,
                        requireContext()
                    )
                binding.rvGallery.scrollToPosition(arguments?.getInt("index") ?: 0)
                binding.tvTitle.text = arguments?.getString("title") ?: ""
            }
        }

        binding.backButton.setOnClickListener {
            navigateBack(it)
        }
    }

    private fun navigateBack(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

    fun openFullscreenZoom(index: Int, itemsArrayListImgVideo: ArrayList<String>) {
        val intent = Intent(requireActivity(), FullscreenZoomActivity::class.java)
        // Uses the same 'urls' and 'index' keys that this fragment reads from its own arguments.
        intent.putStringArrayListExtra("urls", itemsArrayListImgVideo)
        intent.putExtra("index", index)
        requireActivity().startActivity(intent)
    }
}
