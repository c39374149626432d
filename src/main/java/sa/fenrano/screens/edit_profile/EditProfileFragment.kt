/*
 * Acts as the passive view of the edit-profile MVP pair: it reads form widgets and forwards
 * clicks, picker results and toggles to the injected presenter, which calls back the View methods
 * here to fill fields, show dialogs, progress and errors. The presenter is attached in
 * onViewCreated and detached in onDestroyView, so its calls must fall between those two points,
 * while requireView() succeeds. Birthday and city go on round trips: the presenter asks for a
 * picker, the picker reports back here, the presenter receives the raw choice and then sets the
 * formatted text through setBirthday or setCity. Language changes end in setLocaleTo… followed by
 * restart().
 */
package sa.fenrano.screens.edit_profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ProgressBar

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

import java.util.Calendar
import java.util.Date

import org.koin.android.ext.android.inject

import sa.fenrano.R
import sa.fenrano.screens.splash.SplashActivity
import sa.fenrano.utils.FenranoButton
import sa.fenrano.utils.FenranoCheckBox
import sa.fenrano.utils.FenranoEditText
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.LocaleHelper
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setInvisible
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast
import sa.fenrano.utils.singleBottomSheet.SheetItem
import sa.fenrano.utils.singleBottomSheet.SingleSelectBottomSheet

