/*
 * Request body that pairs a list of care activity feedback items with a token.
 */
package mivatra.ai.tibot.mvp.retrofit.model.Kotlin

import com.google.gson.annotations.SerializedName

data class CarePlanFeedbackRequest(
    @SerializedName("carePlanFeedback")
    val carePlanFeedback: List<CarePlanFeedbackItem>? = null,
    @SerializedName("token")
    val token: String? = null,
)
