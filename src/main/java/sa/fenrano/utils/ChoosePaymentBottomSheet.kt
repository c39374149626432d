/*
 * Shows a bottom sheet with four payment options, highlights the one passed in, and reports taps
 * to the parent fragment. newInstance puts a method key into the arguments bundle.
 * preSelectedPaymentMethod lazily maps that key back to a PaymentMethod. onViewCreated marks the
 * matching PaymentMethodView and wires every option's click to listener. onAttach sets listener by
 * casting parentFragment, so the sheet must be shown as a child of a fragment that implements
 * Listener.
 */
package sa.fenrano.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sa.fenrano.R
import sa.fenrano.data.entities.PaymentMethod

class ChoosePaymentBottomSheet : BottomSheetDialogFragment() {
    private lateinit var listener: Listener

    /**
     * Compares the stored key with each method's key; a null or unmatched key gives null, so no
     * option is marked.
     */
    private val preSelectedPaymentMethod by lazy {
        when (arguments?.get(PAYMENT_METHOD_KEY)) {
            PaymentMethod.CASH.key -> PaymentMethod.CASH
            PaymentMethod.MADA.key -> PaymentMethod.MADA
            PaymentMethod.STC.key -> PaymentMethod.STC
            PaymentMethod.TAMARA.key -> PaymentMethod.TAMARA
            else -> null
        }
    }

    interface Listener {
        fun onPaymentMethodSelected(method: PaymentMethod)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_choose_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preSelectedPaymentMethod?.let { preSelectedPaymentMethod ->
            when(preSelectedPaymentMethod){
                PaymentMethod.CASH -> view.findViewById<PaymentMethodView>(R.id.cashPay).markAsSelected()
                PaymentMethod.MADA -> view.findViewById<PaymentMethodView>(R.id.madaPay).markAsSelected()
                PaymentMethod.STC -> view.findViewById<PaymentMethodView>(R.id.stcPay).markAsSelected()
                PaymentMethod.TAMARA -> view.findViewById<PaymentMethodView>(R.id.tamaraPay).markAsSelected()
                else -> { /* Do Nothing */ }
            }
        }
        // Each tap only calls the listener with its method; the sheet neither dismisses itself nor
        // moves the selection mark here.
        view.findViewById<PaymentMethodView>(R.id.cashPay).setOnClickListener { listener.onPaymentMethodSelected(PaymentMethod.CASH) }
        view.findViewById<PaymentMethodView>(R.id.madaPay).setOnClickListener { listener.onPaymentMethodSelected(PaymentMethod.MADA) }
        view.findViewById<PaymentMethodView>(R.id.stcPay).setOnClickListener { listener.onPaymentMethodSelected(PaymentMethod.STC) }
        view.findViewById<PaymentMethodView>(R.id.tamaraPay).setOnClickListener { listener.onPaymentMethodSelected(PaymentMethod.TAMARA) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Runs on every attach, before onViewCreated, so listener is set before any click
            // handler can use it.
            listener = parentFragment as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException("${requireActivity()} must implement ChoosePaymentBottomSheet Listener")
        }
    }

    companion object {
        private const val PAYMENT_METHOD_KEY = "payment method"

        /**
         * The key is stored as given, null included, and is read back through
         * preSelectedPaymentMethod.
         */
        fun newInstance(preSelectedPaymentMethodKey: String?): ChoosePaymentBottomSheet {
            return ChoosePaymentBottomSheet().apply {
                arguments = bundleOf(PAYMENT_METHOD_KEY to preSelectedPaymentMethodKey)
            }
        }
    }
}
