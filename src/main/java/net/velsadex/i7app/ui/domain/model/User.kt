/*
 * User profile that is decoded from JSON and also stored as a Room row keyed by email, with the
 * JSON keys differing from the property names.
 */
package net.velsadex.i7app.ui.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "User")
data class User(
    val avatar: String,
    @SerialName("codigo_pais")
    val countryCode: String,
    @PrimaryKey val email: String,
    @SerialName("idioma")
    val lang: String,
    @SerialName("nombre")
    val name: String
)
