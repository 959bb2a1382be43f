/*
 * Supplies UCPutDocument instances to Dagger, each combining auth, document and location
 * repositories. The factory stores one provider per repository and resolves all three every time
 * get() is called, so it holds no use case or repository of its own between calls.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.AuthRepository;
import net.velsadex.i7app.ui.domain.repositories.DocumentRepository;
import net.velsadex.i7app.ui.domain.repositories.LocationRepository;

public final class UCPutDocument_Factory implements Factory<UCPutDocument> {
  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<DocumentRepository> docRepoProvider;

  private final Provider<LocationRepository> locRepoProvider;

  public UCPutDocument_Factory(Provider<AuthRepository> authRepoProvider,
      Provider<DocumentRepository> docRepoProvider,
      Provider<LocationRepository> locRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.docRepoProvider = docRepoProvider;
    this.locRepoProvider = locRepoProvider;
  }

  @Override
  public UCPutDocument get() {
    // Providers are resolved in the order auth, document, location, which is the same order
    // newInstance and the UCPutDocument constructor expect. Since all three parameters are
    // different types, a swap would fail to type-check rather than run silently.
    return newInstance(authRepoProvider.get(), docRepoProvider.get(), locRepoProvider.get());
  }

  public static UCPutDocument_Factory create(Provider<AuthRepository> authRepoProvider,
      Provider<DocumentRepository> docRepoProvider,
      Provider<LocationRepository> locRepoProvider) {
    return new UCPutDocument_Factory(authRepoProvider, docRepoProvider, locRepoProvider);
  }

  /**
   * Static constructor path for callers holding the three repositories directly.
   */
  public static UCPutDocument newInstance(AuthRepository authRepo, DocumentRepository docRepo,
      LocationRepository locRepo) {
    return new UCPutDocument(authRepo, docRepo, locRepo);
  }
}
