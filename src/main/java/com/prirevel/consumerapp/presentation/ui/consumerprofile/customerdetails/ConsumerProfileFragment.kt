/*
 * Drives the side-menu profile screen. It shows a logged-in or logged-out layout, sends menu taps
 * to navigation destinations or other activities, and lets the user switch the app language.
 * onViewCreated gets the prefs store, sets the language label and wires the click listeners.
 * onResume then reloads the stored login and rebuilds the visible rows, so the layout matches the
 * login state each time the screen returns. A language change goes through the view model, and
 * only the first result after the request applies the locale and restarts the host activity.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.customerdetails

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import base.ToastFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import com.prirevel.consumerapp.presentation.ui.signup.SignUpActivity
import app.common.AppHelper
import app.common.LocaleDirection
import app.databinding.ConsumerProfileBinding
import extensions.logAnalyticsEvent
import extensions.navigateSafely
import extensions.setClickableSpans
import java.util.Locale
import locale.LocaleManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.SharedPrefsStore
import viewmodel.ConsumerProfileViewModel

class ConsumerProfileFragment : ToastFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws if it is
     * read outside that window.
     */
    private var _binding: ConsumerProfileBinding? = null
    private val binding get() = _binding!!

    //helpers
    private var sessionManager: SharedPrefsStore? = null
    /**
     * A null value means no stored login. It chooses the layout in refreshLoggedInState and
     * supplies the user IDs for the language request.
     */
    private var loginResponse: LoginResponseModel? = null
    private val viewModel: ConsumerProfileViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = ConsumerProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned here, because onResume dereferences it with !! right after the view is
        // created.
        sessionManager = SharedPrefsStore.getInstance(requireContext())

        // ✅ Highlight correct language from LocaleDirection on fragment load
        updateLanguageLabel()
        bindClickListeners()
    }

    // ─────────────────────────────────────────────────────────────────
    // CLICK LISTENERS
    // ─────────────────────────────────────────────────────────────────
    private fun bindClickListeners() {
        // The same Bundle instance is shared by the home, used-cars, dealers and join-us handlers.
        // A key put by one handler is still present when another handler later navigates with it.
        val bundle = Bundle()

        binding.rlContainerLanguage.setOnClickListener { showLanguageSheet() }
        binding.tvMyCar.setOnClickListener { onHomeClick(bundle) }
        binding.rlChats.setOnClickListener { onChatListClick() }
        binding.tvViewFavorites.setOnClickListener { onFavoritesClick() }
        binding.tvSaveSearch.setOnClickListener { onSaveSearchClick() }
        binding.tvSellMyCar.setOnClickListener { onSellCarClick() }
        binding.tvBuyAUsedCar.setOnClickListener { onUsedCarsClick(bundle) }
        binding.tvBrowseDealer.setOnClickListener { onDealersClick(bundle) }
        binding.tvHowItWorks.setOnClickListener { onHowItWorksClick() }
        binding.tvChatWithUs.setOnClickListener { onChatSupportClick() }
        binding.tvFaq.setOnClickListener { onFaqsClick() }
        binding.tvAboutUs.setOnClickListener { onAboutUsClick() }
        binding.tvContactUs.setOnClickListener { onContactUsClick() }
        binding.btnJoinUs.setOnClickListener { onDealerJoinClick(bundle) }
        binding.btnSignInOrSignUpAction.setOnClickListener { onLoginClick() }
        binding.rrUser.setOnClickListener { onProfileDetailsClick() }
    }

    // ─────────────────────────────────────────────────────────────────
    // CLICK HANDLERS
    // ─────────────────────────────────────────────────────────────────

    private fun onHomeClick(bundle: Bundle) {
        // Writes the flag with value 1 into the shared bundle before opening the dashboard
        // destination.
        bundle.apply { putInt("FirstTimeAccessFlag", 1) }
        findNavController().navigateSafely(R.id.dashBoardFragment, bundle)
    }

    private fun onUsedCarsClick(bundle: Bundle) {
        // Logs with trigger side_menu, then sets carCondition to 1 for the navigation graph
        // destination.
        context?.let { it.logAnalyticsEvent("used_cars",Bundle().apply { putString("trigger", "side_menu")  }) }
        bundle.putInt("carCondition",1)
        findNavController().navigateSafely(R.id.navigation, bundle)


    }

    private fun onDealersClick(bundle: Bundle) {
        context?.let { it.logAnalyticsEvent("dealer_list") }
        // Sets showUsedCars to false so the dealer list is opened without that option.
        bundle.putBoolean("showUsedCars", false)
        findNavController().navigateSafely(R.id.dealersListFragment, bundle)
    }

    private fun onHowItWorksClick() {
        findNavController().navigateSafely(R.id.howItWorksFragment)
    }

    private fun onChatSupportClick() {
        context?.let { it.logAnalyticsEvent("chat_support",Bundle().apply { putString("trigger", "side_menu")  }) }
        // Both steps run only while the fragment is attached. When context is null, neither the
        // event nor the chat starts.
        context?.let { AppHelper.startLiveChat(it) }
    }

    private fun onFaqsClick() {
        findNavController().navigateSafely(R.id.faqsFragment)
    }

    private fun onAboutUsClick() {
        findNavController().navigateSafely(R.id.aboutUsFragment)
    }

    private fun onContactUsClick() {
        context?.let { it.logAnalyticsEvent("contact_us",Bundle().apply { putString("trigger", "side_menu")  }) }
        findNavController().navigateSafely(R.id.contactUsFragment)
    }

    private fun onChatListClick() {
        context?.let { it.logAnalyticsEvent("chat_list") }
        findNavController().navigateSafely(R.id.chatListFragment)
    }

    private fun onDealerJoinClick(bundle: Bundle) {
        context?.let { it.logAnalyticsEvent("dealer_join_us",Bundle().apply { putString("trigger", "side_menu")  }) }
        // Language id 2 maps to "ar" and any other id to "en". For example, id 1 gives "en", which
        // becomes the language segment of the registration page path passed as weburl.
        val lang = LocaleDirection.getLanguageId().let {
            if (it == 2) "ar" else "en"
        }
        bundle.putString(
            "weburl",
            "https://www.autoportal.example/$lang/dealer-register#registrationForm"
        )
        findNavController().navigateSafely(R.id.emptyWebFragment, bundle)
    }

    private fun onLoginClick() {
        // Opens login as a separate activity without waiting for a result. When the user comes
        // back, onResume reloads the stored login and refreshes the layout.
        requireActivity().startActivity(
            Intent(requireContext(), LoginActivity::class.java)
        )
    }

    private fun onProfileDetailsClick() {
        findNavController().navigateSafely(R.id.newProfileDetailsFragment)
    }

    private fun onFavoritesClick() {
        Bundle().apply { putString("trigger", "home_screen") }
        context?.let { it.logAnalyticsEvent("favourite_screen") }
        findNavController().navigateSafely(R.id.favoriteListFragment)
    }

    private fun onSaveSearchClick() {
        Bundle()
        context?.let { it.logAnalyticsEvent("save_search_screen") }
        findNavController().navigateSafely(R.id.saveSearchFragment)
    }

    private fun onSellCarClick() {
        // Stores the trigger in the shared AppHelper field first, so the logged event and anything
        // that later reads that field see the same value.
        AppHelper.sellCarTrigger = "side_menu"

        val logBundle = Bundle().apply { putString("trigger", AppHelper.sellCarTrigger) }
        context?.let { it.logAnalyticsEvent("sell_car_start",logBundle, true) }

        // The request code is matched by the 178 branch in onActivityResult.
        startActivityForResult(
            Intent(requireContext(), SellACarActivity::class.java),
            178
        )
    }

    // ─────────────────────────────────────────────────────────────────
    // LANGUAGE SELECTOR
    // ─────────────────────────────────────────────────────────────────

    private fun showLanguageSheet() {
        // A new sheet is built on every tap, so its ticks and colours always follow the current
        // language id.
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_change_language)

        val imgTikOne: ImageView? = dialog.findViewById(R.id.img_tik_one)
        val imgTikTwo: ImageView? = dialog.findViewById(R.id.img_tik_two)
        val tvEdit: TextView? = dialog.findViewById(R.id.tv_edit)
        val tvDelete: TextView? = dialog.findViewById(R.id.tv_delete)

        dialog.show()

        // Id 1 ticks the first row (tvEdit) and colours it easternBlue. Any other id ticks the
        // second row (tvDelete) instead. Views not found in the layout are skipped through the
        // safe calls.
        if (LocaleDirection.getLanguageId() == 1) {
            imgTikOne?.visibility = View.VISIBLE
            tvEdit?.setTextColor(ContextCompat.getColor(requireContext(), R.color.easternBlue))
            tvDelete?.setTextColor(ContextCompat.getColor(requireContext(), R.color.daintree))
            imgTikTwo?.visibility = View.INVISIBLE
        } else {
            imgTikOne?.visibility = View.INVISIBLE
            imgTikTwo?.visibility = View.VISIBLE
            tvDelete?.setTextColor(ContextCompat.getColor(requireContext(), R.color.easternBlue))
            tvEdit?.setTextColor(ContextCompat.getColor(requireContext(), R.color.daintree))
        }

        // tvEdit selects English (1) and tvDelete selects Arabic (2). Each also dismisses the
        // sheet.
        tvEdit?.setOnClickListener { onEnglishClick(dialog) }
        tvDelete?.setOnClickListener { onArabicClick(dialog) }

        dialog.findViewById<Button>(R.id.btn_cancel)
            ?.setOnClickListener { onDialogCancelClick(dialog) }
    }

    private fun onEnglishClick(dialog: BottomSheetDialog) {
        switchLanguage(1)
        dialog.dismiss()
    }

    private fun onArabicClick(dialog: BottomSheetDialog) {
        switchLanguage(2)
        dialog.dismiss()
    }

    private fun onDialogCancelClick(dialog: BottomSheetDialog) {
        dialog.dismiss()
    }

    // ─────────────────────────────────────────────────────────────────
    // SWITCH LANGUAGE
    // ─────────────────────────────────────────────────────────────────

    // language: 1 = English, 2 = Arabic
    private fun switchLanguage(language: Int) {
        // With no view, neither viewLifecycleOwner nor binding can be used, so the switch is
        // abandoned.
        if (view == null) return

        // Without a stored deviceId, no request is sent and the language stays unchanged.
        val deviceId: String = sessionManager?.getObject("deviceId", String::class.java)
            ?: return

        val requestModel = SwitchLanguageRequestModel(
            "123456", deviceId, language, 0, 0
        )

        // When logged out, the user fields keep the values given to the constructor.
        loginResponse?.let {
            requestModel.userID = it.userID
            requestModel.userTypeID = it.userTypeID
        }

        // Removes observers from earlier switches so that repeated taps do not stack handlers on
        // the same LiveData.
        viewModel.languageSwitchResult.removeObservers(viewLifecycleOwner)
        // LiveData hands its last stored value to a new observer once the owner is active. Because
        // the flag is still false at that moment, a stale result from an earlier switch is
        // ignored. The flag is set just before the request and cleared on the first delivery after
        // it.
        var awaitingResult = false
        viewModel.languageSwitchResult.observe(viewLifecycleOwner) { it: SwitchLanguageResponseModel ->
            if (!awaitingResult) return@observe
            awaitingResult = false
            it.aPIKey
            it.aPIMessage

            // The locale is applied first, then the label and flag are updated to match the chosen
            // id.
            LocaleManager.setLocale(
                requireContext(),
                Locale(if (language == 1) "en" else "ar")
            )
            if (language == 1) {
                binding.tvLanguageText.text = requireContext().getString(R.string.english_text)
                binding.ivLanguageFlag.setImageResource(R.drawable.ic_english_language_flag_24)

            } else {
                binding.tvLanguageText.text = requireContext().getString(R.string.arabic_text)
                binding.ivLanguageFlag.setImageResource(R.drawable.ic_arabic_language_flag_24)
            }

            // Reads the host activity's intent before finishing it. It then starts that same
            // intent with a slide animation, so the screen is rebuilt under the new locale.
            val intent = requireActivity().intent
            requireActivity().finish()
            startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    context,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                ).toBundle()
            )
        }

        // Shows the toast whenever the view model emits a session-refresh event while this view is
        // alive.
        viewModel.sessionRefreshEvent.observe(viewLifecycleOwner) { showToast() }

        awaitingResult = true
        viewModel.requestLanguageSwitch(requestModel)
    }

    // ─────────────────────────────────────────────────────────────────
    // LOGGED-IN / LOGGED-OUT STATE
    // ─────────────────────────────────────────────────────────────────

    private fun refreshLoggedInState() {
        // Logged out: hides the user row, chats, my car, favourites and saved search. It shows the
        // sign-in container and builds its clickable text.
        if (loginResponse == null) {
            binding.rrUser.visibility = View.GONE
            binding.vwFirstDivider1.visibility = View.GONE
            binding.vwItem1.visibility = View.GONE
            binding.vwItem2.visibility = View.GONE
            binding.llContainerItem.visibility = View.VISIBLE
            binding.tvMyCar.visibility = View.GONE
            binding.tvViewFavorites.visibility = View.GONE
            binding.tvSaveSearch.visibility = View.GONE
            setupSignInText(binding.tvSignInOrSignUp)
            binding.tvShowProfile.visibility = View.GONE
            binding.rlChats.visibility = View.GONE
            binding.vwItem11.visibility = View.GONE
        } else {
            // An unreadChatCount of 0 hides the badge but keeps its space (INVISIBLE). Any other
            // value is shown as the badge text.
            if (AppHelper.unreadChatCount == 0) {
                binding.tvChatBadge.visibility = View.INVISIBLE
            } else {
                binding.tvChatBadge.visibility = View.VISIBLE
                binding.tvChatBadge.text = AppHelper.unreadChatCount.toString()
            }
            // Logged in: shows the account rows and hides the sign-in container.
            binding.rlChats.visibility = View.VISIBLE
            binding.vwItem11.visibility = View.VISIBLE
            binding.vwItem1.visibility = View.VISIBLE
            binding.vwItem2.visibility = View.VISIBLE
            binding.rrUser.visibility = View.VISIBLE
            binding.vwFirstDivider1.visibility = View.VISIBLE
            binding.llContainerItem.visibility = View.GONE
            binding.tvMyCar.visibility = View.VISIBLE
            binding.tvViewFavorites.visibility = View.VISIBLE
            binding.tvSaveSearch.visibility = View.VISIBLE
            // Shows the stored user's full name in the header row.
            binding.tvUsername.text = loginResponse?.fullName
            binding.tvShowProfile.visibility = View.VISIBLE
        }
    }

    // ─────────────────────────────────────────────────────────────────
    // ACTIVITY RESULT
    // ─────────────────────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 178 comes from the sell-a-car activity. On RESULT_OK, the id extra defaults to 2,
        // and an id of 2 leads to no navigation. For example, an id of 57 opens the car details
        // screen with mycarid 57 and the returned email.
        when (requestCode) {
            178 ->
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    val carModelId: Int = data!!.getIntExtra("id", 2)
                    val email: String? = data.getStringExtra("email")
                    if (carModelId != 2) {
                        findNavController().navigateSafely(
                            R.id.getMyCarDetailseFragment,
                            bundleOf("mycarid" to carModelId, "email" to email)
                        )
                    }
                }
            // On RESULT_OK for code 999, repeats the sell tap, which runs onSellCarClick again.
            999 -> if (resultCode == AppCompatActivity.RESULT_OK) {
                binding.tvSellMyCar.performClick()
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────
    // HELPERS — SignIn/SignUp text
    // ─────────────────────────────────────────────────────────────────

    private fun setupSignInText(textView: TextView) {
        val signIn: String = requireContext().getString(R.string.login)
        val or: String = requireContext().getString(R.string.or_small)
        val signUp: String = requireContext().getString(R.string.sign_up)
        val signInOrSignUpText: String = resources.getString(R.string.sign_in_or_sign_up_text)

        // Offsets assume the text is sign-in, or-word and sign-up joined by single spaces. For
        // example, "Login" (5), "or" (2) and "Sign up" (7) give end1 5, start2 5+1+2+1 = 9 and
        // end2 9+7 = 16. Characters 9 to 15 are then exactly "Sign up".
        val end1: Int = signIn.length
        val start2: Int = end1 + 1 + or.length + 1
        val end2: Int = start2 + signUp.length

        val spannableString: SpannableString =
            SpannableString("$signIn $or $signUp $signInOrSignUpText")

        val clickableSpanSignIn: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = navigateToAuth(1)
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is applied only while the fragment has a context. The underline is
                // removed in the same step.
                context?.let {
                    ds.color = ContextCompat.getColor(it, R.color.riverBed)
                    ds.isUnderlineText = false
                }
            }
        }

        val clickableSpanSignUp: ClickableSpan = object : ClickableSpan() {
            // A value of 2 opens the sign-up activity through navigateToAuth.
            override fun onClick(widget: View) = navigateToAuth(2)
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.riverBed)
                ds.isUnderlineText = false
            }
        }

        setClickableSpan(spannableString, clickableSpanSignIn, 0, end1)
        setClickableSpan(spannableString, clickableSpanSignUp, start2, end2)

        textView.text = spannableString
        // Without LinkMovementMethod, taps on the TextView are not dispatched to the
        // ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()

        // Each string is paired with 1 and passed to the shared setClickableSpans extension after
        // the local spans are set.
        val signInOrSignUpSpans: Array<Pair<String, Int>> = arrayOf(
            Pair(requireContext().getString(R.string.login), 1),
            Pair(requireContext().getString(R.string.sign_up), 1)
        )
        setClickableSpans(textView, *signInOrSignUpSpans)
    }

    // 1 opens the login screen, anything else the sign-up screen
    private fun navigateToAuth(signInOrSignUp: Int) {
        val intent: Intent =
            if (signInOrSignUp == 1)
                Intent(requireContext(), LoginActivity::class.java)
            else
                Intent(requireContext(), SignUpActivity::class.java)
        startActivity(intent)
    }

    private fun setClickableSpan(
        spannableString: SpannableString,
        clickableSpan: ClickableSpan,
        start: Int,
        end: Int
    ) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary out of the span, so the
        // clickable range stays on the word.
        spannableString.setSpan(
            clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun updateLanguageLabel() {
        // Uses the same mapping as the language-switch result: id 1 shows English, and any other
        // id shows Arabic.
        if (LocaleDirection.getLanguageId() == 1) {
            binding.tvLanguageText.text = requireContext().getString(R.string.english_text)
            binding.ivLanguageFlag.setImageResource(R.drawable.ic_english_language_flag_24)

        } else {
            binding.tvLanguageText.text = requireContext().getString(R.string.arabic_text)
            binding.ivLanguageFlag.setImageResource(R.drawable.ic_arabic_language_flag_24)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy. A later read through binding then
        // throws instead of reaching stale views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // sessionManager is set in onViewCreated, which always runs before onResume. loginResponse
        // is reloaded from storage and becomes null when no stored login exists.
        loginResponse = sessionManager!!.getObject("userDataLogin", LoginResponseModel::class.java)
        refreshLoggedInState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen view and the side_menu event are logged once per fragment creation, before
        // super.onCreate. Context is already available because attachment happens before onCreate.
        AppHelper.logScreenView("side menu")
        context?.let { it.logAnalyticsEvent("side_menu") }
        super.onCreate(savedInstanceState)
    }

    companion object
}
