package com.lornelix.core.ui.login.screen

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lornelix.core.ui.layouts_tags.view.LayoutsTagsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** Job L2 from the app's start: RootActivity, the credentials screen, the stand-in VMS server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.shutdown()

    @Test
    fun logInWithEmailAndPasswordOpensTheLayouts() {
        app.start(Intent(ApplicationProvider.getApplicationContext(), RootActivity::class.java))
        app.type("edit_email", "plain@harborview.example")
        app.type("edit_password", "Plain-pass-1")
        app.click("btn_login")
        app.click("No thanks")
        assertTrue(app.server.log.containsAll(listOf("POST /g/aaa/authenticate", "POST /g/aaa/authorize")))
        assertEquals(LayoutsTagsActivity::class.java, app.activity.javaClass)
    }
}
