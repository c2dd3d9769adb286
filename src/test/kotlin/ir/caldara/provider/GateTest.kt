/*
 * Each test sets or clears the session, launches, and waits for the view that marks the screen the
 * gate chose: login, picker, shell, create form or error.
 */
package ir.caldara.provider

import ir.caldara.provider.core.network.ErrorCodes
import ir.caldara.provider.stubs.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The gate routes the first screen as GateViewModel decides. */
class GateTest : AppTest() {

    @Test
    fun withoutSessionTheGateOpensLogin() {
        launch()
        waitFor(R.id.tilMobile)
    }

    @Test
    fun twoProvidersOpenThePickerUnlessOneIsRemembered() {
        signIn(OWNER)
        launch()
        waitFor(R.id.recycler)
        // Destroying the activity lets the next launch run the gate again with the changed
        // session.
        controller.pause().stop().destroy()

        // With provider 1 remembered the picker is skipped and the owner role comes back.
        session.providerId = 1L
        launch()
        waitFor(R.id.bottom_nav)
        assertEquals("owner", session.providerRole)
    }

    @Test
    fun oneProviderOpensHomeAndNoneOpensCreate() {
        signIn("09351112233")
        launch()
        waitFor(R.id.bottom_nav)
        assertEquals(2L, session.providerId)
        controller.pause().stop().destroy()

        signIn("09120000001")
        launch()
        waitFor(R.id.tilName)
    }

    @Test
    fun backendFailureShowsTheErrorAndRetryRecovers() {
        signIn(OWNER, providerId = 1L, role = "owner")
        // The port is kept so the new server listens where the app sends its requests; the session
        // is set again before Retry.
        val port = server.port
        server.stop()
        launch()
        waitFor(R.id.errorGroup)
        assertEquals(ErrorCodes.messageFor(ErrorCodes.NETWORK, null), text(R.id.tvError))

        server = StubServer().start(port)
        signIn(OWNER, providerId = 1L, role = "owner")
        click(R.id.btnRetry)
        waitFor(R.id.bottom_nav)
    }
}
