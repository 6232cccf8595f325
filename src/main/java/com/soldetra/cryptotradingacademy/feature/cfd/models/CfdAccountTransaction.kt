package com.soldetra.cryptotradingacademy.feature.cfd.models

/**
 * Payload of one account transaction; the class depends on its AccountTransactionType.
 */
interface CfdAccountTransaction
