/*
 * Pairs a numeric command type with a WithdrawLimits payload, as a CfdResponse.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

class CfdMaxWithdrawResponse(
    @field:c_2("commandType")
    override val commandType: Int,
    @field:c_2("payload")
    override val payload: WithdrawLimits
) : CfdResponse
