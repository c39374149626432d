/*
 * Read and write the current locale on a Configuration, choosing the API that the running Android
 * version supports.
 */
package sa.fenrano.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

fun Context.getCurrentLocale(): Locale {
    return resources.configuration.getCurrentLocale()
}

fun Configuration.getCurrentLocale(): Locale {
    // From API 24 the first entry of the locale list is used.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        locales[0]
    } else {
        locale
    }
}

fun Configuration.setCurrentLocale(locale: Locale) {
    // Before API 17 the deprecated locale field is assigned directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        setLocale(locale)
    } else {
        this.locale = locale
    }
}
