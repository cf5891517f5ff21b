/*
 * Activity that shows the chat-with-us layout and records a screen view for analytics when it is
 * created; it has no other logic.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.contactus

import android.os.Bundle
import base.ToastActivity
import com.prirevel.consumerapp.R
import app.common.AppHelper

class ChatWithUs : ToastActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_with_us)
        AppHelper.logScreenView("Chat With Us Screen")
    }
}
