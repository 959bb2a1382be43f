/*
 * Room queries for the single cached user: read it, delete every row, or insert one.
 */
package net.velsadex.i7app.ui.framework.datasources.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import net.velsadex.i7app.ui.domain.model.User

@Dao
interface UserDao {
    /**
     * Returns null when the table is empty.
     */
    @Query("select * from User")
    fun getCurrentUser(): User?

    @Query("DELETE FROM user")
    fun clearUsers()

    /**
     * REPLACE overwrites a row whose primary key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User)
}
