/*
 * Gson target for one schedule entry; only noteDate is readable outside.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ScheduleDay {
    @SerializedName("day")
    private val day = 0

    @SerializedName("noteDate")
    val noteDate: Long = 0
}
