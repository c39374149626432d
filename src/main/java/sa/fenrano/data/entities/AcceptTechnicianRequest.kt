/*
 * Request body that accepts a technician for a request; Gson writes technicianId under the JSON
 * key "workerId".
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class AcceptTechnicianRequest(
    val requestId: String?,
    @SerializedName("workerId") val technicianId: String?
)
