/*
 * Exposes the WorkDao: it keeps a WorksDatabase provider and, on request, hands the resolved
 * database to DBWorksModule's provideWorkDao.
 */
package net.velsadex.i7app.ui.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.environment.works.WorkDao;
import net.velsadex.i7app.ui.framework.datasources.environment.works.WorksDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBWorksModule_ProvideWorkDaoFactory implements Factory<WorkDao> {
  private final Provider<WorksDatabase> databaseProvider;

  public DBWorksModule_ProvideWorkDaoFactory(Provider<WorksDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkDao get() {
    // The database is fetched from the provider on every call, and the DAO is obtained from it
    // again each time.
    return provideWorkDao(databaseProvider.get());
  }

  public static DBWorksModule_ProvideWorkDaoFactory create(Provider<WorksDatabase> databaseProvider) {
    return new DBWorksModule_ProvideWorkDaoFactory(databaseProvider);
  }

  public static WorkDao provideWorkDao(WorksDatabase database) {
    // A null DAO from the module throws here, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(DBWorksModule.INSTANCE.provideWorkDao(database));
  }
}
