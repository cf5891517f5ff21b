package howitworks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppHelper
import app.databinding.IAmSellerOrBuyerBinding
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import extensions.NavigationHelper
import extensions.UiHelpers
import extensions.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.adapters.SellFaqAdapter
import ui.adapters.SellHowItWorksAdapter

/**
 * The seller tab (page 0) of How it works: how selling works and the seller FAQs, filled from the
 * same response as the buyer tab through SellListUpdater.
 */
class FirstTabFragment : ToastFragment() {

    private var _binding: IAmSellerOrBuyerBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; SellListUpdater writes through it.
     */
    val binding get() = _binding!!

    private val viewModel: HowItWorksViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IAmSellerOrBuyerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buyOrSellTitle.text = getString(R.string.sell_your_car_at_the_best_price)
        binding.sellOrDiscoverButton.text = getString(R.string.sell_your_car)

        val howAdapter = SellHowItWorksAdapter(ArrayList(), requireContext())
        val faqAdapter = SellFaqAdapter(ArrayList(), requireContext())
        binding.howPrirevelWorkList.layoutManager = LinearLayoutManager(requireContext())
        binding.howPrirevelWorkList.adapter = howAdapter
        binding.faqList.layoutManager = LinearLayoutManager(requireContext())
        binding.faqList.adapter = faqAdapter

        val updater = SellListUpdater(howAdapter, faqAdapter, this)
        viewModel.sellBuyResponse.observe(viewLifecycleOwner) { updater.updateLists(it) }
        // On error the lists are shown, possibly empty, so the shimmers do not stay up.
        viewModel.errorMessage.observe(viewLifecycleOwner) { _ ->
            binding.howItWorksShimmer.visibility = View.GONE
            binding.faqsShimmer.visibility = View.GONE
            binding.howPrirevelWorkList.visibility = View.VISIBLE
            binding.faqList.visibility = View.VISIBLE
            showErrorDialog()
        }

        // As on the buyer tab: all FAQs, contact us, and the button starts selling instead of buying.
        view.findViewById<TextView>(R.id.tv_view_all_faq).setOnClickListener {
            NavigationHelper.navigateSafe(it.findNavController(), R.id.faqsFragment)
        }
        view.findViewById<RelativeLayout>(R.id.rl_need_help_container).setOnClickListener {
            context?.let { c -> UiHelpers.logAnalyticsEvent(c, "contact_us", Bundle().apply { putString("trigger", "how_it_works") }) }
            NavigationHelper.navigateSafe(it.findNavController(), R.id.contactUsFragment)
        }
        binding.sellOrDiscoverButton.setOnClickListener { openSellFlow() }
    }

    /** Starts the sell flow, or goes back to its start when How it works was opened from there. */
    private fun openSellFlow() {
        if (requireActivity() is SellACarActivity) {
            findNavController().navigateUp()
            return
        }
        AppHelper.sellCarTrigger = "how_it_works"
        context?.let { UiHelpers.logAnalyticsEvent(it, "sell_car_start", Bundle().apply { putString("trigger", AppHelper.sellCarTrigger) }, true) }
        startActivity(Intent(requireContext(), SellACarActivity::class.java))
    }
}
