/*
 * Defines the contract between the edit-profile screen and its presenter. The view offers
 * rendering, progress, error, locale and picker calls, and the presenter receives the user's input
 * events and answers through those calls.
 */
package sa.fenrano.screens.edit_profile

import java.util.Date
import sa.fenrano.utils.singleBottomSheet.SheetItem

interface EditProfileMvp {

  interface View {

    fun showLanguageSelector()
    fun setAccountDetails(
      name: String?,
      email: String?,
      birthDate: String?,
      city: String?,
      isMaleSelected: Boolean?
    )

    fun showProgress()
    fun hideProgress()
    fun showNotificationsProgress()
    fun hideNotificationsProgress()
    fun showError(error: Int)
    fun showError(error: String)
    fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)
    fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)
    fun showUpdateSuccess()

    fun setLocaleToArabic()
    fun setLocaleToEnglish()
    fun restart()

    fun exit()

    /**
     * The presenter supplies the date the picker opens on, and uses now when the current text
     * cannot be parsed.
     */
    fun showBirthdayPicker(date: Date)
    fun setBirthday(selectedBirthday: String)

    fun showCityPicker(cities: List<SheetItem>)
    fun dismissCityPicker()
    fun setCity(selectedCity: String)
  }

  interface Presenter : sa.fenrano.arch.Presenter<View> {

    fun onLanguageSelected(index: Int)

    fun onNotificationsPreferenceChanged(checked: Boolean)

    fun onChangeLanguageClicked()

    /**
     * All fields are nullable, and the presenter validates name and email before saving.
     */
    fun onSaveClicked(name: String?, email: String?, birthDate: String?, isMale: Boolean?)

    fun onBackPressed()

    fun onBirthdayClicked(currentBirthday: String)
    fun onBirthdayChanged(year: Int, month: Int, day: Int)

    fun onCityClicked()
    fun onCityPicked(item: SheetItem)
  }

}
