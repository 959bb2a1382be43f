package net.velsadex.i7app.ui.framework.datasources.user

import androidx.room.Database
import androidx.room.RoomDatabase

import net.velsadex.i7app.ui.domain.model.User

/**
 * Without exported schemas and with version 1, any change to User needs a version bump; the
 * provider's destructive fallback then drops the cached user.
 */
@Database(
    entities = [User::class],
    version = 1,
    exportSchema = false
)
/**
 * Database class: serve the local cache of the information about what data can and should be persisted to disk.
 */
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}
