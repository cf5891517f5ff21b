/*
 * Shows a success screen with an animated image, optionally replacing the text of textView7 with
 * the "msg" argument, and both the back icon and the close button pop the back stack.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.sendMessage

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.prirevel.consumerapp.R

class SuccessFragment : Fragment() {



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ad_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without a "msg" argument the text from the layout stays as it is.
        arguments?.getString("msg")?.let {
            view.findViewById<TextView>(R.id.textView7).text = it
        }
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            findNavController().popBackStack()
        }

        view.findViewById<Button>(R.id.button_close).setOnClickListener {
            findNavController().popBackStack()
        }

        (view.findViewById<ImageView>(R.id.imageView).drawable as Animatable).start()

        super.onViewCreated(view, savedInstanceState)
    }
}
