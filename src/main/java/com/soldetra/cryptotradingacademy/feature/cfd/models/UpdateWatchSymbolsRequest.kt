package com.soldetra.cryptotradingacademy.feature.cfd.models

import d6.c_2

/**
 * As a Set, repeated symbols collapse to one before the request is built.
 */
class UpdateWatchSymbolsRequest(
    @c_2("symbols") val symbolsSet: Set<String>,
)
