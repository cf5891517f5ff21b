package howitworks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.IAmSellerOrBuyerBinding
import base.ToastFragment
import com.prirevel.consumerapp.R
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
    }
}
