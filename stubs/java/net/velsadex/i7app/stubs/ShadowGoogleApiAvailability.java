// Stand-in for Google Play services' availability check (Play services is not on Robolectric's
// device); used by the tests and the README's start command through robolectric.properties.
// The location stand-in (ShadowLocationServices) hands its work on to Android's LocationManager,
// so the services count as available exactly when the device has that system service.
package net.velsadex.i7app.stubs;

import android.content.Context;
import android.location.LocationManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {
  @Implementation
  protected int isGooglePlayServicesAvailable(Context context) {
    return context.getSystemService(LocationManager.class) != null
        ? ConnectionResult.SUCCESS
        : ConnectionResult.SERVICE_MISSING;
  }
}
