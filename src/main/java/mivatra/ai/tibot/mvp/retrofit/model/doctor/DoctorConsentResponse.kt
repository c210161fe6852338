/*
 * Reads the JSON key consentUrl into a property named data.
 */
package mivatra.ai.tibot.mvp.retrofit.model.doctor

import com.google.gson.annotations.SerializedName

data class DoctorConsentResponse(
    @SerializedName("consentUrl")
    val data: String? = null,
)
