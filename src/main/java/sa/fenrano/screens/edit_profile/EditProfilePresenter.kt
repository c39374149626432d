/*
 * Drives the edit-profile screen with coroutines on the UI context. Attaching the view starts
 * loading cities and account details, and the details wait for the cities so the stored city code
 * can be shown by name. Edits stay in the view's fields, except the city code held in
 * selectedCityCode, and onSaveClicked gathers them into one UpdateProfileRequest. Repository
 * results become view calls, and retry actions re-run the same request.
 */
package sa.fenrano.screens.edit_profile

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.City
import sa.fenrano.data.entities.UpdateProfileRequest
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.LocaleHelper
import sa.fenrano.utils.isValidEmail
import sa.fenrano.utils.singleBottomSheet.SheetItem

class EditProfilePresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val configsRepository: ConfigsRepository,
    private val localeHelper: LocaleHelper,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<EditProfileMvp.View>(uiContext), EditProfileMvp.Presenter {

    /**
     * Set only when configs load successfully; otherwise it stays null, so the city label and
     * picker come out empty.
     */
    var cities: List<City>? = null
    private var citiesJob: Job? = null
    /**
     * Null until the user picks a city here, so a save without a pick sends no city code.
     */
    private var selectedCityCode: String? = null

    override fun onAttachView(presenterView: EditProfileMvp.View) {
        super.onAttachView(presenterView)
        // Cities are requested first because getAccountDetails joins this job before it looks up
        // the city name.
        citiesJob = getCities()
        getAccountDetails()
    }

    /**
     * Locale.ENGLISH keeps the output independent of the device language, e.g. 2000-01-15.
     */
    private val defaultBirthdayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    private fun getAccountDetails() {
        launch {
            // On retry the job has already completed, so join returns at once and cities are not
            // reloaded.
            citiesJob?.join()
            userRepository.getAccountDetails().collect { result ->
                when (result) {
                    is Result.Success -> {
                        // A missing birth date becomes an empty string rather than null.
                        val birthDay = result.value.birthDate?.let { defaultBirthdayFormat.format(it) }.orEmpty()
                        // Any gender other than exactly "male" or "female" leaves neither option
                        // selected.
                        val gender = if (result.value.gender == "male") true else if (result.value.gender == "female") false else null
                        presenterView?.setAccountDetails(
                            result.value.name,
                            result.value.email,
                            birthDay,
                            cities?.firstOrNull { it.code == result.value.city }?.name,
                            gender
                        )
                    }
                    is Result.GenericError -> result.error?.let { error ->
                        presenterView?.showErrorWithRetryAction(error) { getAccountDetails() }
                    }
                    is Result.Empty, is Result.NetworkError -> {
                        // A GenericError with a null error shows nothing. Empty and network
                        // failures share the generic message, and each retry starts a new
                        // collection.
                        presenterView?.showErrorWithRetryAction(R.string.general_error) {
                            getAccountDetails()
                        }
                    }
                }
            }
        }
    }

    override fun onSaveClicked(name: String?, email: String?, birthDate: String?, isMale: Boolean?) {
        when {
            // The checks run in order, so a blank name is reported even when the email is also
            // invalid.
            name.isNullOrBlank() -> presenterView?.showError(R.string.signup_invalidName_error)
            email == null || !email.isValidEmail() -> presenterView?.showError(R.string.signup_invalidMail_error)
            else -> launch {
                presenterView?.showProgress()
                val gender = isMale?.let {if (it) "male" else "female"}
                val request = UpdateProfileRequest(name,email,birthDate,gender,selectedCityCode)
                // Empty counts as success and closes the screen. A GenericError with a null error
                // only hides the progress.
                when (val result = userRepository.updateProfile(request)) {
                    is Result.Success, is Result.Empty -> {
                        presenterView?.showUpdateSuccess()
                        presenterView?.exit()
                    }
                    is Result.GenericError -> {
                        result.error?.let { presenterView?.showError(it) }
                    }
                    is Result.NetworkError -> presenterView?.showError(R.string.general_error)
                }
                // Runs after every branch, including success, where exit was already requested.
                presenterView?.hideProgress()
            }
        }
    }

    override fun onBirthdayClicked(currentBirthday: String) {
        // Unparseable text, such as the empty string shown for a missing birthday, makes the
        // picker open on today.
        val date = try {
            defaultBirthdayFormat.parse(currentBirthday)
        } catch (e: Exception) {
            Date()
        }
        presenterView?.showBirthdayPicker(date)
    }

    override fun onBirthdayChanged(year: Int, month: Int, day: Int) {
        // The month goes straight into Calendar.MONTH, which is zero-based: (2000, 0, 15) yields
        // "2000-01-15". The current time of day is set as well but dropped by the format.
        with(Calendar.getInstance()) {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
            presenterView?.setBirthday(defaultBirthdayFormat.format(time))
        }
    }

    override fun onCityClicked() {
        // Before cities load, or if loading failed, the picker opens with no items.
        val sheetItems = cities?.map { SheetItem(it.code, it.name) } ?: emptyList()
        presenterView?.showCityPicker(sheetItems)
    }

    override fun onCityPicked(item: SheetItem) {
        selectedCityCode = item.id
        presenterView?.setCity(item.name)
        presenterView?.dismissCityPicker()
    }

    override fun onNotificationsPreferenceChanged(checked: Boolean) {
        // Progress shows before the coroutine starts. A retry repeats the whole call with the same
        // value.
        presenterView?.showNotificationsProgress()
        launch {
            // Success and Empty need no message, so only failures reach the view.
            when (val result = userRepository.switchNotificationsPreference(checked)) {
                is Result.GenericError ->
                    result.error?.let { presenterView?.showErrorWithRetryAction(it) { onNotificationsPreferenceChanged(checked) } }
                is Result.NetworkError ->
                    presenterView?.showErrorWithRetryAction(R.string.general_error) { onNotificationsPreferenceChanged(checked) }
                else -> Unit
            }
            presenterView?.hideNotificationsProgress()
        }
    }

    override fun onChangeLanguageClicked() {
        presenterView?.showLanguageSelector()
    }

    // Index 0 selects Arabic, index 1 selects English; nothing happens if that language is already active.
    override fun onLanguageSelected(index: Int) {
        // Indexes other than 0 and 1 fall through with no effect.
        when (index) {
            0 -> {
                if (localeHelper.isRTL()) return
                // Config deletion runs in its own coroutine and is not awaited before restart.
                deleteConfigs()
                fenranoAnalytics.logEvent("change_language", mapOf("language" to "Ar"))
                presenterView?.setLocaleToArabic()
                presenterView?.restart()
            }
            1 -> {
                if (!localeHelper.isRTL()) return
                deleteConfigs()
                fenranoAnalytics.logEvent("change_language", mapOf("language" to "En"))
                presenterView?.setLocaleToEnglish()
                presenterView?.restart()
            }
        }
    }

    override fun onBackPressed() {
        presenterView?.exit()
    }

    private fun deleteConfigs() = launch {
        configsRepository.deleteCachedConfigs()
    }

    private fun getCities() = launch {
        // A non-Success result leaves cities unchanged. A null enums or city list sets it to null.
        configsRepository.getConfigs().let {
            if (it is Result.Success) {
                cities = it.value.enums?.cities
            }
        }
    }
}
