package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.soldetra.cryptotradingacademy.models.Coin
import com.soldetra.cryptotradingacademy.models.Money
import java.math.BigDecimal

/**
 * Данные для представления экрана пополения счета.
 */
interface DepositModel {
    /**
     * Код отображаемый в валюте.
     */
    val fiatCode: String

    /**
     * Баланс брокера в валюте.
     */
    val brokerBalance: Money

    /**
     * Баланс счета в валюте.
     */
    val cfdBalance: Money

    /**
     * Максимальное доступное кол-во монет для торгов.
     */
    val maximumCoinAmount: Money

    /**
     * Монета.
     */
    val coin: Coin

    /**
     * Цена монеты.
     */
    val coinPrice: BigDecimal
}
