package app.coroutine

import app.di.ApplicationComponent
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.feature.network.RestException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/**
 * The REST client as the app's DI builds it (SwitchingProvider: Retrofit over the OkHttp client with
 * AuthInterceptor and ErrorInterceptor), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RestRoundTripTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private lateinit var component: ApplicationComponent

    @Before
    fun setUp() {
        StandInServer.start()
        val application = RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>
        // Every test gets the repository from this component, so it is wired as the app wires it.
        component = application.generatedComponent() as ApplicationComponent
    }

    @Test
    fun signUpConfirmSignInProfile() = runBlocking {
        val repository = component.remoteRepository.get()
        val preferences = component.preferencesContainer.get().getPreferences()
        // The anonymous account of the onboarding becomes the registered one.
        preferences.restToken = repository.createAnonymousUser()
        val email = "trader${System.nanoTime()}@example.com"

        assertTrue(repository.signUp(email, "secret1", "Ann"))
        val code = StandInServer.state.mailedCode(email)!!
        preferences.restToken = repository.register("Ann", email, "secret1", code)
        // Clearing the token makes the sign-in run without the registered session.
        preferences.restToken = null
        val token = repository.signIn(email, "secret1")
        preferences.restToken = token

        val profile = repository.getProfile()!!
        assertEquals(email, profile.email)
        assertEquals("Ann", profile.username)
        assertFalse(profile.isAnonymous)
        // Checks that the sign-in returned a non-empty token.
        assertNotEquals("", token)
    }

    @Test
    fun rejectedSignInThrowsTheServersError() = runBlocking {
        val repository = component.remoteRepository.get()
        try {
            // No such account exists, so the call must throw; reaching fail means it returned.
            repository.signIn("nobody@example.com", "wrong-password")
            fail("sign-in should be refused")
        } catch (e: RestException) {
            // The status and message are the server's error as carried by RestException.
            assertEquals(401, e.status)
            assertEquals("Invalid email or password", e.error)
        }
    }
}
