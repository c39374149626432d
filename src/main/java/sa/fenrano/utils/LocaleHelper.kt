/*
 * Stores the user's language and country in SharedPreferences and applies them to the JVM default
 * locale and to a Context's resources. Call onAttach when a context is attached to pick up the
 * saved choice. Call setLocale to save a new choice and get back a context that uses it.
 * maybeSetDefaultLocale sets Arabic only when nothing has been saved yet.
 */
package sa.fenrano.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.Locale

class LocaleHelper(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * The stored locale becomes the JVM default first, so the next line reads it back.
     */
    fun onAttach(context: Context): Context {
        Locale.setDefault(load())
        val locale = Locale.getDefault()
        return updateContextResources(context, locale)
    }

    fun setLocale(context: Context, locale: Locale): Context {
        persist(locale)
        Locale.setDefault(locale)
        return updateContextResources(context, locale)
    }

    /**
     * Either key being absent counts as a first launch, and in that case Arabic is saved and
     * applied.
     */
    fun maybeSetDefaultLocale(context: Context) {
        val language = sharedPreferences.getString(SELECTED_LANGUAGE, null)
        val country = sharedPreferences.getString(SELECTED_COUNTRY, null)

        if (language == null || country == null) {
            // Set default to Arabic only in first launch
            setLocale(context, arabicLocale)
        }
    }

    /**
     * Locale lowercases the language, so "AR" becomes "ar". Only exactly ar_SA counts as RTL,
     * which means ar_EG would return false.
     */
    fun isRTL(): Boolean = load() == arabicLocale

    companion object {

        private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
        private const val SELECTED_COUNTRY = "Locale.Helper.Selected.Country"

        val arabicLocale = Locale("AR", "SA")
        val englishLocale: Locale = Locale.ENGLISH
    }

    private fun persist(locale: Locale?) {
        if(locale == null) return
        sharedPreferences.edit().putString(SELECTED_LANGUAGE, locale.language).putString(SELECTED_COUNTRY, locale.country).apply()
    }

    /**
     * Each key falls back to the current default on its own. If only the language is stored, the
     * stored language is paired with the default country.
     */
    fun load(): Locale {
        val default = Locale.getDefault()
        val language = sharedPreferences.getString(SELECTED_LANGUAGE, default.language) ?: return default
        val country = sharedPreferences.getString(SELECTED_COUNTRY, default.country) ?: return default
        return Locale(language, country)
    }

    /**
     * An Application already in this locale is returned unchanged. Otherwise the resources'
     * configuration is changed, including layout direction from API 17. From API 24 a new context
     * is created, so callers must use the returned context.
     */
    private fun updateContextResources(context: Context, locale: Locale): Context {
        if (context.getCurrentLocale() == locale && context is Application) return context
        var ctx = context
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setCurrentLocale(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ctx = context.createConfigurationContext(configuration)
        } else {
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        return ctx
    }
}
