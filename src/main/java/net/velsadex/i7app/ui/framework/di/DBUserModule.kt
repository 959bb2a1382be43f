/*
 * Hilt bindings for the user cache: a singleton Room database in Users.db and the UserDao taken
 * from it. UserCacheDatasourceImpl receives this DAO.
 */
package net.velsadex.i7app.ui.framework.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.velsadex.i7app.ui.framework.datasources.user.UserDao
import net.velsadex.i7app.ui.framework.datasources.user.UserDatabase

@Module
@InstallIn(SingletonComponent::class)
object DBUserModule {
    @Provides
    fun provideUserDao(database: UserDatabase): UserDao = database.userDao()

    /**
     * The return type is inferred from build() as UserDatabase, which the DAO provider above
     * requires; destructive fallback clears the cached user on schema changes.
     */
    @Provides
    @Singleton
    fun provideUserDatabase(@ApplicationContext appContext: Context) =
        Room.databaseBuilder(
            appContext,
            UserDatabase::class.java,
            "Users.db"
        ).fallbackToDestructiveMigration()
            .build()
}
