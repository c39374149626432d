/*
 * Shows a dialog with no title and a transparent window, holding a close icon, a voucher text
 * field and a submit button, and passes the entered voucher to the caller through Listener. The
 * caller sets listener after newInstance. A submit with blank text does nothing; otherwise the
 * listener, if any, receives the text and the dialog closes.
 */
package sa.fenrano.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import sa.fenrano.R

class AddVoucherDialog : androidx.fragment.app.DialogFragment() {
    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NarrowAlertDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // With the window background transparent, only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_add_voucher, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }


        requireView().findViewById<FenranoButton>(R.id.btnSubmit).setClickListener {
            // Blank or missing text keeps the dialog open and the listener is not called.
            if (getVoucher().isNullOrBlank()) return@setClickListener
            listener?.onAddVoucherClicked(getVoucher())
            dismiss()
        }
    }
    private fun getVoucher() : String? {
        return requireView().findViewById<TextInputEditText>(R.id.voucherEditText)?.text?.toString()
    }
    companion object {
        fun newInstance(): AddVoucherDialog {
            return AddVoucherDialog()
        }
    }


    interface Listener {
        fun onAddVoucherClicked(voucher: String?)
    }
}
