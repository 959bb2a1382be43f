package net.velsadex.i7app.ui.framework.datasources

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.velsadex.i7app.ui.data.datasources.KeyValueDataSource

/**
 * DatastorePreferencesDataSource implementa KeyValueDataSource
 *   * para poder persistir ciertos datos
 *   * usando el framework datastore
 *   * de manera sencilla
 *
 *  Utiliza los recursos del contexto Android de la aplicación
 *  para crear el almacen de datos
 *  mediante el delegado preferencesDataStore.
 */
class DatastorePreferencesDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : KeyValueDataSource {

    /**
     * The delegate keeps one DataStore per Context receiver; because it is declared on this
     * instance, a second instance of this class would create a second store named "settings",
     * which DataStore rejects while the first is active.
     */
    val Context.dataStore : DataStore<Preferences>
            by preferencesDataStore(name = "settings")


    /**
     * Emits again on every change to the store; a missing token is emitted as an empty string,
     * never null.
     */
    override fun getToken(): Flow<String> {
        return context.dataStore.data
            .map {preferences ->
                preferences[TOKEN] ?: ""
            }
    }

    override suspend fun saveToken(token: String) {
        context.dataStore.edit {preferences ->
            preferences[TOKEN] = token
        }
    }

    /**
     * Emits false while no choice has been saved.
     */
    override fun getAvoidCropping(): Flow<Boolean> {
        return context.dataStore.data
            .map {preferences ->
                preferences[AVOID_CROPPING] ?: false
            }
    }

    override suspend fun saveAvoidCropping(avoid: Boolean) {
        context.dataStore.edit {preferences ->
            preferences[AVOID_CROPPING] = avoid
        }
    }

    companion object {
        /**
         * Reads and writes share this key, so renaming it makes previously saved tokens
         * unreachable.
         */
        val TOKEN = stringPreferencesKey("token")

        val AVOID_CROPPING = booleanPreferencesKey("avoid_cropping")
    }
}
