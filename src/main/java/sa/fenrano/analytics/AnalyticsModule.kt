/*
 * Sets up the analytics stack in Koin. Adjust, Firebase and Amplitude are each initialized once
 * and wrapped in logger objects, and provideFenranoAnalytics combines those loggers into one that
 * forwards every call. Adjust setup needs the lifecycle callbacks singleton, so Koin resolves that
 * first.
 */
package sa.fenrano.analytics

import android.app.Application
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import sa.fenrano.analytics.loggers.AdjustLog
import sa.fenrano.analytics.loggers.AmplitudeLog
import sa.fenrano.analytics.loggers.FirebaseLog

/**
 * Loggers are Koin singletons shared by every FenranoAnalytics, which is a factory and so rebuilt on
 * each injection.
 */
val analyticsModule = module {

    single { AnalyticsLifecycleCallbacks() }

    single {
        // provideAdjust starts the Adjust SDK and returns an AdjustLog, so this single supplies
        // the AdjustLog that later get() calls receive.
        provideAdjust(androidApplication(), get())
    }

    single {
        provideFirebaseAnalytics(androidContext())
    }

    single {
        // Receives the FirebaseAnalytics singleton defined just above.
        FirebaseLog(get())
    }

    single {
        provideAmplitude(androidContext(), androidApplication())
    }

    single {
        // Receives the AmplitudeClient built by provideAmplitude.
        AmplitudeLog(get())
    }

    factory {
        provideFenranoAnalytics(get(), get(), get())
    }
}

fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

fun provideAdjust(application: Application, analyticsLifecycleCallbacks: AnalyticsLifecycleCallbacks): AdjustLog {
    val config = AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", "production")
    config.setSendInBackground(true)
    // Adjust reads these settings when onCreate runs, so they must be set before that call.
    config.setLogLevel(LogLevel.VERBOSE)
    Adjust.onCreate(config)
    // Because the enclosing single runs only once, the callbacks are registered only once.
    application.registerActivityLifecycleCallbacks(analyticsLifecycleCallbacks)
    return AdjustLog()
}

/**
 * initialize and enableForegroundTracking both return the client, so this chain yields the
 * configured shared instance.
 */
fun provideAmplitude(context: Context, application: Application): AmplitudeClient =
        Amplitude.getInstance()
                .initialize(context, "YOUR_AMPLITUDE_API_KEY")
                .enableForegroundTracking(application)

fun provideFenranoAnalytics(adjustLog: AdjustLog, firebaseLog: FirebaseLog, amplitudeLog: AmplitudeLog): FenranoAnalytics =
        FenranoAnalytics.Builder()
                .addLogger(adjustLog)
                .addLogger(firebaseLog)
                .addLogger(amplitudeLog)
                .build()
