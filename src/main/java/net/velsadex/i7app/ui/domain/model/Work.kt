/*
 * Room entity for the work table, also read from JSON whose keys differ from the property names,
 * as each SerialName maps them.
 */
package net.velsadex.i7app.ui.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "work")
data class Work(
    @PrimaryKey @SerialName(value = "obra_uuid") val uuid: String,
    @SerialName(value = "obra_codigo") val code: String,
    @SerialName(value = "obra_resumen") val name: String,
    @SerialName(value = "empresa_uuid") val companyUuid: String,
    @SerialName(value = "empresa_codigo") val companyCode: String,
    @SerialName(value = "empresa_alias") val companyAlias: String,
) {
    /**
     * Only the name is returned, so a Work shown as text shows its name.
     */
    override fun toString(): String {
        return name
    }
}
