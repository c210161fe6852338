/*
 * Describes one pending doctor by id, names, titles and email, plus whether the patient is
 * invited.
 */
package mivatra.ai.tibot.mvp.retrofit.model.doctor

import com.google.gson.annotations.SerializedName

/**
 * Every field is optional and defaults to null, so keys missing from the JSON stay null.
 */
data class PendingDoctorData(
    @SerializedName("doctorLastName")
    val doctorLastName: String? = null,
    @SerializedName("doctorEmail")
    val doctorEmail: String? = null,
    @SerializedName("doctorId")
    val doctorId: String? = null,
    @SerializedName("doctorFirstName")
    val doctorFirstName: String? = null,
    @SerializedName("isPatientInvited")
    val isPatientInvited: Boolean? = null,
    @SerializedName("doctorTitles")
    val doctorTitles: String? = null,
)
