/*
 * Gson model of one care activity's on/off state, keyed by a category id and an activity id.
 */
package mivatra.ai.tibot.mvp.retrofit.model.Kotlin

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable and default to null; isOn and isOff are set independently of each
 * other.
 */
data class CarePlanFeedbackItem(
    @SerializedName("careActivityLabel")
    var careActivityLabel: String? = null,
    @SerializedName("careCategoryId")
    var careCategoryId: String? = null,
    @SerializedName("careActivityId")
    var careActivityId: String? = null,
    @SerializedName("isOn")
    var isOn: Boolean? = null,
    @SerializedName("isOff")
    var isOff: Boolean? = null,
)
