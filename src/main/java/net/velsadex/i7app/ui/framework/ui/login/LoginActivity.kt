package net.velsadex.i7app.ui.framework.ui.login

import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dagger.hilt.android.AndroidEntryPoint
import net.velsadex.i7app.ui.framework.account_manager.AccountAuthenticatorComponentActivity
import net.velsadex.i7app.ui.framework.theme.AppTheme
import net.velsadex.i7app.ui.framework.ui.MainActivity
import net.velsadex.i7app.ui.framework.ui.base.BaseScreen

/**
 * Login form. It is opened either by AccountManager (the intent then carries
 * KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, which the base class answers on finish) or by MainActivity,
 * which cleared its own task first and so has to be started again after a successful login.
 */
@AndroidEntryPoint(AccountAuthenticatorComponentActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    private val vm: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val loginResult by vm.loginResult.collectAsState()
                // The flow stays null until the login succeeds, so only a non-null result ends
                // this screen.
                LaunchedEffect(loginResult) {
                    loginResult?.let { finishLogin(it) }
                }
                BaseScreen(vm) {
                    LoginScreen(vm)
                }
            }
        }
    }

    /**
     * [result] carries the account name, type and password; its extras are what the
     * authenticator request gets back, so AccountManager can go on to fetch a token for that
     * account.
     */
    private fun finishLogin(result: Intent) {
        setAccountAuthenticatorResult(result.extras)
        setResult(RESULT_OK, result)
        if (!intent.hasExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
