package faq

import android.content.Context
import com.prirevel.consumerapp.domain.model.FAQ
import com.prirevel.consumerapp.domain.model.LstFAQObjectBuy
import ui.adapters.BuyFaqAdapter

/**
 * The FAQ screen's adapter (GetFaqResponseModel.lstFAQs): the same expandable question rows as
 * the buy FAQ list, so it is that adapter over the same questions and answers.
 */
fun FaqAdapter(faqItems: ArrayList<FAQ>, context: Context) = BuyFaqAdapter(
    faqItems.mapIndexedTo(ArrayList()) { index, faq -> LstFAQObjectBuy(faq.answer, index, faq.question) },
    context
)
