/*
 * Hilt module installed in the singleton component that tells the dependency graph which concrete
 * class to supply whenever a data source interface is requested. Each abstract method is read only
 * for its parameter and return types. The parameter class must itself be injectable, and Dagger
 * hands it out wherever the return interface is asked for. Every binding except the remote one is
 * scoped @Singleton, so one instance of each is shared across the app.
 */
package es.nordefen.gait2care.framework.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.velsadex.i7app.ui.data.datasources.CompaniesCacheDatasource
import net.velsadex.i7app.ui.data.datasources.DocumentDatasource
import net.velsadex.i7app.ui.data.datasources.DocumentTypesCacheDatasource
import net.velsadex.i7app.ui.data.datasources.KeyValueDataSource
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource
import net.velsadex.i7app.ui.data.datasources.UserCacheDatasource
import net.velsadex.i7app.ui.data.datasources.UserLocationDataSource
import net.velsadex.i7app.ui.data.datasources.WorksCacheDatasource
import net.velsadex.i7app.ui.framework.datasources.DatastorePreferencesDataSource
import net.velsadex.i7app.ui.framework.datasources.FusedLocationDataSource
import net.velsadex.i7app.ui.framework.datasources.companies.CompaniesCacheDatasourceImpl
import net.velsadex.i7app.ui.framework.datasources.documents.DocumentDatasourceImpl
import net.velsadex.i7app.ui.framework.datasources.environment.doc_type.DocumentTypesCacheDatasourceImpl
import net.velsadex.i7app.ui.framework.datasources.environment.works.WorksCacheDatasourceImpl
import net.velsadex.i7app.ui.framework.datasources.server.I7RemoteDatasource
import net.velsadex.i7app.ui.framework.datasources.user.UserCacheDatasourceImpl

@Module
@InstallIn(SingletonComponent::class)
interface DatasourcesModule {

    /**
     * Unscoped here, so unless I7RemoteDatasource carries its own scope annotation, each injection
     * point gets a fresh instance.
     */
    @Binds
    abstract fun bindsRemoteDatasource(
        i7RemoteDatasource: I7RemoteDatasource
    ): RemoteDatasource

    @Binds
    @Singleton
    abstract fun bindsKeyValueDataSource(keyValuePreferencesDataSource: DatastorePreferencesDataSource): KeyValueDataSource

    /**
     * The singleton scope on the cache bindings makes every consumer share one instance, so data
     * stored through one consumer is seen by the others.
     */
    @Binds
    @Singleton
    abstract fun bindsUserCacheDataSource(userCacheDatasourceImpl: UserCacheDatasourceImpl): UserCacheDatasource

    @Binds
    @Singleton
    abstract fun bindsCompaniesCacheDataSource(companiesCacheDatasourceImpl: CompaniesCacheDatasourceImpl): CompaniesCacheDatasource

    @Binds
    @Singleton
    abstract fun bindsWorksCacheDataSource(worksCacheDatasourceImpl: WorksCacheDatasourceImpl) : WorksCacheDatasource

    @Binds
    @Singleton
    abstract fun bindsDocumentTypesCacheDataSource(documentTypesCacheDatasourceImpl: DocumentTypesCacheDatasourceImpl) : DocumentTypesCacheDatasource

    @Binds
    @Singleton
    abstract fun bindsUserLocationDataSource(fusedLocationDataSource: FusedLocationDataSource): UserLocationDataSource

    @Binds
    @Singleton
    abstract fun bindsDocumentDataSource(documentDatasourceImpl: DocumentDatasourceImpl) : DocumentDatasource
}
