/*
 * Shows a dialog where the user types or selects a number of loyalty points, sees what they are
 * worth and redeems them. The fragment is a passive view: it forwards every checkbox, button, text
 * and close event to the presenter and offers show and hide methods that the presenter calls back.
 * The presenter is attached in onViewCreated and detached in onDestroyView, so it follows the
 * view's lifetime.
 */
package sa.fenrano.utils.loyalty_points_estimation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlinx.android.synthetic.main.dialog_redeem_loyalty_points.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.utils.afterTextChanged
import sa.fenrano.utils.setInvisible
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToast

class LoyaltyPointsEstimationDialog : DialogFragment(), LoyaltyPointsEstimationMvp.View {

    companion object {

        private const val KEY_TOTAL_POINTS = "total points"

        /**
         * The total travels in the fragment arguments, so it is still there when the fragment is
         * recreated from saved state.
         */
        fun newInstance(totalPoints: Int) = LoyaltyPointsEstimationDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_TOTAL_POINTS, totalPoints)
            }
        }
    }

    /**
     * Null only when there is no arguments bundle. If the bundle lacks the key, getInt yields 0,
     * so only a missing bundle makes the presenter dismiss the dialog.
     */
    private val totalPoints: Int?
        get() = arguments?.getInt(KEY_TOTAL_POINTS)
    private val presenter: LoyaltyPointsEstimationMvp.Presenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NarrowAlertDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the inflated layout draw its own shape without
        // the default dialog frame behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_redeem_loyalty_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach must come before onStart, because onStart at once calls back into the view to
        // dismiss it or show the total.
        presenter.onAttachView(this)
        presenter.onStart(totalPoints)
        cbRedeemAllPoints.setOnSelectionChangedListener {
            presenter.onRedeemAllPointsChecked(it)
        }
        btnRedeemPoints.setClickListener {
            // Empty or non-numeric text becomes null, which the presenter ignores, so the tap does
            // nothing.
            presenter.onRedeemPointsClicked(pointsCountEditText.text?.toString()?.toIntOrNull())
        }
        pointsCountEditText.afterTextChanged {
            presenter.onPointsCountChanged(it?.toIntOrNull())
        }
        close.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }

    override fun showTotalPoints() {
        val title = getString(R.string.loyalty_points_conversion_popup_title)
        // Fills the title's "%@" placeholder with the total read from the arguments, not from the
        // presenter; with a total of 250 the placeholder becomes "250".
        pointsCount.text = title.replace("%@", "$totalPoints")
    }

    override fun showProgress() {
        progress.setVisible()
        // Both inputs stay disabled while an estimate request runs, until hideProgress enables
        // them again.
        cbRedeemAllPoints.isEnabled = false
        btnRedeemPoints.isEnabled = false
    }

    override fun hideProgress() {
        progress.setInvisible()
        cbRedeemAllPoints.isEnabled = true
        btnRedeemPoints.isEnabled = true
    }

    override fun showWorthAmount(amount: Double) {
        // The raw Double is shown unformatted, so 12.5 appears as "12.5" followed by the currency
        // string.
        worth.text = "$amount ${getString(R.string.general_currency)}"
        worth.setVisible()
    }

    override fun hideWorthAmount() {
        worth.setInvisible()
    }

    override fun setPointsCountToRedeem(pointsCount: Int?) {
        // A null count clears the field.
        pointsCountEditText.setText(pointsCount?.toString())
    }

    override fun showMessage(error: Int) {
        showToast(error)
    }

    override fun showMessage(error: String) {
        showToast(error)
    }

    override fun showRedeemProgress() {
        progressRedeem.setVisible()
    }

    override fun hideRedeemProgress() {
        progressRedeem.setInvisible()
    }

    /**
     * Finishes the whole hosting activity, not only this dialog. The contract's dismiss() is met
     * by the method inherited from DialogFragment.
     */
    override fun exit() {
        requireActivity().finish()
    }
}
