/*
 * Contract between the redemption dialog and its presenter: View methods are render calls the
 * presenter makes, and Presenter methods are lifecycle and click events the dialog forwards.
 */
package sa.fenrano.utils.partner_points_redemption

import sa.fenrano.data.entities.Partner

interface PartnerPointsRedemptionMvp {

    interface View {
        fun showData(partner: Partner)
        fun showResultCode(code: String)
        fun copyTextToClipboard(code: String)
        fun showProgress()
        fun hideProgress()
        fun showMessage(message: String)
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onStart(partner: Partner)
        fun onExchangePointsClicked(partner: Partner)
        fun onCopyCodeToClipboardClicked(code: String)
    }

}
