package com.prirevel.consumerapp.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that, once setShowingLine(n) is called, shows only its first n lines; a tap shows the
 * whole text and another tap folds it back to n lines.
 */
class ShowMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var showingLine = Int.MAX_VALUE
    private var expanded = false

    fun setShowingLine(lines: Int) {
        showingLine = lines
        expanded = false
        maxLines = lines
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else showingLine
        }
    }
}
