/*
 * Applies the seller lists from a how-it-works response to the seller adapters and swaps the
 * shimmer views on FirstTabFragment for the lists. It reaches into the fragment's binding, so
 * updateLists must only be called while that fragment's view exists.
 */
package howitworks

import android.view.View
import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import ui.adapters.SellFaqAdapter
import ui.adapters.SellHowItWorksAdapter

class SellListUpdater(
    private val howItWorksAdapter: SellHowItWorksAdapter,
    private val faqAdapter: SellFaqAdapter,
    private val fragment: FirstTabFragment
) {
    fun updateLists(model: HowPrirevelWorksSellBuyResponseModel) {
        howItWorksAdapter.setItems(model.lstHowWorkObjectSell)
        // Each list gets a full refresh after it is replaced.
        howItWorksAdapter.notifyDataSetChanged()
        faqAdapter.setFaqItems(model.lstFAQObjectSell)
        faqAdapter.notifyDataSetChanged()
        fragment.binding.howPrirevelWorkList.visibility = View.VISIBLE
        fragment.binding.faqList.visibility = View.VISIBLE
        fragment.binding.howItWorksShimmer.visibility = View.GONE
        fragment.binding.faqsShimmer.visibility = View.GONE
    }
}
