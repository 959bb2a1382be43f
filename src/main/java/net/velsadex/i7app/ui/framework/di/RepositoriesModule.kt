/*
 * Tells Hilt which implementation class to inject for each domain repository interface, all in the
 * singleton component. The @Binds methods have no body, because Hilt generates the wiring at
 * compile time. Each Impl class must therefore be constructible by Hilt, or the build fails.
 * Because every binding is @Singleton, all consumers of one interface share one instance for the
 * app's lifetime.
 */
package net.velsadex.i7app.ui.framework.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.velsadex.i7app.ui.data.repositories.AuthRepositoryImpl
import net.velsadex.i7app.ui.data.repositories.CompaniesRepositoryImpl
import net.velsadex.i7app.ui.data.repositories.DocumentRepositoryImpl
import net.velsadex.i7app.ui.data.repositories.EnvironmentRepositoryImpl
import net.velsadex.i7app.ui.data.repositories.LocationRepositoryImpl
import net.velsadex.i7app.ui.data.repositories.LoginRepositoryImpl
import net.velsadex.i7app.ui.data.repositories.PreferencesRepositoryImpl
import net.velsadex.i7app.ui.data.repositories.UserRepositoryImpl
import net.velsadex.i7app.ui.domain.repositories.AuthRepository
import net.velsadex.i7app.ui.domain.repositories.CompaniesRepository
import net.velsadex.i7app.ui.domain.repositories.DocumentRepository
import net.velsadex.i7app.ui.domain.repositories.EnvironmentRepository
import net.velsadex.i7app.ui.domain.repositories.LocationRepository
import net.velsadex.i7app.ui.domain.repositories.LoginRepository
import net.velsadex.i7app.ui.domain.repositories.PreferencesRepository
import net.velsadex.i7app.ui.domain.repositories.UserRepository

@Module
@InstallIn(SingletonComponent::class)
interface RepositoriesModule {
    /**
     * Code that asks for UserRepository gets UserRepositoryImpl, whose own dependencies are
     * resolved from the same graph.
     */
    @Binds
    @Singleton
    fun bindsUserRepository(userRepo: UserRepositoryImpl): UserRepository

    @Binds
    @Singleton
    fun bindsCompaniesRepository(repo: CompaniesRepositoryImpl): CompaniesRepository

    @Binds
    @Singleton
    fun bindsEnvironmentRepository(repo: EnvironmentRepositoryImpl): EnvironmentRepository

    @Binds
    @Singleton
    fun bindsDocumentRepository(repo: DocumentRepositoryImpl): DocumentRepository

    @Binds
    @Singleton
    fun bindsLocationRepository(repo: LocationRepositoryImpl): LocationRepository

    @Binds
    @Singleton
    fun bindsAuthRepository(authRepo: AuthRepositoryImpl): AuthRepository

    /**
     * Removing a binding leaves any class that injects that interface unresolved at compile time.
     */
    @Binds
    @Singleton
    fun bindsLoginRepository(repo: LoginRepositoryImpl): LoginRepository

    @Binds
    @Singleton
    fun bindsPreferencesRepository(repo: PreferencesRepositoryImpl): PreferencesRepository
}
