package com.soldetra.cryptotradingacademy.feature.cfd.data.exceptions

/**
 * Thrown by CfdResponseParser for a frame whose commandType it has no class for.
 */
class UnsupportedCfdCommandException(message: String) : Exception(message)
