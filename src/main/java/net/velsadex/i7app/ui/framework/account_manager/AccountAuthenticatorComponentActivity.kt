package net.velsadex.i7app.ui.framework.account_manager

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Deprecation is suppressed for the getParcelableExtra overload used in onCreate.
 */
@Suppress("DEPRECATION")
open class AccountAuthenticatorComponentActivity: ComponentActivity() {

    private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    private var mResultBundle: Bundle? = null

    /**
     * Set the result that is to be sent as the result of the request that caused this
     * Activity to be launched. If result is null or this method is never called then
     * the request will be canceled.
     * @param result the result to send to the AccountAuthenticatorResponse
     */
    fun setAccountAuthenticatorResult(result: Bundle?) {
        mResultBundle = result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAccountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        // Tells AccountManager the request is still pending while the user interacts with this
        // screen.
        mAccountAuthenticatorResponse?.onRequestContinued()
    }

    override fun finish() {
        // Exactly one of onResult or onError is sent; clearing the field keeps a second finish()
        // call from answering again.
        mAccountAuthenticatorResponse?.also { response ->
            mResultBundle?.also {
                response.onResult(it)
            } ?: response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")

            mAccountAuthenticatorResponse = null
        }

        super.finish()
    }
}
