package ir.caldara.provider

import org.junit.Assert.assertEquals
import org.junit.Test

class GateTest : AppTest() {

    @Test
    fun withoutSessionTheGateOpensLogin() {
        launch()
        waitFor(R.id.tilMobile)
    }
}
