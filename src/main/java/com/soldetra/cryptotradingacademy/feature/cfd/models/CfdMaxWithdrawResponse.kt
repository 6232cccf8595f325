package com.soldetra.cryptotradingacademy.feature.cfd.models

import d6.c_2

/**
 * commandType overrides the CfdResponse member; neither field has a default.
 */
class CfdMaxWithdrawResponse(
    @field:c_2("commandType")
    override val commandType: Int,
    @field:c_2("payload")
    val payload: WithdrawLimits
) : CfdResponse
