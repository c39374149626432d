/*
 * Models an API call's outcome as a value, an empty body, an HTTP error or a network failure.
 */
package sa.fenrano.network

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class GenericError(val code: Int? = null, val error: String? = null) :
        Result<Nothing>()

    class Empty<out T> : Result<T>()
    object NetworkError : Result<Nothing>()
}
