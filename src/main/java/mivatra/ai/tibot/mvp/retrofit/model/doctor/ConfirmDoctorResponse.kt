/*
 * Response envelope with status, message and a data object read into the Data wrapper; keys
 * missing from the JSON stay null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.doctor

import com.google.gson.annotations.SerializedName

data class ConfirmDoctorResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
