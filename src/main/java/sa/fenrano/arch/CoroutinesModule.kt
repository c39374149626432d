/*
 * Koin module that binds each Coroutines qualifier to a dispatcher: UI to Dispatchers.Main, IO to
 * Dispatchers.IO and CPU to Dispatchers.Default.
 */
package sa.fenrano.arch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coroutinesModule = module(createdAtStart = false) {
    single<CoroutineContext>(named(Coroutines.CONTEXT_UI)) { Dispatchers.Main }
    single<CoroutineContext>(named(Coroutines.CONTEXT_ASYNC_IO)) { Dispatchers.IO }
    single<CoroutineContext>(named(Coroutines.CONTEXT_ASYNC_CPU)) { Dispatchers.Default }
}
