/*
 * Shows the buyer version of a how-it-works screen. initViews writes buyer texts and icons into
 * the layout, and two RecyclerViews start with empty adapters that fill when the view model's
 * sellBuyResponse emits. The success observer and the error observer both hide the shimmer views
 * and show the lists, and an error also opens a dialog. Click handlers log an analytics event
 * where one is built, then navigate to the FAQ, buy or contact screen. The binding is usable only
 * between onCreateView and onDestroyView.
 */
package howitworks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.IAmSellerOrBuyerBinding
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstFAQObjectBuy
import com.prirevel.consumerapp.domain.model.LstHowWorkObjectBuy
import extensions.NavigationHelper
import extensions.UiHelpers
import ui.adapters.BuyFaqAdapter
import ui.adapters.BuyHowItWorksAdapter

class HowItWorksFragment : ToastFragment() {

    /**
     * Held only while the view exists and cleared in onDestroyView, so reading binding before
     * onCreateView or after the view is destroyed throws.
     */
    private var _binding: IAmSellerOrBuyerBinding? = null
    private val binding get() = _binding!!
    /**
     * Built on first use, which is the observe call in onViewCreated. Getting it through
     * ViewModelProvider with this fragment as owner means the same instance, and its single
     * request, outlive view recreation. NONE skips locking, so it must only be read on the main
     * thread.
     */
    private val viewModel: HowItWorksViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SellViewModelInitializer(this, null, null).invoke() as HowItWorksViewModel
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = IAmSellerOrBuyerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Both adapters begin with empty lists, so no rows appear until sellBuyResponse emits.
        val howItWorksItemList: ArrayList<LstHowWorkObjectBuy> = ArrayList()

        val howAdapter = BuyHowItWorksAdapter(howItWorksItemList, requireContext())

        val faqItemList: ArrayList<LstFAQObjectBuy> = ArrayList()

        val faqAdapter = BuyFaqAdapter(faqItemList, requireContext())

        binding.howPrirevelWorkList.layoutManager = LinearLayoutManager(requireContext())
        binding.howPrirevelWorkList.setHasFixedSize(false)
        binding.howPrirevelWorkList.adapter = howAdapter

        binding.faqList.layoutManager = LinearLayoutManager(requireContext())
        binding.faqList.setHasFixedSize(false)
        binding.faqList.adapter = faqAdapter

        // Tied to viewLifecycleOwner, so the observer goes away with the view. LiveData hands its
        // latest value to a new observer, so a recreated view refills its lists without a new
        // request.
        viewModel.sellBuyResponse.observe(viewLifecycleOwner) {
            howAdapter.setItems(it.lstHowWorkObjectBuy)
            // A full refresh follows setItems, with no per-item change notices.
            howAdapter.notifyDataSetChanged()

            faqAdapter.setFaqItems(it.lstFAQObjectBuy)
            faqAdapter.notifyDataSetChanged()
            binding.howItWorksShimmer.visibility = View.GONE
            binding.faqsShimmer.visibility = View.GONE
            binding.howPrirevelWorkList.visibility = View.VISIBLE
            binding.faqList.visibility = View.VISIBLE
        }

        // The error text is ignored. The lists are revealed anyway, either empty or holding
        // earlier data, before the generic dialog is shown.
        viewModel.errorMessage.observe(viewLifecycleOwner) { _ ->
            binding.howItWorksShimmer.visibility = View.GONE
            binding.faqsShimmer.visibility = View.GONE
            binding.howPrirevelWorkList.visibility = View.VISIBLE
            binding.faqList.visibility = View.VISIBLE

            UiHelpers.showErrorDialog(this)
        }

        val viewAllFaqs = view.findViewById<TextView>(R.id.tv_view_all_faq)
        viewAllFaqs.setOnClickListener {
            openFaqs(it)
        }

        binding.sellOrDiscoverButton.setOnClickListener {
            openBuyFlow(it)
        }

        val needHelp = view.findViewById<RelativeLayout>(R.id.rl_need_help_container)
        needHelp.setOnClickListener {
            openContactUs(it)
        }

    }

    private fun initViews() {
        binding.buyOrSellTitle.text =
            requireContext().getString(R.string.buy_your_desired_car_item)
        binding.firstImageText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.ic_first_img_buyer_pelorous_55, 0, 0
        )
        binding.firstImageText.text = requireContext().getString(R.string.best_price)
        binding.secondImageText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.ic_second_img_buyer_pelorous_55dp, 0, 0
        )
        binding.secondImageText.text = requireContext().getString(R.string.pre_inspected)
        binding.thirdImageText.text = requireContext().getString(R.string.free_services)
        binding.thirdImageText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.ic_third_img_buyer_prussianblue_55dp, 0, 0
        )

        binding.howWorkTitle.text = requireContext().getString(R.string.how_buying_a_car_works)
        binding.sellOrDiscoverButton.setBackgroundResource(R.drawable.bg_shape_discover_all_car_prussianblue)
        binding.sellOrDiscoverButton.text =
            requireContext().getString(R.string.discover_all_cars)
    }

    private fun openFaqs(view: View) {
        NavigationHelper.navigateSafe(view.findNavController(), R.id.faqsFragment)
    }

    private fun openBuyFlow(view: View?) {
        // Arguments for the destination graph. The navigation below uses the fragment's own
        // NavController, not one found from the clicked view.
        val args = Bundle().apply {
            putInt("carCondition", 1)
        }

        val bundle = Bundle().apply { putString("trigger", "how_it_works") }
        // Logged only while the fragment has a context, and navigation happens either way.
        context?.let {
            UiHelpers.logAnalyticsEvent(it, "used_cars", bundle)
        }

        NavigationHelper.navigateSafe(findNavController(), R.id.navigation, args)

    }

    private fun openContactUs(view: View) {
        // The same bundle serves as the analytics parameters and is not passed on to the contact
        // screen.
        val args = Bundle().apply {
            putString("trigger", "how_it_works")
        }
        context?.let {
            UiHelpers.logAnalyticsEvent(it, "contact_us", args)
        }
        NavigationHelper.navigateSafe(view.findNavController(), R.id.contactUsFragment)
    }

}
