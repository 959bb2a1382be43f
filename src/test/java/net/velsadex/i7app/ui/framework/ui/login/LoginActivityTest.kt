/*
 * Tests LoginActivity on its own, launched by the compose rule inside AppTestEnv. logIn fills the
 * two text fields by order and presses the login button. Good credentials must finish the activity
 * and start MainActivity, leave one account with its password, a server-issued token in the
 * settings DataStore, and a user and sponsor the view model can read. Each invalid input shows its
 * own dialog without calling the server. A wrong password costs one server call and adds no
 * account.
 */
package net.velsadex.i7app.ui.framework.ui.login

import android.accounts.AccountManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.runBlocking
import net.velsadex.i7app.R
import net.velsadex.i7app.stubs.AppTestEnv
import net.velsadex.i7app.stubs.AppTestEnv.Companion.await
import net.velsadex.i7app.ui.domain.model.Company
import net.velsadex.i7app.ui.framework.datasources.DatastorePreferencesDataSource
import net.velsadex.i7app.ui.framework.ui.MainActivity
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = AppTestEnv.PHONE)
class LoginActivityTest {
    private val env = AppTestEnv()
    private val compose = createAndroidComposeRule<LoginActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(env).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * The first text field is taken as the email and the second as the password; replacing the
     * text keeps repeated calls from appending to earlier input.
     */
    private fun logIn(email: String, pass: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(email)
        fields[1].performTextReplacement(pass)
        compose.onNodeWithText(text(R.string.login_btn_login)).performClick()
    }

    private fun awaitDialog(id: Int) = compose.await { compose.onAllNodesWithText(text(id)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Accounts of the app's own type only, so the checks ignore any others.
     */
    private fun accounts() = AccountManager.get(compose.activity).getAccountsByType(text(R.string.account_type))

    @Test
    fun validCredentialsKeepTokenUserSponsorAndAccountThenOpenMain() {
        val activity = compose.activity
        // Taken before signing in, so the same view model can still be asked for the user and
        // sponsor after the activity finishes.
        val vm = ViewModelProvider(activity)[LoginViewModel::class.java]
        logIn("ana.garcia@norte.es", "obra2024")
        // Finishing is the sign that sign-in completed and MainActivity was started.
        compose.await { activity.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val account = accounts().single()
        assertEquals("ana.garcia@norte.es", account.name)
        assertEquals("obra2024", AccountManager.get(activity).getPassword(account))
        // The preferences file is decoded straight from disk with PreferencesSerializer; a
        // preferences DataStore named "settings" keeps its file at this path.
        val store = File(activity.filesDir, "datastore/settings.preferences_pb")
        val token = runBlocking { PreferencesSerializer.readFrom(store.source().buffer()) }[DatastorePreferencesDataSource.TOKEN]
        // The stored token must be one the server actually issued.
        assertTrue(token in env.server.issuedTokens)
        assertEquals("Ana García", runBlocking { vm.ucGetUser() }?.name)
        assertEquals(
            Company("0d6f2a0e-1c1b-4c53-9a5e-6b1f0a2c7e01", "Construcciones Norte", isSponsor = true),
            runBlocking { vm.ucGetSponsor() }
        )
    }

    @Test
    fun eachInputCheckShowsItsDialogWithoutCallingTheServer() {
        // Each triple is email, password and the expected message: empty email, email without a
        // domain, empty password, too short a password.
        listOf(
            Triple("", "obra2024", R.string.error_email_required),
            Triple("ana.garcia", "obra2024", R.string.error_invalid_email),
            Triple("ana.garcia@norte.es", "", R.string.error_pass_required),
            Triple("ana.garcia@norte.es", "obr", R.string.error_invalid_password),
        ).forEach { (email, pass, message) ->
            logIn(email, pass)
            awaitDialog(message)
            compose.onNodeWithText(text(R.string.dialog_btn_ok)).performClick()
            // Waiting for the dialog to close keeps the next awaitDialog from matching a dialog
            // left over from this round.
            compose.await { compose.onAllNodesWithText(text(message)).fetchSemanticsNodes().isEmpty() }
        }
        // No "login" entry means the server was never asked.
        assertNull(env.server.calls["login"])
    }

    @Test
    fun wrongPasswordShowsIncorrectLogin() {
        logIn("ana.garcia@norte.es", "obra2025")
        awaitDialog(R.string.error_incorrect_login)
        // Exactly one login call: the wrong password reached the server once and was refused.
        assertEquals(1, env.server.calls["login"]?.get())
        assertTrue(accounts().isEmpty())
    }
}
