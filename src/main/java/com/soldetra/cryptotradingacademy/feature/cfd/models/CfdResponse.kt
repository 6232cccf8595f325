package com.soldetra.cryptotradingacademy.feature.cfd.models

/**
 * A frame received from the trading socket: {"commandType": id, "requestId"?: text,
 * "payload": {...}}. CfdResponseParser picks the class from commandType.
 */
interface CfdResponse {
    val commandType: Int
    val payload: Any?
}
