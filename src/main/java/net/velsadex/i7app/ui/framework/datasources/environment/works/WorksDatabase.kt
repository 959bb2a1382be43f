/*
 * Room database for Work rows only, at schema version 1, exposing its DAO.
 */
package net.velsadex.i7app.ui.framework.datasources.environment.works

import androidx.room.Database
import androidx.room.RoomDatabase

import net.velsadex.i7app.ui.domain.model.Work

@Database(entities = [Work::class], version = 1, exportSchema = false)
abstract class WorksDatabase : RoomDatabase(){
    abstract fun workDao() : WorkDao
}
