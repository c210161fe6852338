/*
 * Envelope that pairs status and message with a single PendingDoctorData object under the key
 * data, not a list.
 */
package mivatra.ai.tibot.mvp.retrofit.model.doctor

import com.google.gson.annotations.SerializedName

data class PendingDoctorInvitationResponse(
    @SerializedName("data")
    val data: PendingDoctorData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
