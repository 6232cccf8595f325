/*
 * Gson target holding the list of ScheduleDay entries a Note refers to.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class Schedule {
    @SerializedName("days")
    val days: List<ScheduleDay>? = null
}
