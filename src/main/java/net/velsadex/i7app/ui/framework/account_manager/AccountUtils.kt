package net.velsadex.i7app.ui.framework.account_manager

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import net.velsadex.i7app.R

object AccountUtils {

    /**
     * Retrieves the account with name [accountName] from the AccountManager for our custom account type
     */
    fun getAccount(context: Context?, accountName: String?): Account? {
        val accounts = AccountManager.get(context).getAccountsByType(context?.getString(R.string.account_type))

        // Names match ignoring case, and the first match wins; a null accountName matches no
        // account.
        return accounts.find { it.name.equals(accountName, true) }
    }
}

const val PARAM_USER_PASSWORD: String = "password"

/**
 * Result key that getAuthToken sets to false after a successful re-login.
 */
const val PARAM_GOTO_LOGIN: String = "gotoLogin"
