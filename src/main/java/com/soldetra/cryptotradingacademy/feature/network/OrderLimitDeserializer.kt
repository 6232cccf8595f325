package com.soldetra.cryptotradingacademy.feature.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.soldetra.cryptotradingacademy.models.OrderLimit
import java.lang.reflect.Type

/**
 * Reads an OrderLimit from an object with the same member names; a missing flag reads as false,
 * a missing amount as zero.
 */
class OrderLimitDeserializer : JsonDeserializer<OrderLimit> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OrderLimit {
        val o = json.asJsonObject
        return OrderLimit(
            balance = o.decimal("balance"),
            isBuy = o.get("isBuy")?.takeUnless { it.isJsonNull }?.asBoolean ?: false,
            isSell = o.get("isSell")?.takeUnless { it.isJsonNull }?.asBoolean ?: false,
            minLotSize = o.decimal("minLotSize"),
            maxLotSize = o.decimal("maxLotSize"),
        )
    }
}
