/*
 * Runs a suspending Retrofit call and turns its outcome into a Result rather than letting it
 * throw. A successful response becomes Success, or Empty when its body is null. An unsuccessful
 * response or an HttpException becomes GenericError, carrying the status code and the message
 * parsed from the JSON error body. Each private parser returns null on any parse failure, which
 * leaves the message null.
 */
package sa.fenrano.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import sa.fenrano.data.entities.ErrorResponse

class ResultWrapper {

    /**
     * Never throws except to pass on cancellation: failures become NetworkError or GenericError, and non-2xx responses keep their
     * status code.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Result<T> {
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx response with no body, such as a 204, maps to Empty instead of Success.
                if (body == null) Result.Empty() else Result.Success(body)
            } else {
                val error = response.errorBody()?.toErrorResponse()
                Result.GenericError(response.code(), error?.message)
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still reaches the caller, while
            // any other unknown throwable loses its code.
            when (throwable) {
                is CancellationException -> throw throwable
                is IOException -> Result.NetworkError
                is HttpException -> {
                    val code = throwable.code()
                    val error = throwable.toErrorResponse()
                    Result.GenericError(code, error?.message)
                }
                else -> Result.GenericError(null)
            }
        }
    }

    private fun ResponseBody.toErrorResponse(): ErrorResponse? {
        // The anonymous TypeToken subclass captures ErrorResponse's type for Gson.
        val type = object : TypeToken<ErrorResponse>() {}.type
        return try {
            // Reads the body as a character stream, so malformed JSON or a read failure gives
            // null.
            return Gson().fromJson<ErrorResponse>(this.charStream(), type)
        } catch (e: Exception) {
            null
        }
    }

    private fun HttpException.toErrorResponse(): ErrorResponse? {
        return try {
            val errorJsonString = this.response()?.errorBody()?.string()
            Gson().fromJson(errorJsonString, ErrorResponse::class.java)
        } catch (exception: Exception) {
            null
        }
    }
}
