/*
 * Drives the signup screen. It validates the form, logs a registration event, signs up through the
 * user repository, then requests a login code and opens verification. Both network calls run in
 * coroutines from the base presenter, with progress shown around each. One yyyy/MM/dd formatter
 * both reads and writes the birthday text. The city code picked from the configs list is kept and
 * sent with signup.
 */
package sa.fenrano.screens.signup

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.isValidEmail
import sa.fenrano.utils.singleBottomSheet.SheetItem

private const val MALE = "male"

private const val FEMALE = "female"

class SignupPresenter(
    uiContext: CoroutineContext,
    val userRepository: UserRepository,
    private val configsRepository: ConfigsRepository,
    val fenranoAnalytics: FenranoAnalytics,
    val deepLinksDataManager: DeepLinksDataManager
) :
    BaseCoroutinePresenter<SignupMvp.View>(uiContext), SignupMvp.Presenter {

    /**
     * Set only by onCityPicked; stays null if no city is picked and is then sent to signup as
     * null.
     */
    var selectedCityCode: String? = null
    /**
     * Shared by the picker open and change paths so written dates parse back the same way.
     */
    private val defaultBirthdayFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
    override fun onSignupClicked(
        username: String?,
        name: String?,
        email: String?,
        birthDate: String?,
        isMale: Boolean?
    ) {
        // Checks stop at the first failure: null username exits, then blank name, then missing or
        // invalid email; birthDate and isMale are optional.
        if (username == null) {
            presenterView?.exit()
        } else if (name.isNullOrBlank()) {
            presenterView?.showError(R.string.signup_invalidName_error)
        } else if (email == null || !email.isValidEmail()) {
            presenterView?.showError(R.string.signup_invalidMail_error)
        } else {
            launch {

                // Logged before the signup call, with gender only when isMale is set.
                isMale?.let {
                    val gender = if (it) MALE else FEMALE
                    fenranoAnalytics.logEvent("Registered", mapOf("gender" to gender))
                } ?: run {
                    fenranoAnalytics.logEvent("Registered")
                }

                presenterView?.showProgress()
                val result =
                    userRepository.signup(
                        username,
                        name,
                        email,
                        birthDate,
                        isMale?.let { if (isMale) MALE else FEMALE },
                        selectedCityCode,
                        deepLinksDataManager.referralId
                    )
                when (result) {
                    is Result.Success, is Result.Empty -> {
                        sendVerificationCode(username)
                        return@launch
                    }

                    is Result.GenericError -> {
                        // A GenericError without a message shows nothing but still hides progress.
                        result.error?.let {
                            presenterView?.showError(it)
                        }
                    }

                    is Result.NetworkError -> {
                        presenterView?.showError(R.string.general_error)
                    }

                    else -> {
                    }
                }
                presenterView?.hideProgress()
            }
        }
    }

    /**
     * On success it opens verification and closes this screen, otherwise it shows the error;
     * progress is hidden in every case.
     */
    private fun sendVerificationCode(username: String) {
        presenterView?.showProgress()
        launch {
            val result = userRepository.login(username)
            when (result) {
                is Result.Success, is Result.Empty -> {
                    presenterView?.openVerification()
                    presenterView?.exit()
                }

                is Result.GenericError -> {
                    result.error?.let {
                        presenterView?.showError(it)
                    }
                }

                is Result.NetworkError -> {
                    presenterView?.showError(R.string.general_error)
                }

                else -> {}
            }
            presenterView?.hideProgress()
        }
    }

    override fun onBirthdayClicked(currentBirthday: String) {

        // Text not in yyyy/MM/dd form falls back to today's date.
        val date = try {
            defaultBirthdayFormat.parse(currentBirthday)
        } catch (e: Exception) {
            Date()
        }
        presenterView?.showBirthdayPicker(date)
    }

    override fun onBirthdayChanged(year: Int, month: Int, day: Int) {
        // Month is used as Calendar's zero-based value: year 1990, month 4, day 15 is written as
        // 1990/05/15.
        Calendar.getInstance().also {
            it.set(Calendar.YEAR, year)
            it.set(Calendar.MONTH, month)
            it.set(Calendar.DAY_OF_MONTH, day)
            presenterView?.setBirthday(defaultBirthdayFormat.format(it.time))
        }
    }

    override fun onCityClicked() {
        // Configs are fetched on every click. Missing enums or cities give an empty picker, and a
        // non-success result shows nothing.
        launch {
            val result = configsRepository.getConfigs()
            when (result) {
                is Result.Success -> {
                    presenterView?.showCityPicker(
                        result.value.enums?.cities?.map {
                            SheetItem(it.code, it.name)
                        } ?: emptyList()
                    )
                }

                else -> {}
            }
        }
    }

    override fun onCityPicked(item: SheetItem) {
        // The id is kept for signup, while only the name is shown.
        selectedCityCode = item.id
        presenterView?.setCity(item.name)
        presenterView?.dismissCityPicker()
    }
}
