// Stand-in for the system's AccountManagerService side of AccountManager.getAuthTokenByFeatures, for the
// tests and the README's start: Robolectric's ShadowAccountManager keeps accounts and tokens but never binds an
// app's authenticator. This shadow (registered in robolectric.properties, everything else stays Robolectric's) finds
// the service the manifest declares for the account type, binds it, and runs addAccount (no account of the type) or
// getAuthToken (first account) through its IAccountAuthenticator binder, as the system does.
package net.velsadex.i7app.stubs

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.accounts.OperationCanceledException
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAccountManager
import org.xmlpull.v1.XmlPullParser

@Implements(AccountManager::class)
class ShadowAuthenticatorAccountManager : ShadowAccountManager() {
    @RealObject
    private lateinit var realManager: AccountManager

    @Implementation
    protected fun getAuthTokenByFeatures(
        accountType: String, authTokenType: String?, features: Array<String>?, activity: Activity?,
        addAccountOptions: Bundle?, getAuthTokenOptions: Bundle?, callback: AccountManagerCallback<Bundle>?, handler: Handler?
    ): AccountManagerFuture<Bundle> {
        val main = Handler(Looper.getMainLooper())
        val future = Future(callback, handler ?: main)
        val context = RuntimeEnvironment.getApplication()
        val authenticator = bind(context, accountType)
        if (authenticator == null) {
            future.finish(null, AuthenticatorException("no authenticator for $accountType"))
        } else {
            // Unlike the public AccountManager, which keeps only the accounts having all of
            // [features] and lets the user pick when several match, this stub ignores features and
            // takes the first account of the type, adding an account only when the type has none.
            Session(authenticator, accountType, authTokenType, features, activity, addAccountOptions, getAuthTokenOptions, future, main)
                .start(realManager.getAccountsByType(accountType).firstOrNull(), context.packageName)
        }
        return future
    }

    /** Binds the service declaring android.accounts.AccountAuthenticator for [accountType], as the system does. */
    private fun bind(context: Application, accountType: String): IAccountAuthenticator? {
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.packageName)
        val info = context.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA)
            .map { it.serviceInfo }.firstOrNull { declaredType(context, it) == accountType } ?: return null
        intent.setClassName(info.packageName, info.name)
        // the authenticator's binder only answers holders of ACCOUNT_MANAGER (the system); here the caller is in-process
        Shadows.shadowOf(context).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        val service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service::class.java), intent).create().get()
        return service.onBind(intent)?.let { IAccountAuthenticator.Stub.asInterface(it) }
    }

    private fun declaredType(context: Context, info: ServiceInfo): String? {
        val parser = info.loadXmlMetaData(context.packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME) ?: return null
        parser.use {
            while (it.next() != XmlPullParser.END_DOCUMENT) {
                if (it.eventType != XmlPullParser.START_TAG || it.name != AccountManager.AUTHENTICATOR_ATTRIBUTES_NAME) continue
                val res = it.getAttributeResourceValue(ANDROID_NS, "accountType", 0)
                return if (res != 0) context.getString(res) else it.getAttributeValue(ANDROID_NS, "accountType")
            }
        }
        return null
    }

    /** One request: the response the authenticator (or the activity its KEY_INTENT opens) answers. */
    private class Session(
        val authenticator: IAccountAuthenticator, val accountType: String, val authTokenType: String?,
        val features: Array<String>?, val activity: Activity?, val addOptions: Bundle?, val tokenOptions: Bundle?,
        val future: Future, val main: Handler
    ) : IAccountAuthenticatorResponse.Stub() {
        private var adding = false
        private var packageName = ""

        fun start(account: Account?, callerPackage: String) {
            packageName = callerPackage
            if (account != null) return getToken(account)
            adding = true
            call { authenticator.addAccount(this, accountType, authTokenType, features, callerOptions(addOptions)) }
        }

        private fun getToken(account: Account) {
            adding = false
            call { authenticator.getAuthToken(this, account, authTokenType, callerOptions(tokenOptions)) }
        }

        private fun callerOptions(options: Bundle?) = Bundle(options ?: Bundle()).apply {
            putString(AccountManager.KEY_ANDROID_PACKAGE_NAME, packageName)
        }

        // The authenticator may block (getAuthToken logs in over the network): binder calls run off the main thread.
        private fun call(block: () -> Unit) = thread(name = "authenticator-call") {
            try {
                block()
            } catch (e: Exception) {
                onError(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, e.toString())
            }
        }

        override fun onResult(result: Bundle?) {
            main.post { handle(result) }
        }

        override fun onRequestContinued() {}

        override fun onError(errorCode: Int, errorMessage: String?) {
            main.post { future.finish(null, toException(errorCode, errorMessage)) }
        }

        private fun handle(result: Bundle?) {
            val intent = result?.getParcelable(AccountManager.KEY_INTENT, Intent::class.java)
            when {
                result == null -> future.finish(null, AuthenticatorException("no result"))
                result.containsKey(AccountManager.KEY_ERROR_CODE) ->
                    onError(result.getInt(AccountManager.KEY_ERROR_CODE), result.getString(AccountManager.KEY_ERROR_MESSAGE))
                // the request stays open until the started activity answers through the response in the intent
                intent != null && activity != null -> activity.startActivity(intent)
                intent == null && adding -> {
                    val name = result.getString(AccountManager.KEY_ACCOUNT_NAME)
                    val type = result.getString(AccountManager.KEY_ACCOUNT_TYPE)
                    if (name.isNullOrEmpty() || type.isNullOrEmpty()) future.finish(null, AuthenticatorException("account not in result"))
                    else getToken(Account(name, type))
                }
                else -> future.finish(result, null)
            }
        }

        private fun toException(code: Int, message: String?): Exception = when (code) {
            AccountManager.ERROR_CODE_CANCELED -> OperationCanceledException(message)
            AccountManager.ERROR_CODE_NETWORK_ERROR -> IOException(message)
            else -> AuthenticatorException(message)
        }
    }

    private class Future(val callback: AccountManagerCallback<Bundle>?, val handler: Handler) : AccountManagerFuture<Bundle> {
        private val done = CountDownLatch(1)
        @Volatile private var result: Bundle? = null
        @Volatile private var error: Exception? = null

        fun finish(result: Bundle?, error: Exception?) {
            synchronized(this) {
                if (isDone) return
                this.result = result
                this.error = error
                done.countDown()
            }
            callback?.let { handler.post { it.run(this) } }
        }

        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
            val wasDone = isDone
            finish(null, OperationCanceledException())
            return !wasDone
        }
        /**
         * This reports cancelled also when the authenticator answered ERROR_CODE_CANCELED. The
         * public AccountManager's future is a FutureTask and reports cancelled only after
         * cancel(). In both, getResult then throws OperationCanceledException.
         */
        override fun isCancelled() = error is OperationCanceledException
        override fun isDone() = done.count == 0L
        override fun getResult(): Bundle = getResult(Long.MAX_VALUE, TimeUnit.MILLISECONDS)
        override fun getResult(timeout: Long, unit: TimeUnit): Bundle {
            check(isDone || Looper.myLooper() != Looper.getMainLooper()) { "calling this from your main thread can lead to deadlock" }
            if (!done.await(timeout, unit)) throw OperationCanceledException("timed out")
            error?.let { throw it }
            return result!!
        }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
