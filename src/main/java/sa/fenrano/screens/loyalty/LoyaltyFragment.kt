/*
 * Shows the customer's points, the redeemable point tiers and the partners, as the passive view of
 * LoyaltyMvp.Presenter: it forwards clicks and draws what the presenter pushes. The presenter is
 * attached in onViewCreated and detached in onDestroyView, matching the life of the binding.
 * Redeeming runs tier click, presenter, showConfirmation dialog, then onRedeemPointsConfirmed. A
 * partner click leads through the presenter to the partner redemption dialog.
 */
package sa.fenrano.screens.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Partner
import sa.fenrano.data.entities.RedeemPointsEstimation
import sa.fenrano.databinding.FragmentLoyaltyBinding
import sa.fenrano.utils.loyalty_points_estimation.LoyaltyPointsEstimationDialog
import sa.fenrano.utils.partnerView
import sa.fenrano.utils.partner_points_redemption.PartnerPointsRedemptionDialog
import sa.fenrano.utils.redeemLoyaltyPointsView
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class LoyaltyFragment : Fragment(), LoyaltyMvp.View {

    /**
     * Resolved from Koin on first use, which is the onAttachView call below.
     */
    private val presenter: LoyaltyMvp.Presenter by inject()

    /**
     * Set in onCreateView; any view method called before then throws, because the property is not
     * yet initialized.
     */
    private lateinit var binding: FragmentLoyaltyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoyaltyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching loads the points configs.
        presenter.onAttachView(this)
        binding.btnBack.setClickListener { presenter.onBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching comes after the views are torn down, so later presenter results are no longer
        // pushed to this view.
        presenter.onDetachView()
    }

    override fun showProgress() {
        binding.progress.setVisible()
    }

    override fun hideProgress() {
        binding.progress.setGone()
    }

    override fun showContent() {
        binding.content.setVisible()
    }

    override fun hideContent() {
        binding.content.setGone()
    }

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    /**
     * A null name or expiry date leaves that field empty.
     */
    override fun showUserPoints(points: Int, username: String?, expireDate: String?) {
        binding.pointsNumber.text = points.toString()
        binding.customerName.text = username
        binding.expiryDate.text = expireDate
    }

    override fun showPartnerDialog(partner: Partner) {
        PartnerPointsRedemptionDialog.newInstance(partner).show(childFragmentManager, "PartnerPointsRedemptionDialog")
    }

    override fun showRedeemPointsList(redeemPoints: List<RedeemPointsEstimation>) {
        // Each call rebuilds the whole list from the given tiers. Models are keyed by their
        // points, so Epoxy tells two tiers apart only if their points differ.
        binding.rvLoyaltyItems.withModels {
            redeemPoints.forEach { item ->
                redeemLoyaltyPointsView {
                    id(item.points)
                    pointsEstimation(item)
                    // The click hands back the estimation stored on the clicked model, so the
                    // presenter gets the tier that was shown.
                    clickListener { model, _, _, _ ->
                        presenter.onRedeemPointsClicked(model.pointsEstimation())
                    }
                }
            }
        }
    }

    override fun showConfirmation(pointsEstimation: RedeemPointsEstimation) {
        MaterialDialog(requireContext()).show {
            message(text = getString(R.string.loyalty_redeem_confirmation, pointsEstimation.points, pointsEstimation.worth))
            // Only the positive button reaches the presenter; the negative one just closes the
            // dialog.
            positiveButton(R.string.general_yes) {
                presenter.onRedeemPointsConfirmed(pointsEstimation)
            }
            negativeButton(R.string.general_no)
        }
    }

    override fun showPartners(partners: List<Partner>) {
        binding.rvPartners.withModels {
            partners.forEach { item ->
                partnerView {
                    // Partners are keyed by their code for Epoxy.
                    id(item.code)
                    partner(item)
                    clickListener { model, _, _, _ ->
                        presenter.onPartnerClicked(model.partner())
                    }
                }
            }
        }
    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment.
     */
    override fun showEstimationDialog(totalPoints: Int) {
        LoyaltyPointsEstimationDialog.newInstance(totalPoints).show(childFragmentManager, "LoyaltyPointsEstimationDialog")
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showMessage(message: Int) {
        showToast(message)
    }

    /**
     * Finishes the whole hosting activity rather than removing only this fragment.
     */
    override fun exit() {
        requireActivity().finish()
    }

    companion object {
        fun newInstance(): LoyaltyFragment {
            return LoyaltyFragment()
        }
    }
}
