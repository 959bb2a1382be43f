/*
 * Checks sign-in by asking AccountManager for an auth token of the app's account type while
 * showing a full-page progress indicator, then shows the main navigation or opens the login
 * screen. onCreate sends the token request before setting content; the callback later picks the
 * route and clears showLoading, which Compose observes, so the UI recomposes once the request
 * finishes.
 */
package net.velsadex.i7app.ui.framework.ui

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.OperationCanceledException
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.framework.account_manager.PARAM_GOTO_LOGIN
import net.velsadex.i7app.ui.framework.navigation.MainNavigation
import net.velsadex.i7app.ui.framework.theme.AppTheme
import net.velsadex.i7app.ui.framework.ui.login.LoginActivity
import net.velsadex.i7app.ui.framework.utils.FullPageCenteredAppProgress

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Snapshot state that starts true, so only the spinner shows until the account check answers;
     * setting it to false recomposes into MainNavigation.
     */
    var showLoading by mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // check if signed in
        tryLogin()
        setContent {
            AppTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    if (showLoading) {
                        FullPageCenteredAppProgress()
                    } else {
                        // navigate to screens
                        MainNavigation()
                    }
                }
            }
        }
    }

    // check login
    private fun tryLogin() {
        // If no account of this type exists, AccountManager may run its add-account flow from this
        // activity. The result arrives asynchronously in GetAuthTokenCallback, on the main thread
        // because the handler is null.
        AccountManager.get(this@MainActivity).getAuthTokenByFeatures(
            getString(R.string.account_type),    // accountType
            getString(R.string.account_token_type),   // authTokenType
            null,        // requiredFeatures
            this@MainActivity,   // activity
            null,    // addAccountOptions
            null,  // authTokenOptions
            GetAuthTokenCallback(), // callback
            null // Handler
        )
    }

    private fun navigateToLoginActivity() {
        val setupIntent = Intent(this@MainActivity, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears this activity and the rest of its task, so pressing back
        // from login cannot return here.
        setupIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(setupIntent)
    }

    private inner class GetAuthTokenCallback : AccountManagerCallback<Bundle> {
        override fun run(result: AccountManagerFuture<Bundle>) {
            // show the login screen unless the result says otherwise, or when the request failed
            try {
                val bundle: Bundle = result.result
                // The missing-key default is true, so any bundle without this flag still leads to
                // login; only an explicit false keeps the user here.
                if (bundle.getBoolean(PARAM_GOTO_LOGIN, true)) { // display login screen
                    navigateToLoginActivity()
                }
            } catch (e: OperationCanceledException) {
                navigateToLoginActivity()
            } catch (e: Exception) {
                navigateToLoginActivity()
            }
            // Runs on every path, including after login was started.
            showLoading = false
        }
    }
}
