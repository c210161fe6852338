/*
 * Wrapper whose only property has no SerializedName, so Gson reads it from a JSON key named any.
 */
package mivatra.ai.tibot.mvp.retrofit.model.doctor

data class Data(
    val any: Any? = null
)
