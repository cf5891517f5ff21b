/*
 * Offers three ways to reach support: a phone call, a live chat and a written message. Each button
 * logs its own analytics event before it acts, and the chat event also carries a trigger value.
 * Opening the chat first builds a pre-chat form setup. It then pushes the app's chosen language
 * into the application resources and the default locale, and only after that starts the messaging
 * screen, so the chat opens in that language.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.contactus

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import base.ToastFragment
import com.prirevel.consumerapp.AppClassApplication
import com.prirevel.consumerapp.R
import app.common.AppHelper
import app.common.LocaleDirection
import app.databinding.ContactUsBinding
import extensions.logAnalyticsEvent
import extensions.safeNavigate
import java.util.Locale
import locale.LocaleManager
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.PreChatFormFieldStatus
import zendesk.messaging.MessagingActivity
import zendesk.support.SupportEngine

class ContactUsFragment : ToastFragment() {
    /**
     * Non-null only while the view exists; the listeners reach it through safe calls, so a null
     * binding is skipped.
     */
    private var mBinding: ContactUsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ContactUsBinding.inflate(inflater, container, false)

        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppHelper.logScreenView("Contact Us")
        mBinding?.svItem?.fullScroll(ScrollView.FOCUS_UP)
        mBinding?.clBtnCallContainer?.setOnClickListener { view ->
            context?.logAnalyticsEvent("call_support")
            callNumber("+15555550100")
        }
        mBinding?.clBtnChatContainer?.setOnClickListener { view ->
            val bundle = Bundle()
            // The trigger value tells the analytics event which screen started the chat.
            bundle.putString("trigger", "contact_us")
            context?.logAnalyticsEvent("chat_support", bundle)
            openChat(requireActivity())
        }
        mBinding?.clBtnSendMessageContainer?.setOnClickListener { view ->
            context?.logAnalyticsEvent("email_support")
            findNavController().safeNavigate(
                R.id.action_contactUsFragment_to_sendMessageFragment2
            )
        }
        mBinding?.ivBack?.setOnClickListener { viewitem ->
            Navigation.findNavController(viewitem).navigateUp()
        }
    }

    private fun callNumber(number: String) {
        // Passes the fragment's activity, which is null if the fragment is no longer attached.
        AppHelper.dialPhone(number, activity)
    }

    private fun openChat(context: Context) {
        // The pre-chat form requires a name before chatting; email and phone may be left blank.
        val configuration =
            ChatConfiguration.builder().withPreChatFormEnabled(true).withNameFieldStatus(
                PreChatFormFieldStatus.REQUIRED
            ).withEmailFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .withPhoneFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .build()

        val config = Configuration()

        // Apply the app's current language before the chat screen is opened
        if (LocaleDirection.getLanguageId() == 1) {
            config.locale = Locale("en")
            (requireContext().applicationContext as AppClassApplication).resources.updateConfiguration(
                config,
                null
            )
            LocaleManager.applyLocale(requireContext(), Locale("en"))
            Locale.setDefault(Locale("en"))
        } else {
            config.locale = Locale("ar")
            (requireContext().applicationContext as AppClassApplication).resources.updateConfiguration(
                config,
                null
            )
            LocaleManager.applyLocale(requireContext(), Locale("ar"))
            Locale.setDefault(Locale("ar"))
        }

        // The messaging screen runs both the chat and support engines with the form setup built
        // above, and it starts from the context passed in, which is the host activity.
        MessagingActivity.builder().withEngines(ChatEngine.engine(), SupportEngine.engine())
            .show(context, configuration)
    }
}