class EditProfileFragment : Fragment(), EditProfileMvp.View, DatePickerDialog.OnDateSetListener,
        SingleSelectBottomSheet.Listener {

    companion object {
        fun newInstance(): EditProfileFragment {
            return EditProfileFragment()
        }
    }

    /**
     * Assigned only in showCityPicker; dismissCityPicker needs that call to have happened first,
     * or the lateinit access throws.
     */
    private lateinit var citiesSheet: SingleSelectBottomSheet

    private val presenter: EditProfileMvp.Presenter by inject()
    private val localeHelper: LocaleHelper by inject()

    /**
     * These getters look up the widget on every read, so they always return the current text and
     * throw if the view is gone.
     */
    private val nameInput: String
        get() = requireView().findViewById<FenranoEditText>(R.id.fullName).getText()

    private val emailInput: String
        get() = requireView().findViewById<FenranoEditText>(R.id.email).getText()

    private val birthDateInput: String
        get() = requireView().findViewById<FenranoEditText>(R.id.birthDate).getText()

    /**
     * Three states: true for male, false for female, null when neither box is checked; male is
     * tested first.
     */
    private val isMaleSelected: Boolean?
        get() = when {
            requireView().findViewById<FenranoCheckBox>(R.id.maleCb).isCheckBoxSelected -> true
            requireView().findViewById<FenranoCheckBox>(R.id.femaleCb).isCheckBoxSelected -> false
            else -> null
        }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_edit_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onDetachView in onDestroyView, so the presenter only talks to a live view.
        presenter.onAttachView(this)

        // The notifications field is display-only; the preference is changed through
        // notificationsSwitch.
        requireView().findViewById<FenranoEditText>(R.id.notifications).setIsEnabled(false)

        requireView().findViewById<FenranoButton>(R.id.saveButton).setClickListener {
            // All four values are read at click time, not when the view was created.
            presenter.onSaveClicked(nameInput, emailInput, birthDateInput, isMaleSelected)
        }

        requireView().findViewById<FenranoEditText>(R.id.birthDate).setClickListener {
            presenter.onBirthdayClicked(birthDateInput)
        }

        requireView().findViewById<FenranoEditText>(R.id.city).setClickListener {
            presenter.onCityClicked()
        }

        // Selecting one box unselects the other, but unselecting leaves the other as is, so
        // neither may end up checked, and isMaleSelected then yields null.
        requireView().findViewById<FenranoCheckBox>(R.id.maleCb).setOnSelectionChangedListener { selected ->
            if (selected) requireView().findViewById<FenranoCheckBox>(R.id.femaleCb).markAsUnSelected()
        }

        requireView().findViewById<FenranoCheckBox>(R.id.femaleCb).setOnSelectionChangedListener { selected ->
            if (selected) requireView().findViewById<FenranoCheckBox>(R.id.maleCb).markAsUnSelected()
        }

        requireView().findViewById<FenranoSquareButton>(R.id.btnBack).setOnClickListener {
            presenter.onBackPressed()
        }

        requireView().findViewById<FenranoEditText>(R.id.language).setClickListener {
            presenter.onChangeLanguageClicked()
        }

        requireView().findViewById<SwitchCompat>(R.id.notificationsSwitch).setOnCheckedChangeListener { _, checked ->
            presenter.onNotificationsPreferenceChanged(checked)
        }
    }

    override fun showProgress() {
        val progress = requireView().findViewById<ProgressBar>(R.id.progress)
        progress.setVisible()
        // Touch stays blocked until hideProgress calls enableTouch, so each showProgress needs a
        // matching hideProgress.
        disableTouch(this)
    }

    override fun hideProgress() {
        val progress = requireView().findViewById<ProgressBar>(R.id.progress)
        progress.setGone()
        enableTouch(this)
    }

    override fun showError(error: Int) {
        showSnackbarError(this, error)
    }

    override fun showError(error: String) {
        showSnackbarError(this, error)
    }

    override fun showBirthdayPicker(date: Date) {
        // Calendar.MONTH is zero-based (March is 2), which is the form DatePickerDialog expects;
        // onDateSet returns it in the same form.
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.time
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal[Calendar.DAY_OF_MONTH]
        val dialog = DatePickerDialog(requireContext(), R.style.birthdayPickerDialog, this, year, month, day)
        // The dialog is its own click listener, so the relabelled positive button still delivers
        // the chosen date to onDateSet.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.context.getString(R.string.general_ok), dialog)
        dialog.show()
    }

    /**
     * A null argument leaves its field untouched rather than clearing it; a null isMaleSelected
     * changes neither checkbox.
     */
    override fun setAccountDetails(name: String?, email: String?, birthDate: String?, city: String?, isMaleSelected: Boolean?) {
        name?.let {
            requireView().findViewById<FenranoEditText>(R.id.fullName).setText(it)
        }

        email?.let {
            requireView().findViewById<FenranoEditText>(R.id.email).setText(it)
        }

        birthDate?.let {
            requireView().findViewById<FenranoEditText>(R.id.birthDate).setText(it)
        }

        city?.let {
            requireView().findViewById<FenranoEditText>(R.id.city).setText(it)
        }

        isMaleSelected?.let {
            if (it) {
                requireView().findViewById<FenranoCheckBox>(R.id.maleCb).markAsSelected()
            } else {
                requireView().findViewById<FenranoCheckBox>(R.id.femaleCb).markAsSelected()
            }
        }
    }

    override fun setBirthday(selectedBirthday: String) {
        requireView().findViewById<FenranoEditText>(R.id.birthDate).setText(selectedBirthday)
    }

    override fun showCityPicker(cities: List<SheetItem>) {
        // A new sheet is built on each call and replaces the stored reference; the pick comes back
        // through onItemSelected.
        citiesSheet = SingleSelectBottomSheet.newInstance(getString(R.string.signup_cityTextField), cities)
        citiesSheet.show(childFragmentManager, "SingleSelectBottomSheet")
    }

    override fun setCity(selectedCity: String) {
        requireView().findViewById<FenranoEditText>(R.id.city).setText(selectedCity)
    }

    override fun dismissCityPicker() {
        citiesSheet.dismiss()
    }

    /**
     * The month is passed on still zero-based, e.g. 2 for March.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        presenter.onBirthdayChanged(year, month, day)
    }

    override fun onItemSelected(item: SheetItem) {
        presenter.onCityPicked(item)
    }

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        // The retry action is handed to the snackbar together with the true flag.
        showSnackbarError(this, error, true, retryAction)
    }

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(this, error, true, retryAction)
    }

    override fun showUpdateSuccess() {
        showToast(this, R.string.profile_updated_successfully)
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun showNotificationsProgress() {
        // The switch is hidden while the preference request runs, so it cannot be toggled again;
        // hideNotificationsProgress reverses both steps.
        val progress = requireView().findViewById<ProgressBar>(R.id.notificationsProgress)
        progress.setVisible()
        val switch = requireView().findViewById<SwitchCompat>(R.id.notificationsSwitch)
        switch.setInvisible()
    }

    override fun hideNotificationsProgress() {
        val progress = requireView().findViewById<ProgressBar>(R.id.notificationsProgress)
        progress.setGone()
        val switch = requireView().findViewById<SwitchCompat>(R.id.notificationsSwitch)
        switch.setVisible()
    }

    override fun showLanguageSelector() {
        val context = requireContext()
        val dialog = MaterialDialog(context)

        // Only the position within R.array.app_languages reaches the presenter, which then chooses
        // setLocaleToEnglish or setLocaleToArabic.
        dialog.listItems(R.array.app_languages, selection = { _, index, _ ->
            presenter.onLanguageSelected(index)
        })

        dialog.show()
    }

    override fun setLocaleToEnglish() {
        // Does nothing when the fragment has no context, i.e. when it is detached.
        context?.let { localeHelper.setLocale(it, LocaleHelper.englishLocale) }
    }

    override fun setLocaleToArabic() {
        context?.let { localeHelper.setLocale(it, LocaleHelper.arabicLocale) }
    }

    override fun restart() {
        val context = requireContext()
        SplashActivity.show(context)
        // The splash screen is started first; finishAffinity then closes this activity and those
        // below it in the task, so the app resumes from the splash screen.
        requireActivity().finishAffinity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching after super ends the presenter's access to the view; any later View call would
        // fail in requireView().
        presenter.onDetachView()
    }

}
