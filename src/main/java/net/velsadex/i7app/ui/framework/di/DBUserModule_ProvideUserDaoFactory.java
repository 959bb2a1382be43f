/*
 * Exposes the UserDao: it holds a UserDatabase provider and, when asked, passes the resolved
 * database to DBUserModule's provideUserDao.
 */
package net.velsadex.i7app.ui.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.user.UserDao;
import net.velsadex.i7app.ui.framework.datasources.user.UserDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBUserModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<UserDatabase> databaseProvider;

  public DBUserModule_ProvideUserDaoFactory(Provider<UserDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // Both steps repeat on each call, so any sharing of the DAO rests with the module and the
    // database provider.
    return provideUserDao(databaseProvider.get());
  }

  public static DBUserModule_ProvideUserDaoFactory create(Provider<UserDatabase> databaseProvider) {
    return new DBUserModule_ProvideUserDaoFactory(databaseProvider);
  }

  public static UserDao provideUserDao(UserDatabase database) {
    // Preconditions throws if the module returns null, so injected code never sees a null DAO.
    return Preconditions.checkNotNullFromProvides(DBUserModule.INSTANCE.provideUserDao(database));
  }
}
