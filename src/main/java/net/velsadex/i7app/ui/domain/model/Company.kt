/*
 * Models a company as a Room row in the company table and as a serializable JSON record whose keys
 * map onto uuid and name; sponsor status has its own column.
 */
package net.velsadex.i7app.ui.domain.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "company")
data class Company(
    @PrimaryKey @SerialName("empresa_uuid") val uuid: String,
    @SerialName("empresa_alias") val name: String,
    @ColumnInfo(name = "sponsor") var isSponsor: Boolean = false
) {
    override fun toString(): String {
        return name
    }

    /**
     * This no-argument overload keeps the uuid, appends _copy to the name and always clears the
     * sponsor flag, so Acme becomes Acme_copy.
     */
    fun copy(): Company {
        return Company(
            uuid = uuid,
            name = name + "_copy",
            isSponsor = false
        )
    }
}

fun emptyCompany() = Company(uuid = "", name = "", isSponsor = false)

fun emptySponsor() = Company(uuid = "", name = "", isSponsor = true)
