/*
 * Tournament data read from JSON by Gson under the names given, and Parcelable through
 * kotlinx.parcelize so it can pass between Android components.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.model2.TournamentStatus
import java.math.BigDecimal

/**
 * The JSON key participant maps to isParticipant, and startBalance is a BigDecimal, which keeps
 * decimal amounts exact.
 */
@Parcelize
class Tournament(
    @SerializedName("id") val id: String,
    @SerializedName("startDate") val startDate: Long,
    @SerializedName("endDate") val endDate: Long,
    @SerializedName("participationStatus") val participationStatus: TournamentStatus,
    @SerializedName("participantCount") val participantCount: Long,
    @SerializedName("participant") val isParticipant: Boolean,
    @SerializedName("startBalance") val startBalance: BigDecimal
) : Parcelable
