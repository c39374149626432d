/*
 * Adds content-type, client, token, connection and language headers to each request and checks the
 * reply; on 401 or 403 it toasts the server's error message on the main thread, deletes the stored
 * user and opens the splash screen, yet still returns the reply.
 */
package sa.fenrano.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sa.fenrano.data.entities.ErrorResponse
import sa.fenrano.data.user.UserRepository
import sa.fenrano.screens.splash.SplashActivity
import sa.fenrano.utils.LocaleHelper

class AuthInterceptor(private val context: Context,
                      private val localeHelper: LocaleHelper) : Interceptor, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, not passed in the constructor.
     */
    private val userRepository: UserRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        var token: String
        // With no stored token, an empty token header is sent rather than being left out.
        token = userRepository.getUserTokenAsync() ?: ""
        var newRequest: Request = chain.request().newBuilder().addHeader("Content-Type", "application/json").addHeader("X-User-Agent", "android-fenrano-3.14.0").addHeader("token", token).addHeader("Connection", "close").addHeader("Accept-Language", if (localeHelper.isRTL()){ LANGUAGE_HEADER_AR } else { LANGUAGE_HEADER_EN }).build()
        val response = chain.proceed(newRequest)
        // An unauthorized or forbidden reply ends the session
        if (response.code() == 401 || response.code() == 403) {
            val gson = Gson()
            val error = try {
                // peekBody reads a copy, so the caller can still read the body; error is null when
                // there is no body or the JSON cannot be parsed.
                gson.fromJson<ErrorResponse>(response.body()?.let { response.peekBody(Long.MAX_VALUE).string() }, ErrorResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            // Toasts need the main thread, while interceptors run on OkHttp's call thread.
            Handler(Looper.getMainLooper()).post {
                if (error != null) {
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG)
                        .show()
                }
            }
            forceLogout(context)
        }
        return response
    }
    private fun forceLogout(context: Context) {
        userRepository.deleteUserAsync()
        SplashActivity.show(context)
    }
}
