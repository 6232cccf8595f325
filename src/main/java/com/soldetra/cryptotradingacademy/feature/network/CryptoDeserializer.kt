/*
 * Gson builds a Crypto from a server object through this deserializer; each member goes through
 * the two internal helpers below, which OrderLimitDeserializer also uses, and the nested coin is
 * handed back to the Gson context.
 */
package com.soldetra.cryptotradingacademy.feature.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.soldetra.cryptotradingacademy.models.Coin
import com.soldetra.cryptotradingacademy.models.Crypto
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Reads a Crypto from an object with the same member names; a missing or null number reads as
 * zero, a missing text as "".
 */
class CryptoDeserializer : JsonDeserializer<Crypto> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Crypto {
        // asJsonObject throws when the element is not an object, so a JSON array or null fails the
        // whole parse.
        val o = json.asJsonObject
        // rank, precision and updatedAt are read as BigDecimal and then narrowed, so 3.9 becomes 3
        // and a missing one becomes 0.
        return Crypto(
            id = o.text("id"),
            conversionCurrency = o.text("conversionCurrency"),
            marketCap = o.decimal("marketCap"),
            percentChange = o.decimal("percentChange"),
            price = o.decimal("price"),
            priceBtc = o.decimal("priceBtc"),
            ask = o.decimal("ask"),
            bid = o.decimal("bid"),
            askBtc = o.decimal("askBtc"),
            bidBtc = o.decimal("bidBtc"),
            rank = o.decimal("rank").toInt(),
            precision = o.decimal("precision").toInt(),
            updatedAt = o.decimal("updatedAt").toLong(),
            coin = context.deserialize(o.get("coin"), Coin::class.java),
        )
    }
}

internal fun JsonObject.text(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

/**
 * A number or a numeric string parses; other text throws NumberFormatException, which ends the
 * parse.
 */
internal fun JsonObject.decimal(name: String): BigDecimal =
    get(name)?.takeUnless { it.isJsonNull }?.asBigDecimal ?: BigDecimal.ZERO
