/*
 * Request body that sends the watched symbols under "symbols"; as a Set, it holds no duplicates.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

class UpdateWatchSymbolsRequest(
    @c_2("symbols") val symbolsSet: Set<String>,
)
