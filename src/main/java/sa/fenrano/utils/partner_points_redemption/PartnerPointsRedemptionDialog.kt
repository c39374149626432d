/*
 * Shows a partner's points redemption offer in a dialog and, once the user exchanges points,
 * replaces the offer with the returned code and a copy button. The fragment is a passive view: it
 * attaches itself to the injected presenter in onViewCreated, forwards button taps to it and
 * renders whatever the presenter calls back, then detaches in onDestroyView. The partner reaches
 * the fragment only through the arguments Bundle built by newInstance.
 */
package sa.fenrano.utils.partner_points_redemption

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import coil.load
import coil.transform.CircleCropTransformation

import org.koin.android.ext.android.inject

import sa.fenrano.R
import sa.fenrano.data.entities.Partner
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToast

/**
 * A [DialogFragment] showing a partner's points redemption offer and the resulting redemption code.
 */
class PartnerPointsRedemptionDialog : DialogFragment(), PartnerPointsRedemptionMvp.View {

    /**
     * Koin's inject() resolves the presenter lazily, on first access in onViewCreated.
     */
    private val presenter: PartnerPointsRedemptionMvp.Presenter by inject()

    /**
     * Read once from the arguments; requireNotNull throws if the dialog was built without
     * newInstance, so that fails fast on first use.
     */
    private val partner by lazy {
        requireNotNull(arguments?.getParcelable<Partner>(PARTNER_KEY))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it, so it has to run here, before the
        // dialog exists.
        setStyle(STYLE_NO_TITLE, R.style.NarrowAlertDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window lets the layout's own background replace the default dialog frame;
        // the null-safe calls skip this when no dialog is present.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.dialog_partner_points_redemption, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching has to come before onStart, because the presenter renders the partner through
        // the attached view.
        presenter.onAttachView(this)
        presenter.onStart(partner)
        // Each tap hands the same partner to the presenter, which starts a new redemption request.
        requireView().findViewById<TextView>(R.id.buttonExchange).setOnClickListener {
            presenter.onExchangePointsClicked(partner)
        }
    }

    override fun showData(partner: Partner) {
        requireView().findViewById<ImageView>(R.id.partnerImage).apply {
            load(partner.image) {
                transformations(CircleCropTransformation())
            }
        }
        requireView().findViewById<TextView>(R.id.offerDescription).text = partner.brandOffer
        requireView().findViewById<TextView>(R.id.brandDescription).text = partner.description
        requireView().findViewById<TextView>(R.id.pointsNumber).text =
            partner.loyaltyPoints.toString()

        requireView().findViewById<TextView>(R.id.terms).apply {
            // Each list item goes on its own line, e.g. ["A", "B"] becomes "A\r\nB"; a null list
            // sets null text, which a TextView shows as empty.
            text = partner.termsAndConditions?.joinToString("\r\n")
        }

        requireView().findViewById<TextView>(R.id.exchangeMethod).apply {
            text = partner.howItWorks?.joinToString("\r\n")
        }
    }

    override fun showResultCode(code: String) {
        // Hiding the offer group and showing the result group swaps the whole dialog content to
        // the code screen.
        requireView().findViewById<Group>(R.id.content).setGone()
        requireView().findViewById<Group>(R.id.resultCodeGroup).setVisible()
        requireView().findViewById<TextView>(R.id.discountCode).text = code
        // The listener captures this code, so copying always uses the latest result.
        requireView().findViewById<TextView>(R.id.buttonCopyToClipboard).setOnClickListener {
            presenter.onCopyCodeToClipboardClicked(code)
        }
    }

    override fun copyTextToClipboard(code: String) {
        // getSystemService may return null; the copy is then skipped, but the toast below still
        // appears.
        val clipboard =
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        val clip: ClipData = ClipData.newPlainText(
            getContext()?.getString(R.string.discount_code),
            code
        )
        clipboard?.setPrimaryClip(clip)
        showToast(getString(R.string.discount_code_copied_to_clipboard))
    }

    override fun showProgress() {
        // The presenter calls this before a redemption request and hideProgress once the request
        // finishes.
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible()
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress).setGone()
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching after the view is gone lets the presenter stop rendering into a fragment where
        // requireView() would throw.
        presenter.onDetachView()
    }

    companion object {

        private const val PARTNER_KEY = "partner_key"

        /**
         * This is the only way the partner gets into the arguments; a dialog built with the plain
         * constructor fails when partner is first read.
         */
        fun newInstance(partner: Partner): PartnerPointsRedemptionDialog {
            return PartnerPointsRedemptionDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(PARTNER_KEY, partner)
                }
            }
        }
    }

}
