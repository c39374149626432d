/*
 * Wraps a non-null list of Technician values, with no default.
 */
package sa.fenrano.data.entities

data class FavoritesResponse(val favorites: List<Technician>)
