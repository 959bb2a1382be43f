// Stand-in for Google Play services' fused location and location settings clients (Play services
// is not on Robolectric's device); used by the tests and the README's start command through
// robolectric.properties (with com.google.android.gms instrumented). It serves the calls the app
// makes (lastLocation, getCurrentLocation(priority, token), checkLocationSettings) from Android's
// LocationManager, answering through the real com.google.android.gms.tasks classes; any other
// member of the two client interfaces throws UnsupportedOperationException.
package net.velsadex.i7app.stubs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.provider.Settings;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {

  @Implementation
  protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    Context app = context.getApplicationContext();
    return client(FusedLocationProviderClient.class, (name, args) -> {
      if (name.equals("getLastLocation") && args.length == 0) return lastLocation(app);
      if (name.equals("getCurrentLocation") && args[0] instanceof Integer) {
        return currentLocation(app, (Integer) args[0], (CancellationToken) args[1]);
      }
      return null;
    });
  }

  @Implementation
  protected static SettingsClient getSettingsClient(Context context) {
    Context app = context.getApplicationContext();
    return client(SettingsClient.class, (name, args) ->
        name.equals("checkLocationSettings") ? checkLocationSettings(app, (LocationSettingsRequest) args[0]) : null);
  }

  /** The most recent last known fix of the enabled providers; none while location is off. */
  private static Task<Location> lastLocation(Context context) {
    LocationManager manager = context.getSystemService(LocationManager.class);
    Location best = null;
    if (manager.isLocationEnabled()) {
      for (String provider : manager.getProviders(true)) {
        Location location = manager.getLastKnownLocation(provider);
        if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
      }
    }
    return Tasks.forResult(best);
  }

  /** One fresh fix from the provider the priority prefers; null when no provider can give one. */
  private static Task<Location> currentLocation(Context context, int priority, CancellationToken token) {
    LocationManager manager = context.getSystemService(LocationManager.class);
    TaskCompletionSource<Location> result =
        token == null ? new TaskCompletionSource<>() : new TaskCompletionSource<>(token);
    String[] preferred = priority == Priority.PRIORITY_HIGH_ACCURACY
        ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
        : priority == Priority.PRIORITY_PASSIVE
            ? new String[] {LocationManager.PASSIVE_PROVIDER}
            : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
    String provider = null;
    if (manager.isLocationEnabled()) {
      for (String candidate : preferred) {
        if (manager.getProviders(true).contains(candidate)) {
          provider = candidate;
          break;
        }
      }
    }
    if (provider == null) {
      result.trySetResult(null);
      return result.getTask();
    }
    CancellationSignal signal = new CancellationSignal();
    if (token != null) token.onCanceledRequested(signal::cancel);
    manager.getCurrentLocation(provider, signal, context.getMainExecutor(), result::trySetResult);
    return result.getTask();
  }

  /**
   * High accuracy needs GPS, balanced and low power any of GPS or network. A missing provider
   * cannot be fixed (SETTINGS_CHANGE_UNAVAILABLE); one switched off is resolved in the system's
   * location settings (RESOLUTION_REQUIRED with a PendingIntent that opens them).
   */
  private static Task<LocationSettingsResponse> checkLocationSettings(Context context, LocationSettingsRequest request) {
    LocationManager manager = context.getSystemService(LocationManager.class);
    boolean on = manager.isLocationEnabled();
    List<String> all = manager.getAllProviders();
    boolean gpsPresent = all.contains(LocationManager.GPS_PROVIDER);
    boolean networkPresent = all.contains(LocationManager.NETWORK_PROVIDER);
    boolean gpsUsable = on && gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean networkUsable = on && networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    boolean present = true;
    boolean usable = true;
    for (LocationRequest locationRequest : locationRequests(request)) {
      int priority = locationRequest.getPriority();
      if (priority == Priority.PRIORITY_HIGH_ACCURACY) {
        present &= gpsPresent;
        usable &= gpsUsable;
      } else if (priority != Priority.PRIORITY_PASSIVE) {
        present &= gpsPresent || networkPresent;
        usable &= gpsUsable || networkUsable;
      }
    }
    if (!present) {
      return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
    }
    if (!usable) {
      PendingIntent settings = PendingIntent.getActivity(context, 0,
          new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
      return Tasks.forException(new ResolvableApiException(
          new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", settings)));
    }
    LocationSettingsStates states = new LocationSettingsStates(gpsUsable, networkUsable, false,
        gpsPresent, networkPresent, false);
    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
  }

  /** LocationSettingsRequest keeps its requests in its only List field and has no getter for it. */
  @SuppressWarnings("unchecked")
  private static List<LocationRequest> locationRequests(LocationSettingsRequest request) {
    for (Field field : LocationSettingsRequest.class.getDeclaredFields()) {
      if (field.getType() == List.class) {
        field.setAccessible(true);
        try {
          return (List<LocationRequest>) field.get(request);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    throw new IllegalStateException("No location requests in " + request);
  }

  private interface Calls {
    /** The answer to a served call, or null for a member this stand-in does not serve. */
    Object call(String name, Object[] args);
  }

  private static <T> T client(Class<T> type, Calls calls) {
    Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
      Object[] arguments = args == null ? new Object[0] : args;
      switch (method.getName()) {
        case "equals": return self == arguments[0];
        case "hashCode": return System.identityHashCode(self);
        case "toString": return type.getSimpleName() + " stand-in";
        default:
          Object answer = calls.call(method.getName(), arguments);
          if (answer == null) throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
          return answer;
      }
    });
    return type.cast(proxy);
  }
}
