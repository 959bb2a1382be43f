package net.velsadex.i7app.ui.framework.datasources

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.data.datasources.UserLocationDataSource
import net.velsadex.i7app.ui.domain.model.UserLocation

// Extensión del contrato
class FusedLocationDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : UserLocationDataSource {

    // Para no leer la instancia de fusedLocationClient por cada vez que quiere acceder al servicio
    private var fusedLocationClient: FusedLocationProviderClient? = null

    // Estado interno que almacena la información de ubicación del usuario.
    private val _locationSF = MutableStateFlow<UserLocation?>(null)
    val locationSF: StateFlow<UserLocation?>
        get() = _locationSF

    private val _locationExceptionSF = MutableStateFlow<Exception?>(null)
    val locationExceptionSF: StateFlow<Exception?>
        get() = _locationExceptionSF



    @SuppressLint("MissingPermission")
    override tailrec suspend fun getUserLocation(): StateFlow<UserLocation?> {
        Log.d("UserLocation", " datasource getUserLocation: START")

        // Comprobar primero que haya google play services API en mi dispositivo
        // Comprobar que los permisos se activaron correctamente. Chequear permiso de ubicación.

        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
            ConnectionResult.SUCCESS
            && (
                ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            )
        ){


            // 1. Inicializar servicio de ubicación. Obtener instancia del proveedor de ubicación FusedLocationProviderClient si aún no lo hemos obtenido.
            if (fusedLocationClient == null) {
                // Created lazily and reused on later calls, including retries.
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            }

            Log.d("UserLocation", " datasource getUserLocation: START 2")

            // The cached last location may arrive first and be overwritten by the fresh fix below;
            // once the fresh fix has arrived, a late cached answer is ignored.
            var currentLocationArrived = false
            val lastLocationTask = fusedLocationClient?.lastLocation
            lastLocationTask?.addOnSuccessListener { location ->
                Log.d("UserLocation", " datasource getUserLocation - lastLocation: ${location}")
                if (currentLocationArrived) return@addOnSuccessListener
                // A null location (no cached fix) sets the invalid marker rather than leaving the
                // previous value.
                if (location != null){
                    // Si se obtiene la ubicación crear el objeto dominio y actualizar el estado interno
                    _locationSF.value = UserLocation(
                        long = location.longitude.toFloat(),
                        lat = location.latitude.toFloat()
                    )
                } else {
                    // De lo contrario marcar la ubicación como inválida
                    _locationSF.value = UserLocation.createInvalidLocation()
                }
            }




            // Implementación de la capa de datos
            // 1. Obtener servicios de proveedor de ubicación FusedLocationProviderClient
            // 2. Invocar a getCurrentLocation y esperar el callback onSuccess
            // 3. Si la operación es exitosa se transforma de la clase Location que me brinda Fused Location Provider, a la instancia UserLocation de mi capa de dominio.
            // 4. Si no, marcar la ubicación como inválida


            fusedLocationClient?.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token
            )?.addOnSuccessListener { location ->
                Log.d("UserLocation", " datasource getUserLocation: ${location}")
                currentLocationArrived = true
                // Same mapping as above; coordinates are narrowed from Double to Float, losing
                // precision beyond about seven significant digits.
                if (location != null){
                    // Si se obtiene la ubicación crear el objeto dominio y actualizar el estado interno
                    _locationSF.value = UserLocation(
                        long = location.longitude.toFloat(),
                        lat = location.latitude.toFloat()
                    )
                } else {
                    // De lo contrario marcar la ubicación como inválida
                    _locationSF.value = UserLocation.createInvalidLocation()
                }

            }
        } else {
            Log.d("UserLocation", " datasource getUserLocation: no se obtiene porque no está bien configurado")
            // Without Play Services or any location permission this retries every second with no
            // limit, and each retry suspends the caller, so this call does not return until the
            // check passes. The retry is a tail call (tailrec), so it runs as a loop.
            retryGetUserLocation()
            return getUserLocation()
        }

        // Returns at once with the current state; listener results arrive later through this flow,
        // so the first value seen may still be null.
        return locationSF
    }


    /**
     * Waits before getUserLocation checks again.
     */
    suspend private fun retryGetUserLocation(){
        withContext(Dispatchers.IO){
            delay(1000)
            Log.d("UserLocation", " datasource getUserLocation: reintentando")
        }
    }


    // Esto verifica que el método que solicita la ubicación del usuario se encuentre habilitado en las configuraciones del sistema
    override fun checkLocationSettings(): StateFlow<Exception?> {
        // Zero intervals with high accuracy describe the most demanding request, so the settings
        // check fails unless the system location mode can satisfy it.
        val locationRequest = LocationRequest.create()?.apply{
            interval = 0
            fastestInterval = 0
            priority = Priority.PRIORITY_HIGH_ACCURACY
        }
        Log.d("TAG", " data source locationException checkLocationSettings")

        if (locationRequest != null) {
            val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
            val client = LocationServices.getSettingsClient(context)

            client.checkLocationSettings(settingsRequest).apply {
                addOnSuccessListener {
                    Log.d("TAG", " data source locationException: success")
                    _locationExceptionSF.value = null
                }
                addOnFailureListener { exception ->
                    Log.d("TAG", "data source locationException: ${exception}")
                    // A success clears an earlier failure.
                    _locationExceptionSF.value = exception
                }
            }
        }

        // Returned before the settings task completes; the value changes when the check answers.
        return locationExceptionSF
    }
}
