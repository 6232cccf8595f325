package com.soldetra.cryptotradingacademy.feature.lucky.spin.main

import app.spin.CategoryUiModel

/**
 * What the spin screen's carousel shows: the categories a spin can land on.
 */
typealias SpinState = List<CategoryUiModel>
