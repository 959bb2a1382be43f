/*
 * Handles account-manager requests for this app's account. Adding an account returns an intent to
 * LoginActivity that carries the authenticator response, so the activity can report back to the
 * caller. A token request re-runs the login use case with the stored password and blocks until it
 * finishes. On success it returns the account name and type with PARAM_GOTO_LOGIN false; otherwise
 * it returns a login intent for that account. The other operations return null.
 */
package net.velsadex.i7app.ui.framework.account_manager

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.runBlocking
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.usecases.UCLogin
import net.velsadex.i7app.ui.framework.ui.login.LoginActivity

class AccountAuthenticator(
    private val mContext: Context,
    private val uCLogin: UCLogin
) : AbstractAccountAuthenticator(mContext) {

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        return Bundle().apply {
            val loginIntent = Intent(mContext, LoginActivity::class.java).apply {
                putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            }

            putParcelable(AccountManager.KEY_INTENT, loginIntent)
        }
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle): Bundle? = null

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle? = null

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        // The platform returns null here if no password was saved with the account.
        val userPassword = AccountManager.get(mContext).getPassword(account)

        /**
         * Authenticate the user using the saved password; this method stays
         * blocking until the login has completed, before returning any result.
         */

        var authSucceeded = false // NOTE: assume authentication has failed by default

        // getAuthToken must return its Bundle synchronously, so runBlocking holds the calling
        // thread until the suspending login completes.
        runBlocking {
            val loginRes = uCLogin(account.name, userPassword)
            // Only a Success whose data is exactly true counts. A Success with false or null data,
            // and both error states, fall through to the login screen.
            authSucceeded = when (loginRes) {
                is ResponseState.Success -> (loginRes.data == true)
                is ResponseState.Error, is ResponseState.ErrorRes -> false
            }
        }

        return if (authSucceeded) {
            // No KEY_AUTHTOKEN is put in this bundle; the caller gets only the account identity
            // and the flag.
            Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                putBoolean(PARAM_GOTO_LOGIN, false)
            }
        } else {
            val loginIntent = Intent(mContext, LoginActivity::class.java).apply {
                // Carrying the response lets the launched activity deliver its result to the
                // original AccountManager caller.
                putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
            }

            Bundle().apply {
                putParcelable(AccountManager.KEY_INTENT, loginIntent)
            }
        }
    }

    override fun getAuthTokenLabel(authTokenType: String): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle? = null

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<out String>
    ): Bundle? = null
}
