package sa.fenrano.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import sa.fenrano.R

fun Fragment.showToast(@StringRes message: Int) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToastError(@StringRes error: Int) {
    Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
}

fun Fragment.showToastError(error: String) {
    Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
}

/**
 * Without a message the generic error is shown. With isRetry the snackbar stays until its retry
 * action is tapped, which runs retryAction.
 */
fun Fragment.showSnackbarError(
    error: String? = null,
    isRetry: Boolean = false,
    retryAction: (() -> Unit)? = null
) {
    val snackbar = Snackbar.make(
        requireView(),
        error ?: getString(R.string.general_error),
        if (isRetry) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
    )
    if (isRetry) {
        snackbar.setAction(R.string.general_retry) { retryAction?.invoke() }
    }
    snackbar.show()
}

fun Fragment.showSnackbarError(
    @StringRes error: Int,
    isRetry: Boolean = false,
    retryAction: (() -> Unit)? = null
) = showSnackbarError(getString(error), isRetry, retryAction)

/**
 * Blocks every touch on the host window until enableTouch.
 */
fun Fragment.disableTouch() {
    requireActivity().window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun Fragment.enableTouch() {
    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * Shows the fragment as the activity's whole content.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, fragment)
        .commit()
}

fun Context.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens this app's page in the store app, or the store web page when no store app is there.
 */
fun Fragment.openStore() {
    val packageName = requireContext().packageName
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        requireContext().openLink("https://play.google.com/store/apps/details?id=$packageName")
    }
}

fun Fragment.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
}

/**
 * Opens the dialer with the number filled in; the user places the call.
 */
fun Fragment.makeCall(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The same helpers called with their fragment, activity or context as the first argument, e.g.
 * showToast(this, R.string.x); the JVM names keep them apart from the extensions above.
 */
@JvmName("showToastOf")
fun showToast(fragment: Fragment, @StringRes message: Int) = fragment.showToast(message)

@JvmName("showSnackbarErrorOf")
fun showSnackbarError(fragment: Fragment, error: String, isRetry: Boolean = false, retryAction: (() -> Unit)? = null) =
    fragment.showSnackbarError(error, isRetry, retryAction)

@JvmName("showSnackbarErrorOf")
fun showSnackbarError(fragment: Fragment, @StringRes error: Int, isRetry: Boolean = false, retryAction: (() -> Unit)? = null) =
    fragment.showSnackbarError(error, isRetry, retryAction)

@JvmName("disableTouchOf")
fun disableTouch(fragment: Fragment) = fragment.disableTouch()

@JvmName("enableTouchOf")
fun enableTouch(fragment: Fragment) = fragment.enableTouch()

@JvmName("replaceFragmentOf")
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment) = activity.replaceFragment(fragment)

@JvmName("openLinkOf")
fun openLink(context: Context, url: String) = context.openLink(url)
