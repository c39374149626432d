/*
 * Sets the contract for the request-services screen: the view renders the data and closes itself,
 * while the presenter handles the start and back events.
 */
package sa.fenrano.screens.request_services

import sa.fenrano.data.entities.Request
import sa.fenrano.utils.OptionGroupCostView

interface RequestServicesMvp {
    interface View {

        fun setData(optionGroups: List<OptionGroupCostView.ViewModel>, problemDetails: String?, attachments: List<String>?)

        fun exit()
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {

        fun onStart(request: Request)

        fun onBackClicked()
    }
}
