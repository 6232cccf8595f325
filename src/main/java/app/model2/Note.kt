/*
 * Gson target for a note's title, text and optional Schedule; noteDate is parsed but private.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class Note {

    @SerializedName("id")
    val id: String? = null


    @SerializedName("title")
    val title: String? = null

    @SerializedName("text")
    val text: String? = null

    @SerializedName("noteDate")
    private val noteDate: Long = 0

    @SerializedName("schedule")
    val schedule: Schedule? = null

}
