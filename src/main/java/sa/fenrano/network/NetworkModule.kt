package sa.fenrano.network

import android.location.Geocoder
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sa.fenrano.BuildConfig

/**
 * The one Gson, OkHttp client and Retrofit instance that the caches and remotes share, plus the
 * Geocoder that turns a request's coordinates into its address.
 */
val networkModule = module {

    single { Gson() }
    single { AuthInterceptor(androidContext(), get()) }
    single {
        OkHttpClient.Builder()
            .addInterceptor(get<AuthInterceptor>())
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(BuildConfig.HOST)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }
    single { Geocoder(androidContext()) }
}
