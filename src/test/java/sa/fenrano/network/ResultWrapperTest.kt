/*
 * Checks that safeApiCall turns a JSON error message into GenericError with the status and
 * message, a non-JSON body into GenericError with a null message, a success into Success, and a
 * thrown IOException into NetworkError.
 */
package sa.fenrano.network

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ResultWrapperTest {

    private val wrapper = ResultWrapper()

    @Test
    fun mapsResponsesToResults() = runBlocking {
        val json = MediaType.get("application/json")
        assertEquals(Result.Success("ok"), wrapper.safeApiCall { Response.success("ok") })
        assertEquals(
            Result.GenericError(422, "Wrong code"),
            wrapper.safeApiCall<Unit> { Response.error(422, ResponseBody.create(json, """{"message":"Wrong code"}""")) }
        )
        assertEquals(
            Result.GenericError(500, null),
            wrapper.safeApiCall<Unit> { Response.error(500, ResponseBody.create(json, "<html/>")) }
        )
        assertEquals(Result.NetworkError, wrapper.safeApiCall<Unit> { throw IOException("offline") })
    }
}
