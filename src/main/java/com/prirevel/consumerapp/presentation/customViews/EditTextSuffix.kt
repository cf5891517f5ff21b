/*
 * Labelled input that inflates layout_edit_text_siffix, shows the titleAttrs text as its label and
 * attaches a ThousandsTextWatcher to the inner EditText. Tapping the container focuses the field
 * and asks for the soft keyboard; getText hands back the text passed through
 * ThousandsTextWatcher.stripGrouping rather than the raw contents.
 */
package com.prirevel.consumerapp.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ThousandsTextWatcher
import com.prirevel.consumerapp.R

class EditTextSuffix(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * lateinit; assigned in initViews during init, so every public method below can use it once
     * the view is constructed.
     */
    private lateinit var editText: EditText
    var mAttrs: AttributeSet?
    var mInflater: LayoutInflater
    var value: String

    init {
        mInflater = LayoutInflater.from(context)
        mAttrs = attrs
        value = ""
        initViews()
    }

    fun initViews() {
        val view = mInflater.inflate(R.layout.layout_edit_text_siffix, this, true)
        val leftTextView = view.findViewById<TextView>(R.id.text_hint)
        val llContainer = view.findViewById<LinearLayout>(R.id.ll_container)

        editText = view.findViewById<EditText>(R.id.edit_text)

        editText.addTextChangedListener(ThousandsTextWatcher(editText))

        // Clicks anywhere on the container, not only on the field, bring up input.
        llContainer.setOnClickListener {
            focusEditText()
        }

        val typedArray = context.theme.obtainStyledAttributes(mAttrs, R.styleable.titleAttrs, 0, 0)
        try {
            leftTextView.text = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
    }

    fun focusEditText() {

        editText.performClick()
        // Focus comes first because the keyboard is shown for the focused view.
        editText.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the input method
        // may decline it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun selectAllText() {
        editText.selectAll()
    }

    fun getText(): String {
        Log.e("TAG", "getText: ${editText.text}")
        return ThousandsTextWatcher.stripGrouping(editText.text.toString())
    }

    fun setErr(error: String?) {
        // A null error clears the message shown on the field.
        editText.error = error
    }

    fun setText(text: String) {
        // setText fires the attached ThousandsTextWatcher just as typed text does.
        editText.setText(text)
    }
}
