package com.synonor.mytanita.ui.dialogs

import android.app.Activity
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.showKeyboard
import timber.log.Timber

/**
 * Presents a custom designed dialog depending on the passed parameters
 */
open class AlertViewDialog constructor(
    context: Activity,
    private @StringRes val titleResId: Int = 0,
    private @StringRes val messageResId: Int = 0,
    private @StringRes val positiveButtonResId: Int = R.string.ok,
    private @StringRes val negativeButtonResId: Int = R.string.cancel,
    private val showInputField: Boolean,
    private @ColorRes val textColor: Int = 0,
    // optional function that will handle the 'click' event for the positive option
    private val listenerYes: ((String) -> Unit)? = null,
    // optional function that will handle the 'click' event for the negative option
    private val listenerNo: (() -> Unit)? = null
) {

    /**
     * Assigned once in initView during init, so every public method below can use it without a
     * null check.
     */
    private lateinit var dialogView: LinearLayout
    private lateinit var alertDialog: AlertDialog

    init {

        // Runs from init, so the dialog and its view exist before any caller can reach show,
        // dismiss or the setters.
        initView(context)
    }

    /**
     * Initializes the view and sets it visible/gone, depending on the passed values
     */
    private fun initView(context: Activity) {

        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        // Inflated with a null parent because the builder attaches it, and the cast requires the
        // layout root to be a LinearLayout.
        dialogView = context.layoutInflater.inflate(R.layout.dialog_custom_view, null) as LinearLayout
        builder.setView(dialogView)

        dialogView.findViewById<AppCompatEditText>(R.id.ed_input_field).visibility = if (showInputField) View.VISIBLE else View.GONE
        if (showInputField) {

            // Posted so the keyboard is requested after the field is attached and laid out;
            // requesting it right away may not show it.
            dialogView.findViewById<AppCompatEditText>(R.id.ed_input_field).post { dialogView.findViewById<AppCompatEditText>(R.id.ed_input_field).showKeyboard() }
        }

        // The 'if' blocks bellow start handling all the other elements
        if (positiveButtonResId != 0) {

            dialogView.findViewById<AppCompatTextView>(R.id.tv_yes).setText(positiveButtonResId)
            dialogView.findViewById<AppCompatTextView>(R.id.tv_yes).visibility = View.VISIBLE
            dialogView.findViewById<AppCompatTextView>(R.id.tv_yes).setOnClickListener {

                // With the field hidden the text is normally empty rather than null, so the else
                // branch usually runs and listenerYes gets an empty string.
                if (dialogView.findViewById<AppCompatEditText>(R.id.ed_input_field).text == null) {

                    onPositiveOptionClicked()

                } else {

                    listenerYes?.invoke(dialogView.findViewById<AppCompatEditText>(R.id.ed_input_field).text.toString())
                    // The listener runs before dismissal, so it sees the field's text while the
                    // dialog is still up.
                    onPositiveOptionClicked()
                }
            }
        }

        // Passing 0 for a button id leaves that button unset and without a click handler.
        if (negativeButtonResId != 0) {

            dialogView.findViewById<AppCompatTextView>(R.id.tv_no).setText(negativeButtonResId)
            dialogView.findViewById<AppCompatTextView>(R.id.tv_no).visibility = View.VISIBLE
            dialogView.findViewById<AppCompatTextView>(R.id.tv_no).setOnClickListener {

                // The caller's callback runs first, then onNegativeOptionClicked, which subclasses
                // may override to skip dismissal.
                listenerNo?.invoke()
                onNegativeOptionClicked()
            }
        }

        if (messageResId != 0) {

            dialogView.findViewById<AppCompatTextView>(R.id.tv_message).visibility = View.VISIBLE
            dialogView.findViewById<AppCompatTextView>(R.id.tv_message).setText(messageResId)
        }

        if (titleResId != 0) {

            dialogView.findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.VISIBLE
            dialogView.findViewById<AppCompatTextView>(R.id.tv_title).setText(titleResId)
        }

        // A 0 colour means the layout's default colours are kept; otherwise the id is resolved
        // once and applied to the input and the message.
        if (textColor != 0) {

            val resolvedColor = ContextCompat.getColor(context, textColor)
            dialogView.findViewById<AppCompatEditText>(R.id.ed_input_field).setTextColor(resolvedColor)
            dialogView.findViewById<AppCompatTextView>(R.id.tv_message).setTextColor(resolvedColor)
            dialogView.findViewById<AppCompatTextView>(R.id.tv_message).setTextColor(resolvedColor)
        }

        // Created here but not shown; callers must call show.
        alertDialog = builder.create()
        alertDialog.setOnDismissListener { onDismissed() }
    }

    fun setInputFieldText(text: String) {

        if (!TextUtils.isEmpty(text)) {

            // Appended, not replaced, so calling this twice joins both strings; empty text is
            // ignored. Posted so it runs after the view's pending work.
            dialogView.post { dialogView.findViewById<AppCompatEditText>(R.id.ed_input_field).append(text) }
        }
    }

    fun setInputFieldAsNumberType() {

        dialogView.post {

            // Class number plus signed and decimal flags allows input such as -12.5.
            dialogView.findViewById<AppCompatEditText>(R.id.ed_input_field).inputType =
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
        }
    }

    // region - - - - - - Public Actions - - - - - -
    // Any direct actions we might require on the alertViewDialog instance can be added here ...

    /**
     * Allow the checking of the alertDialog showing status directly from the alertViewDialog instance
     */
    val isShowing
        get() = alertDialog.isShowing

    /**
     * Show the alertDialog
     */
    fun show() {

        alertDialog.show()
    }

    /**
     * Let the control of the cancellable option for the alertDialog directly on the alertViewDialog instance
     */
    fun setCancelable(cancelable: Boolean) {

        alertDialog.setCancelable(cancelable)
    }

    /**
     * Dismiss the alertDialog
     */
    fun dismiss() {

        alertDialog.dismiss()
    }
    // endregion - - - - - - Public Actions - - - - - -

    // region - - - - - - To be Overridden Methods - - - - - -
    // The methods bellow 'can' be overridden if we need/want
    /**
     * Handle actions required when the positive option is clicked
     */
    open fun onPositiveOptionClicked() {

        // Overriding classes can override this to have specific functionalities
        alertDialog.dismiss()
    }

    open fun onNegativeOptionClicked() {

        // Overriding classes can override this to have specific functionalities
        alertDialog.dismiss()
    }
    // endregion - - - - - - To be Overridden Methods - - - - - -

    private fun onDismissed() {

        Timber.e("onDismissed")
    }
}
