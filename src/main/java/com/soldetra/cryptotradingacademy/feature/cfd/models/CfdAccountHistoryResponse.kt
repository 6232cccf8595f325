/*
 * Reply frame holding one CfdAccountHistoryPage of the account's transaction log.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

class CfdAccountHistoryResponse(
    override val commandType: Int,
    override val payload: CfdAccountHistoryPage
) : CfdResponse
