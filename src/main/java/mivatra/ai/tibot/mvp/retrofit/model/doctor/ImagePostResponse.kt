/*
 * Response envelope where data is read as a plain string, alongside status and message.
 */
package mivatra.ai.tibot.mvp.retrofit.model.doctor

import com.google.gson.annotations.SerializedName

data class ImagePostResponse(
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
