/*
 * Holds the current user's tournament, the active tournament id and a remaining-time count, and
 * carries them between Android components as a Parcelable with value equality. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: presence flag, tournament, id, then time.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.main.models

import android.os.Parcel
import android.os.Parcelable
import com.soldetra.cryptotradingacademy.models.Tournament
import kotlinx.parcelize.parcelableCreator

class TournamentContent(
    /**
     * Tournament data for the current user
     */
    val currentMyTournament: Tournament?,
    /**
     * Currently active tournament id.
     */
    val currentActiveTournamentId: String?,
    /**
     * Time to end of current tournament
     */
    val timeToEnd: Long
) : Parcelable {

    override fun describeContents(): Int = 0


    /**
     * The written order is fixed: an Int flag, the tournament's own parcel data only when the flag
     * is 1, the id string, then the Long. The reader consumes them in exactly this order, so any
     * change must be made on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag marks whether a tournament follows
        if (currentMyTournament == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentMyTournament.writeToParcel(out, flags)
        }
        // A null id is written as is, and readString returns it as null.
        out.writeString(currentActiveTournamentId)
        out.writeLong(timeToEnd)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentContent) return false

        if (currentMyTournament != other.currentMyTournament) return false
        if (currentActiveTournamentId != other.currentActiveTournamentId) return false
        if (timeToEnd != other.timeToEnd) return false

        return true
    }

    /**
     * Combines the fields with the 31 multiplier, with null counting as 0, so equal objects hash
     * equally. For example, both nullable fields null and timeToEnd 0 give 0.
     */
    override fun hashCode(): Int {
        var result = currentMyTournament?.hashCode() ?: 0
        result = 31 * result + (currentActiveTournamentId?.hashCode() ?: 0)
        result = 31 * result + timeToEnd.hashCode()
        return result
    }

    override fun toString(): String {
        return "TournamentContent(" +
            "currentMyTournament=$currentMyTournament, currentActiveTournamentId=$currentActiveTournamentId, timeToEnd=$timeToEnd)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentContent> = object : Parcelable.Creator<TournamentContent> {
            override fun createFromParcel(parcel: Parcel): TournamentContent = TournamentContent(
                if (parcel.readInt() == 0) null else parcelableCreator<Tournament>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<TournamentContent?> = arrayOfNulls(size)
        }
    }
}
