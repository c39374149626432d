package sa.fenrano.screens.signup

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.fragment_signup.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.screens.verification.VerificationActivity
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToastError
import sa.fenrano.utils.singleBottomSheet.SheetItem
import sa.fenrano.utils.singleBottomSheet.SingleSelectBottomSheet

/**
 * Collects the signup form and passes each user action to the presenter, which calls back to show
 * pickers, fill fields, toggle progress, show errors or move on to verification. The presenter is
 * attached in onViewCreated and detached in onDestroyView, so its view reference matches the
 * fragment's view lifetime. Two pickers, a date dialog and a city bottom sheet, report their
 * choices back through the listener interfaces this class implements.
 */
class SignupFragment : Fragment(), SignupMvp.View, DatePickerDialog.OnDateSetListener,
    SingleSelectBottomSheet.Listener {
    companion object {
        fun newInstance(): SignupFragment = SignupFragment()
    }

    private val presenter: SignupMvp.Presenter by inject()
    /**
     * Read from the host activity's intent the first time it is used. It is null if the extra was
     * never set.
     */
    private val username by lazy { requireActivity().intent.getStringExtra(USERNAME_KEY) }
    private lateinit var citiesSheet: SingleSelectBottomSheet

    private val nameInput: String
        get() = fullName.getText()
    private val emailInput: String
        get() = email.getText()
    private val birthDateInput: String
        get() = birthDate.getText()
    /**
     * Null when neither box is checked. The listeners below stop both from being checked at once.
     */
    private val isMaleSelected: Boolean?
        get() = when {
            maleCb.isCheckBoxSelected -> true
            femaleCb.isCheckBoxSelected -> false
            else -> null
        }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_signup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttachView(this)
        // The input getters run at click time, so the presenter receives the current field values.
        signupButton.setClickListener { presenter.onSignupClicked(username, nameInput, emailInput, birthDateInput, isMaleSelected) }
        birthDate.setClickListener { presenter.onBirthdayClicked(birthDateInput) }
        city.setClickListener { presenter.onCityClicked() }
        // Checking one box unchecks the other, but both can still be left unchecked.
        maleCb.setOnSelectionChangedListener { isSelected: Boolean ->
            if (isSelected) femaleCb.markAsUnSelected()
        }
        femaleCb.setOnSelectionChangedListener { isSelected: Boolean ->
            if (isSelected) maleCb.markAsUnSelected()
        }
        // Gives the registration label directly followed by the terms label, then a newline, the
        // privacy label and a trailing newline.
        terms.text = StringBuilder().apply {
            append(getString(R.string.signup_registerLabel))
            append(getString(R.string.signup_termsAndConditionsButton))
            append('\n')
            append(getString(R.string.signup_privacyPolicyButton))
            append('\n')
        }
    }

    override fun showCityPicker(cities: List<SheetItem>) {
        citiesSheet = SingleSelectBottomSheet.newInstance(getString(R.string.signup_cityTextField), cities)
        citiesSheet.show(childFragmentManager, "SingleSelectBottomSheet")
    }

    override fun setCity(selectedCity: String) {
        city.setText(selectedCity)
    }

    /**
     * Needs showCityPicker to have run first; otherwise the lateinit citiesSheet throws
     * UninitializedPropertyAccessException.
     */
    override fun dismissCityPicker() {
        citiesSheet.dismiss()
    }

    override fun showBirthdayPicker(date: Date) {
        // Calendar.MONTH is zero-based, so a January date opens the picker at month 0. onDateSet
        // gets the same zero-based month.
        Calendar.getInstance()
            .apply { timeInMillis = date.time }
            .run {
                DatePickerDialog(
                    requireContext(),
                    R.style.birthdayPickerDialog,
                    this@SignupFragment,
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DAY_OF_MONTH)
                ).also {
                    // Replaces the positive button text. The dialog is passed as its own click
                    // listener, so pressing the button still triggers onDateSet.
                    it.setButton(DialogInterface.BUTTON_POSITIVE, it.context.getString(R.string.general_ok), it)
                    it.show()
                }
            }
    }

    override fun setBirthday(selectedBirthday: String) {
        birthDate.setText(selectedBirthday)
    }

    override fun showProgress() {
        // Touch stays disabled while the progress indicator is shown, and hideProgress enables it
        // again only after hiding the indicator.
        disableTouch()
        progress.setVisible()
    }

    override fun hideProgress() {
        progress.setGone()
        enableTouch()
    }

    override fun showError(error: Int) {
        showToastError(error)
    }

    override fun showError(error: String) {
        showToastError(error)
    }

    override fun openVerification() {
        // If no username was passed in, nothing opens.
        username?.let {
            VerificationActivity.show(
                context = requireContext(),
                username = it
            )
        }
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        presenter.onBirthdayChanged(year, month, day)
    }

    override fun onItemSelected(item: SheetItem) {
        presenter.onCityPicked(item)
    }

    override fun exit() {
        // Finishes the host activity, which closes the whole screen and not just this fragment.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }
}
