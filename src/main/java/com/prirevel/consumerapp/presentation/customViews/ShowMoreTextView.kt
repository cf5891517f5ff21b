package com.prirevel.consumerapp.presentation.customViews

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.prirevel.consumerapp.R

/**
 * A TextView that, after [setShowingLine], shows its text cut to that many lines ending in
 * " More"; a tap shows the whole text ending in " Less", and another tap collapses it again.
 */
class ShowMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var showingLine = 0
    private var fullText: CharSequence = ""
    private var expanded = false

    /** Collapses the current text to [lines] lines; 0 or less shows it all. */
    fun setShowingLine(lines: Int) {
        showingLine = lines
        fullText = text ?: ""
        expanded = false
        if (lines <= 0) {
            maxLines = Int.MAX_VALUE
            return
        }
        setOnClickListener {
            expanded = !expanded
            render()
        }
        render()
    }

    private fun render() {
        maxLines = Int.MAX_VALUE
        if (expanded) {
            text = withAction(fullText, context.getString(R.string.less_blue))
            return
        }
        text = fullText
        // The line breaks are known only once the full text is laid out.
        post {
            val textLayout = layout
            if (expanded || textLayout == null || lineCount <= showingLine) return@post
            val action = " " + context.getString(R.string.more_blue)
            val lineEnd = textLayout.getLineVisibleEnd(showingLine - 1)
            val keep = (lineEnd - action.length - 2).coerceIn(0, fullText.length)
            text = withAction(fullText.subSequence(0, keep), context.getString(R.string.more_blue))
            maxLines = showingLine
        }
    }

    private fun withAction(body: CharSequence, action: String): CharSequence {
        val builder = SpannableStringBuilder(body).append(' ')
        val start = builder.length
        builder.append(action)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.easternBlue)),
            start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}
