package session

/**
 * Application-wide; the component injects it into every screen built on android/BaseActivity
 * (field sessionManager), which holds it but calls nothing on it.
 */
class SessionManager
