/*
 * Exposes the account authenticator to the system. A bind with the authenticator action returns
 * the binder of one shared AccountAuthenticator, built on first use with this service as its
 * Context and the injected login use case. Any other action gets null. The instance sits in a
 * companion field so later binds reuse it. onDestroy clears it, so the next service instance
 * builds a fresh one with its own Context.
 */
package net.velsadex.i7app.ui.framework.account_manager

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.velsadex.i7app.ui.domain.usecases.UCClearUserData
import net.velsadex.i7app.ui.domain.usecases.UCLogin

@AndroidEntryPoint(Service::class)
class AuthenticatorService : Hilt_AuthenticatorService() {

    companion object {
        // NOTE: The AccountAuthenticator is shared as a single instance.
        @SuppressLint("StaticFieldLeak")
        private var sAccountAuthenticator: AccountAuthenticator? = null
    }

    @Inject
    lateinit var ucLogin: UCLogin

    @Inject
    lateinit var ucClearUserData: UCClearUserData

    override fun onBind(intent: Intent): IBinder? {
        var binder: IBinder? = null

        if (intent.action == android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT) {
            binder = getAuthenticator().iBinder
        }

        return binder
    }

    private fun getAuthenticator(): AccountAuthenticator {
        // Created on first bind and reused for later binds until this Service, its Context, is destroyed.
        return sAccountAuthenticator ?: AccountAuthenticator(this, ucLogin).also { sAccountAuthenticator = it }
    }

    override fun onDestroy() {
        sAccountAuthenticator = null
        super.onDestroy()
    }
}
