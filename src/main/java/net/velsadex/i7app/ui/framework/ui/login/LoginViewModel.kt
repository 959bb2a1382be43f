/*
 * Validates the entered email and password, runs the login use case in viewModelScope and, when it
 * reports success, registers an Android account and publishes a result Intent. Validation problems
 * and use-case errors are shown through the BaseViewModel dialog helpers. showLoading is called
 * only after every check passes, and the Success, Error and ErrorRes branches each hide it again.
 * Observers read loginResult, which stays null until a successful login sets it.
 */
package net.velsadex.i7app.ui.framework.ui.login

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.usecases.UCLogin
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel

@HiltViewModel
class LoginViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var ucLogin: UCLogin

    /**
     * Holds null until a successful login, then the Intent carrying the account name, account type
     * and password extras.
     */
    private val _loginResult = MutableStateFlow<Intent?>(null)
    val loginResult: StateFlow<Intent?> = _loginResult

    /**
     * The checks run in order and stop at the first failure, so an empty email with an empty
     * password shows only the email-required dialog.
     */
    fun onLoginButtonClicked(context: Context, email: String, pass: String) {
        if (TextUtils.isEmpty(email)) {
            showDialog(
                context.getString(R.string.error_title),
                context.getString(R.string.error_email_required)
            )
            return
        }
        // This only looks for an '@' anywhere in the text, so "a@" passes this check.
        if (!email.contains("@")) {
            showDialog(
                context.getString(R.string.error_title),
                context.getString(R.string.error_invalid_email)
            )
            return
        }
        if (TextUtils.isEmpty(pass)) {
            showDialog(
                context.getString(R.string.error_title),
                context.getString(R.string.error_pass_required)
            )
            return
        }
        // A 3-character password is rejected here and a 4-character one is accepted.
        if (pass.length < 4) {
            showDialog(
                context.getString(R.string.error_title),
                context.getString(R.string.error_invalid_password)
            )
            return
        }

        showLoading()

        viewModelScope.launch {
            val response = ucLogin.invoke(email, pass)
            when (response) {
                is ResponseState.Success -> {
                    hideLoading()
                    // Comparing with true means that both a false and a null value lead to the
                    // incorrect-login dialog.
                    if (response.data == true) {
                        val account = Account(email, context.getString(R.string.account_type))
                        val result = Intent().apply {
                            putExtra(AccountManager.KEY_ACCOUNT_NAME, email)
                            putExtra(AccountManager.KEY_ACCOUNT_TYPE, context.getString(R.string.account_type))
                            putExtra(AccountManager.KEY_PASSWORD, pass)
                        }
                        val am: AccountManager =
                            AccountManager.get(context.applicationContext)
                        // The account is added before loginResult is set, so anything reacting to
                        // the Intent runs after this call has been made.
                        am.addAccountExplicitly(account, pass, null)
                        _loginResult.value = result
                    } else {
                        showDialog(
                            context.getString(R.string.error_title),
                            context.getString(R.string.error_incorrect_login)
                        )
                    }
                }

                is ResponseState.Error -> {
                    hideLoading()
                    // An Error whose message is null or empty only hides the loading indicator and
                    // shows no dialog.
                    response.dialogMsg?.takeIf { it.isNotEmpty() }?.let {
                        showDialog(response.dialogTitle, it)
                    }
                }

                is ResponseState.ErrorRes -> {
                    hideLoading()
                    showDialogRes(response.errorRes)
                }

                else -> {}
            }
        }
    }
}
