/*
 * Document type row in Room table documentType, read from JSON keys codigo and nombre, with code
 * as primary key.
 */
package net.velsadex.i7app.ui.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "documentType")
data class DocumentType(@PrimaryKey @SerialName("codigo") val code: String,@SerialName("nombre") val name: String) {
    /**
     * String form is just the name, without the code.
     */
    override fun toString(): String {
        return this.name
    }
}
