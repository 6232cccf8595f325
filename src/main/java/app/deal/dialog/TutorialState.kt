package app.deal.dialog

/**
 * Steps of the new-deal tutorial (flow basic.3), in order.
 */
enum class TutorialState {
    SELECT_OTHER_SYMBOL,
    SET_LOT_COUNT,
    CHOOSE_LONG,
    CONFIRM_CHOOSE_LONG,
}
