/*
 * Supplies UCGetAllDocuments instances to Dagger from a DocumentRepository provider. get()
 * resolves the provider on each call and hands the repository to newInstance, which only calls the
 * constructor.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.DocumentRepository;

public final class UCGetAllDocuments_Factory implements Factory<UCGetAllDocuments> {
  private final Provider<DocumentRepository> docRepoProvider;

  public UCGetAllDocuments_Factory(Provider<DocumentRepository> docRepoProvider) {
    this.docRepoProvider = docRepoProvider;
  }

  @Override
  public UCGetAllDocuments get() {
    // Nothing is cached here; any sharing of the repository comes from the provider's own scope.
    return newInstance(docRepoProvider.get());
  }

  public static UCGetAllDocuments_Factory create(Provider<DocumentRepository> docRepoProvider) {
    return new UCGetAllDocuments_Factory(docRepoProvider);
  }

  public static UCGetAllDocuments newInstance(DocumentRepository docRepo) {
    return new UCGetAllDocuments(docRepo);
  }
}
