/*
 * An empty ViewModel; it holds no state and offers no members.
 */
package com.soldetra.cryptotradingacademy.feature.deal.closed

import androidx.lifecycle.ViewModel

class ClosedDealViewModel: ViewModel() {
}
