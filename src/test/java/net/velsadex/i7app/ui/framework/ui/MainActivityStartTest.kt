/*
 * Robolectric tests of how MainActivity starts, depending on the stored account. With no account
 * it opens LoginActivity through the account authenticator; with an accepted password it goes to
 * home; with a refused one it opens login for that account. AppTestEnv wraps the Compose rule and
 * provides the server whose call counters the tests read. Started activities are collected from
 * the shadow application so they can be searched afterwards.
 */
package net.velsadex.i7app.ui.framework.ui

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import net.velsadex.i7app.R
import net.velsadex.i7app.stubs.AppTestEnv
import net.velsadex.i7app.stubs.AppTestEnv.Companion.await
import net.velsadex.i7app.ui.framework.I7App
import net.velsadex.i7app.ui.framework.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = AppTestEnv.PHONE)
class MainActivityStartTest {
    private val env = AppTestEnv()
    private val compose = createEmptyComposeRule()

    /**
     * env is the outer rule, so it is set up before the Compose rule and torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(env).around(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val started = mutableListOf<Intent>()

    private fun startedLogin(): Intent? {
        // nextStartedActivity removes each intent it returns, so every started intent is kept in
        // started and later calls still see earlier starts.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
        return started.lastOrNull { it.component?.className == LoginActivity::class.java.name }
    }

    /**
     * Home counts as shown once any node has the capture button's text; fetching the nodes does
     * not fail when none exist.
     */
    private fun homeShown() =
        compose.onAllNodesWithText(app.getString(R.string.home_capture_button)).fetchSemanticsNodes().isNotEmpty()

    private fun addAccount(password: String) = AccountManager.get(app)
        .addAccountExplicitly(Account("ana.garcia@norte.es", app.getString(R.string.account_type)), password, null)

    @Test
    fun firstStartWithoutAccountOpensLoginThenHome() {
        // Application start-up must already have run: the app class and its notification channel
        // exist before any activity starts.
        assertTrue(app is I7App)
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(app.getString(R.string.notif_channel_id)))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.await { startedLogin() != null }
            val login = startedLogin()!!
            // The response extra means login was reached through AccountManager, so LoginActivity
            // will not relaunch MainActivity itself.
            assertTrue(login.hasExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE))

            // the login answers the authenticator's request; the system then asks the authenticator for the token
            ActivityScenario.launch<LoginActivity>(login).use {
                // Fields in composition order: the account name first, then the password.
                val fields = compose.onAllNodes(hasSetTextAction())
                fields[0].performTextReplacement("ana.garcia@norte.es")
                fields[1].performTextReplacement("obra2024")
                compose.onNodeWithText(app.getString(R.string.login_btn_login)).performClick()
                compose.await { homeShown() }
            }
        }
        // Counts both the form's login and the authenticator's token fetch on the server's login
        // endpoint.
        assertEquals(2, env.server.calls["login"]?.get())
    }

    @Test
    fun accountTheServerAcceptsGoesStraightHome() {
        addAccount("obra2024")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.await { homeShown() }
            // Home was reached without any login intent being started.
            assertEquals(null, startedLogin())
        }
    }

    @Test
    fun accountTheServerRefusesOpensLoginForThatAccount() {
        addAccount("obra2023")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.await { startedLogin() != null }
            // Login opens for the stored account name rather than as a blank form.
            assertEquals("ana.garcia@norte.es", startedLogin()!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME))
        }
    }
}
