/*
 * Koin factory gives a fresh presenter per lookup, using the UI-qualified context.
 */
package sa.fenrano.screens.favorites

import org.koin.core.qualifier.named
import org.koin.dsl.module

val favoritesModule = module {
    factory<FavoritesMvp.Presenter> { FavoritesPresenter(get(named("UI")), get()) }
}
