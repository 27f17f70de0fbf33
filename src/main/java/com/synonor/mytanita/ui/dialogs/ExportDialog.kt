package com.synonor.mytanita.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.synonor.mytanita.R

/**
 * In case the call presented the ExportDialog with the isCsvOnly boolean flag set to true
 * This dialog will have only the option to export the measurements as .csv
 */
private const val CSV_ONLY = "csv_only"

/**
 * This dialog is used to share the measurements/stats in different ways
 * It presents a custom overlay dialog with two different action buttons, as follows:
 * - export as PDF
 * - share .csv of measurements
 * The two buttons are optional, so we can choose to show only one of them if needed
 */
class ExportDialog : DialogFragment() {

    // region - - - - - - - - - - Interface - - - - - - - - - -
    /**
     * Interface to be implemented by the presenting fragment/activity
     * Will handle then the actions triggered by the different options available for the user
     */
    interface ExportAwareI {

        // Handles the action after the user clicks the 'Export as CSV' button
        fun onCsvDownloadClicked()
        // Handles the action after the user clicks the 'Export as PDF' button
        fun onPdfDownloadClicked()
    }
    // endregion - - - - - - - - - - Interface - - - - - - - - - -

    // region - - - - - - - - - - Life Cylce - - - - - - - - - -
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // STYLE_NO_TITLE drops the system title bar so the custom layout fills the dialog.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.export_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Assures that the options container wont 'show' immediately after the view is visible, so it clears the sight for the fade in action
        requireView().findViewById<LinearLayout>(R.id.optionsContainer).postDelayed({

            // Skips the update if the fragment was detached during the 100 ms delay, since
            // requireView would then throw.
            if (context != null) {

                requireView().findViewById<LinearLayout>(R.id.optionsContainer).visibility = View.VISIBLE
            }
        }, 100)

        // Clicking on any other part of the screen will make the dialog to dismiss
        view.setOnClickListener { dismiss() }

        // Shows the different options, depending on the 'isCsvOnly' flag, passed on the arguments of the dialog
        requireView().findViewById<LinearLayout>(R.id.exportPdf).visibility = if (isCsvOnly()) View.GONE else View.VISIBLE
        // Exactly one option is shown: CSV alone when the flag is true, otherwise PDF alone.
        requireView().findViewById<LinearLayout>(R.id.exportCsv).visibility = if (isCsvOnly()) View.VISIBLE else View.GONE

        // Handles the events for the actions of the CSV export
        requireView().findViewById<LinearLayout>(R.id.exportCsv).setOnClickListener {
            // Show the 'confirmation' alert for the CSV share
            // After the user confirms the action, trigger the action to call the presenting fragment/activity interface
            activity?.let { activity ->

                showAlertDialog(
                    context = activity,
                    messageResId = R.string.export_dialog_measurements_csv_mail_confirmation,
                    listenerYes = {

                        (activity as ExportAwareI).onCsvDownloadClicked()
                        dismissWithDelay()
                    })
            }
        }

        // Handles the events for the actions of the PDF export
        requireView().findViewById<LinearLayout>(R.id.exportPdf).setOnClickListener {
            // Show the 'confirmation' alert for the PDF download
            // After the user confirms the action, trigger the action to call the presenting fragment/activity interface
            activity?.let { activity ->

                showAlertDialog(
                    context = activity,
                    messageResId = R.string.export_dialog_measurement_download_confirmation,
                    listenerYes = {

                        (activity as ExportAwareI).onPdfDownloadClicked()
                        dismissWithDelay()
                    })
            }
        }
    }
    // endregion - - - - - - - - - - Life Cylce - - - - - - - - - -

    // region - - - - - - - - - - Private Actions - - - - - - - - - -
    // Displays a custom 'alertViewDialog', depending on the passed parameters
    // In this case, it is used to present a 'confirmation' alert before the chosen export is triggered
    private fun showAlertDialog(
        context: Activity,
        @StringRes messageResId: Int,
        listenerYes: ((String) -> Unit)? = null
    ) {

        // Only the message is set; the title and button labels keep the AlertViewDialog defaults
        // (OK and Cancel). The typed text is never used because the input field is hidden.
        AlertViewDialog(
            context = context,
            messageResId = messageResId,
            showInputField = false,
            listenerYes = listenerYes
        ).show()
    }

    // Handles the dismiss action with a slight delay
    // Will assures that the overlay menu still has enough time for the hiding animation
    internal fun dismissWithDelay() {

        // The delay runs on the CSV view, which still exists when hidden, so the 200 ms wait
        // happens in both modes. If the view is gone by then, requireView throws rather than
        // returning null.
        requireView().findViewById<LinearLayout>(R.id.exportCsv)?.postDelayed({ dismiss() }, 200)
    }

    // Access the flag passed on the arguments as a Bundle instance
    private fun isCsvOnly(): Boolean {

        // Missing arguments or a missing key both mean false, so a dialog made without newInstance
        // shows only the PDF option.
        return arguments?.getBoolean(CSV_ONLY, false) ?: false
    }
    // endregion - - - - - - - - - - Private Actions - - - - - - - - - -

    companion object {

        // Static method that returns an instance of a 'ExportDialog'
        // We expect this to be called when trying to show the dialog over an already presented fragment/activity
        fun newInstance(
            csvOnly: Boolean
        ): ExportDialog {

            // Stored in arguments, not a field, so the flag survives the fragment being recreated,
            // for example on rotation.
            val arguments = Bundle()
            arguments.putBoolean(CSV_ONLY, csvOnly)
            val exportDialog = ExportDialog()

            exportDialog.arguments = arguments

            return exportDialog
        }
    }
}
