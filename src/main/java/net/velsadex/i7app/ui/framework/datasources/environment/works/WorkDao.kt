/*
 * Room queries for the work table: bulk insert replacing conflicting rows, full clear, and reading
 * every row sorted by name.
 */
package net.velsadex.i7app.ui.framework.datasources.environment.works

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import net.velsadex.i7app.ui.domain.model.Work

@Dao
interface WorkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorks(works: List<Work>)

    @Query("DELETE FROM work")
    fun clearWorks()

    @Query("SELECT * FROM work ORDER BY name ASC")
    fun getAllWorks(): List<Work>
}
