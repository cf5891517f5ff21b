/*
 * Shows one inquiry question and, when there is one, its answer, both read from the "question" and
 * "answer" arguments, with a back button that pops the back stack.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard.buying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import base.ToastFragment
import com.prirevel.consumerapp.R

class ExpandedInquiryFragment : ToastFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_expanded_inquiry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener { findNavController().popBackStack() }
        // Without a question argument nothing is filled in and the layout keeps its defaults, even
        // if an answer is supplied.
        val question = arguments?.getString("question")
        if (question != null) {
            view.findViewById<TextView>(R.id.tv_question).text = question
            // The items container is made invisible rather than gone, so it still takes up space;
            // this happens when the answer is missing or the question is an empty string.
            if (arguments?.getString("answer") == null)
                view.findViewById<LinearLayout>(R.id.ll_items_container).visibility =
                    View.INVISIBLE
            else {
                if (question.isEmpty())
                    view.findViewById<LinearLayout>(R.id.ll_items_container).visibility =
                        View.INVISIBLE
                else view.findViewById<TextView>(R.id.tv_answer).text =
                    arguments?.getString("answer") ?: ""
            }
        }
    }
}
