package app.sign

/**
 * The two forms of the sign screen. It travels in the screen's intent under "EXTRA_STATE".
 */
enum class AuthTab {
    SING_IN,
    SIGN_UP,
}
