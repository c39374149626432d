/*
 * Registers the data layer with Koin as singletons, each created once when first requested. Each
 * feature binds its remote source behind an interface. Configs, users and ads also bind a cache.
 * Each repository is built from those and from a dependency qualified as "IO". Every get() is
 * resolved by type at creation time, so the order of declarations inside the module does not
 * matter.
 */
package sa.fenrano.data

import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sa.fenrano.data.ads.AdsCache
import sa.fenrano.data.ads.AdsCacheImpl
import sa.fenrano.data.ads.AdsRemote
import sa.fenrano.data.ads.AdsRemoteImpl
import sa.fenrano.data.ads.AdsRepository
import sa.fenrano.data.ads.AdsRepositoryImpl
import sa.fenrano.data.configs.ConfigsCache
import sa.fenrano.data.configs.ConfigsCacheImpl
import sa.fenrano.data.configs.ConfigsRemote
import sa.fenrano.data.configs.ConfigsRemoteImpl
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.configs.ConfigsRepositoryImpl
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.data.requests.RequestRemote
import sa.fenrano.data.requests.RequestRemoteImp
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.requests.RequestRepositoryImpl
import sa.fenrano.data.tickets.TicketsRemote
import sa.fenrano.data.tickets.TicketsRemoteImpl
import sa.fenrano.data.tickets.TicketsRepository
import sa.fenrano.data.tickets.TicketsRepositoryImpl
import sa.fenrano.data.user.UserCache
import sa.fenrano.data.user.UserCacheImpl
import sa.fenrano.data.user.UserRemote
import sa.fenrano.data.user.UserRemoteImpl
import sa.fenrano.data.user.UserRepository
import sa.fenrano.data.user.UserRepositoryImpl
import sa.fenrano.network.ResultWrapper
import sa.fenrano.utils.LocaleHelper

val dataModule = module {

    single { LocaleHelper(get()) }
    // Default SharedPreferences is built from androidContext(), so resolving it needs Koin to have
    // been started with an Android context, or Koin throws.
    single {
        PreferenceManager.getDefaultSharedPreferences(
            androidContext(),
        )
    }
    single { ResultWrapper() }

    //all deeplinks :
    single { DeepLinksDataManager() }

    //configs
    single<ConfigsCache> {
        ConfigsCacheImpl(get(), get())
    }
    single<ConfigsRemote> {
        ConfigsRemoteImpl(get(), get())
    }
    single<ConfigsRepository> {
        // named("IO") selects the qualified definition; a bare get() in that position would look
        // up the unqualified binding of the parameter type instead.
        ConfigsRepositoryImpl(get(named("IO")), get(), get())
    }

    //users
    single<UserCache> {
        UserCacheImpl(get(), get())
    }

    single<UserRemote> {
        UserRemoteImpl(get(), get())
    }

    single<UserRepository> { UserRepositoryImpl(get(named("IO")), get(), get()) }

    //requests
    single<RequestRemote> {
        RequestRemoteImp(get(), get())
    }

    single<RequestRepository> {
        RequestRepositoryImpl(get(named("IO")), get(),get())
    }

    //for ads
    single<AdsCache> {
        AdsCacheImpl(get(), get())
    }

    single<AdsRemote> {
        AdsRemoteImpl(get(), get())
    }

    single<AdsRepository> {
        AdsRepositoryImpl(get(named("IO")), get(), get())
    }

    //for tickets
    single<TicketsRemote> {
        TicketsRemoteImpl(get(), get())
    }
    single<TicketsRepository> {
        // Tickets register no cache, and this repository takes two arguments rather than three.
        TicketsRepositoryImpl(get(named("IO")), get())
    }

}
