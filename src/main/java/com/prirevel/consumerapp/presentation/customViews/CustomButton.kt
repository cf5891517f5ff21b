/*
 * Compound row that inflates custom_button_layout into itself, fills the left label from the
 * titleAttrs text in XML and lets callers set the right label through setRightValue. The init
 * block stores the inflater and attributes before calling initViews, which needs both.
 */
package com.prirevel.consumerapp.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirevel.consumerapp.R

class CustomButton(context: Context,attrs: AttributeSet?): ConstraintLayout(context,attrs) {

    var mAttrs: AttributeSet?
    var mInflater: LayoutInflater
    /**
     * lateinit; set in initViews during init, before any caller can reach setRightValue.
     */
    private lateinit var rightTextView: TextView
    var value:String
    init {
        mInflater= LayoutInflater.from(context)
        mAttrs=attrs
        value=""
        initViews()
    }

    fun initViews()
    {
    val view=mInflater.inflate(R.layout.custom_button_layout,this,true)
    val leftTextView=view.findViewById<TextView>(R.id.textView_left)
    rightTextView=view.findViewById(R.id.textView_right)
    val typedArray=context.theme.obtainStyledAttributes(mAttrs, R.styleable.titleAttrs,0,0)
        try {
            // Index 0 is the first attribute listed in R.styleable.titleAttrs.
            leftTextView.text=typedArray.getString(0)
        }
        finally {
            // Recycling in finally returns the TypedArray even if reading the string throws.
            typedArray.recycle()
        }

    }
    fun setRightValue(mValue:String)
    {
        value=mValue
        rightTextView.text=value
    }
}
