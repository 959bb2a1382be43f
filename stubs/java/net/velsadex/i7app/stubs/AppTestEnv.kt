// Test support for the tests and the README's start (not a stand-in of app code): starts the StubServer, points
// the app at it through the system property ServerModule reads, and gives Robolectric's ConnectivityManager the
// validated internet network I7RemoteDatasource.hasEnoughInternetConnection asks for.
package net.velsadex.i7app.stubs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import net.velsadex.i7app.ui.framework.account_manager.AuthenticatorService
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class AppTestEnv : ExternalResource() {
    lateinit var server: StubServer
        private set

    public override fun before() {
        // Robolectric runs every test in one class loader, so the app's statics outlive the app of the test before:
        // on a device each start is a new process. AuthenticatorService keeps its authenticator (with that app's
        // context and use case) in a static field.
        AuthenticatorService::class.java.getDeclaredField("sAccountAuthenticator").apply { isAccessible = true }.set(null, null)
        server = StubServer().start()
        System.setProperty("i7app.api.base.url", server.baseUrl)
        giveValidatedInternet(ApplicationProvider.getApplicationContext())
    }

    public override fun after() {
        server.close()
        System.clearProperty("i7app.api.base.url")
    }

    companion object {
        /** A phone screen: Robolectric's default (320x470 dp) leaves the login button below the window. */
        const val PHONE = "w411dp-h891dp"

        /**
         * Waits until [condition] holds, running the main looper where the app's callbacks land and moving its clock
         * on (Robolectric's does not move by itself), so the view models' delay() loops end.
         */
        fun ComposeTestRule.await(condition: () -> Boolean) =
            waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

        fun giveValidatedInternet(context: Context) {
            val cm = context.getSystemService(ConnectivityManager::class.java)!!
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
    }
}
