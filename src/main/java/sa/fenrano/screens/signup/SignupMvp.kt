/*
 * Defines the contract between the signup screen and its presenter. The view forwards signup,
 * birthday and city actions to the presenter, which answers through view callbacks: pickers,
 * progress, errors and navigation to verification.
 */
package sa.fenrano.screens.signup

import java.util.Date
import sa.fenrano.utils.singleBottomSheet.SheetItem

interface SignupMvp {
    interface View {
        /**
         * The Int overload takes string resource ids, as the presenter passes R.string values.
         */
        fun showError(error: Int)
        fun showError(error: String)

        fun showProgress()
        fun hideProgress()

        fun openVerification()

        fun exit()

        fun showBirthdayPicker(date: Date)
        fun setBirthday(selectedBirthday: String)

        fun showCityPicker(cities: List<SheetItem>)
        fun setCity(selectedCity: String)
        fun dismissCityPicker()
    }

    interface Presenter : sa.fenrano.arch.Presenter<SignupMvp.View> {
        fun onSignupClicked(
            username: String?,
            name: String?,
            email: String?,
            birthDate: String?,
            isMale: Boolean?
        )

        fun onBirthdayClicked(currentBirthday: String)
        fun onBirthdayChanged(year: Int, month: Int, day: Int)

        fun onCityClicked()
        fun onCityPicked(item: SheetItem)
    }
}
