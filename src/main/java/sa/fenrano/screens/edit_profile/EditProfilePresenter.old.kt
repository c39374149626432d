/*
 * Implements the edit-profile presenter on BasePresenter and fills the view synchronously from
 * repository properties when it attaches. Saving runs in a coroutine on scope with uiContext, and
 * failures arrive as exceptions: a RepositoryException shows its joined error text, and any other
 * exception shows a generic string resource. Language selection maps an index into
 * supportedLanguages, persists that locale and restarts the view. City picks write country and
 * city straight into the user repository.
 */
package sa.fenrano.screens.edit_profile

import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BasePresenter
import sa.fenrano.data.RepositoryException
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.utils.Constants
import sa.fenrano.utils.GenericStrings
import sa.fenrano.utils.LocaleHelper
import sa.fenrano.utils.singleBottomSheet.SheetItem
import sa.fenrano.utils.toDate
import sa.fenrano.utils.toDoubleDigits

private const val ARABIC_LANGUAGE_INDEX = 0
private const val ENGLISH_LANGUAGE_INDEX = 1
private const val MALE = "male"
private const val FEMALE = "female"

/**
 * Presenter responsible for user interaction on Edit Profile screen.
 */
class EditProfilePresenter(
  private val uiContext: CoroutineContext,
  private val userRepository: UserRepository,
  private val configsRepository: ConfigsRepository,
  private val localeHelper: LocaleHelper,
  private val analytics: FenranoAnalytics
) : BasePresenter<EditProfileMvp.View>(), EditProfileMvp.Presenter {

  /**
   * The order matters: index 0 is Arabic and index 1 is English, matching the constants above.
   */
  private val supportedLanguages = arrayOf(Constants.ARABIC_LOCALE, Constants.ENGLISH_LOCALE)

  override fun onLanguageSelected(index: Int) {
    // Choosing the active language closes the screen instead of restarting. Any other index must
    // lie within supportedLanguages, or the array access throws.
    val currentLanguageIndex = localeHelper.getCurrentLanguageIndex(supportedLanguages)
    if (currentLanguageIndex != index) {
      localeHelper.persist(supportedLanguages[index])
      when (index) {
        ARABIC_LANGUAGE_INDEX -> view?.setLocaleToArabic()
        ENGLISH_LANGUAGE_INDEX -> view?.setLocaleToEnglish()
      }
      view?.restart()
    } else {
      view?.exit()
    }
  }

  override fun onNotificationsPreferenceChanged(checked: Boolean) {
    // Toggling only changes the default analytics segment subscription; nothing goes to the user
    // repository.
    if (checked) {
      analytics.subscribeToDefaultSegment()
    } else {
      analytics.unSubscribeToDefaultSegment()
    }
  }

  override fun onChangeLanguageClicked() {
    view?.showLanguageSelector()
  }

  override fun onSaveClicked(name: String, email: String, birthDate: String, isMale: Boolean?) {
    val gender = when (isMale) {
      true -> MALE
      false -> FEMALE
      else -> null
    }
    view?.showProgress()
    // The finally block hides progress on success and on both error paths.
    scope.launch(uiContext) {
      try {
        userRepository.updateProfile(name, email, birthDate, gender)
        view?.showUpdateSuccess()
        view?.exit()
      } catch (e: RepositoryException) {
        val errorText = e.errorsToString()
        view?.showError(errorText)
      } catch (e: Exception) {
        view?.showError(GenericStrings.genericErrorResId)
      } finally {
        view?.hideProgress()
      }
    }
  }

  override fun onBackPressed() {
    view?.exit()
  }

  override fun onBirthdayClicked(currentBirthday: String) {
    view?.showBirthdayPicker(currentBirthday.toDate() ?: Date())
  }

  /**
   * Month and day are inserted as received, with no offset applied.
   */
  override fun onBirthdayChanged(year: Int, month: Int, day: Int) {
    "${year}-${month.toDoubleDigits()}-${day.toDoubleDigits()}".also {
      view?.setBirthday(it)
    }
  }

  override fun onCityClicked() {
    val cities = configsRepository.getCities()
    view?.showCityPicker(cities)
  }

  override fun onCityPicked(item: SheetItem) {
    view?.dismissCityPicker()
    view?.setCity(item.title)
    // If the country id is -1 the function returns here, so neither country nor city is updated.
    userRepository.country = configsRepository.getCountryId().takeIf { it != -1 } ?: return
    userRepository.city = configsRepository.updateCity(item.id)
  }

  override fun attachView(view: EditProfileMvp.View) {
    super.attachView(view)

    // Only indexes 0 and 1 set a locale; any other value leaves the view's locale untouched.
    val currentLanguageIndex: Int = localeHelper.getCurrentLanguageIndex(supportedLanguages)
    when (currentLanguageIndex) {
      ARABIC_LANGUAGE_INDEX -> view.setLocaleToArabic()
      ENGLISH_LANGUAGE_INDEX -> view.setLocaleToEnglish()
    }

    val gender = when (userRepository.gender) {
      MALE -> true
      FEMALE -> false
      else -> null
    }
    // The city comes from the configs default, shown as empty when there is none, and not from the
    // user's stored city.
    view.setAccountDetails(
      name = userRepository.name,
      email = userRepository.email,
      birthDate = userRepository.birthDate,
      city = configsRepository.getDefaultCity().orEmpty(),
      isMaleSelected = gender
    )

  }
}
