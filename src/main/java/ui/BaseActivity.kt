package ui

import androidx.appcompat.app.AppCompatActivity

/** Base of every activity of the app (through base.ToastActivity). */
open class BaseActivity : AppCompatActivity()
