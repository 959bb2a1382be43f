/*
 * Supplies UCDeleteDocument instances to Dagger from a DocumentRepository provider. create wraps
 * the provider, and get() resolves it and passes the result to newInstance, the same pattern the
 * other use-case factories follow.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.DocumentRepository;

public final class UCDeleteDocument_Factory implements Factory<UCDeleteDocument> {
  private final Provider<DocumentRepository> docRepoProvider;

  public UCDeleteDocument_Factory(Provider<DocumentRepository> docRepoProvider) {
    this.docRepoProvider = docRepoProvider;
  }

  @Override
  public UCDeleteDocument get() {
    // A fresh use case is built on each call; the factory keeps no instance of its own.
    return newInstance(docRepoProvider.get());
  }

  public static UCDeleteDocument_Factory create(Provider<DocumentRepository> docRepoProvider) {
    return new UCDeleteDocument_Factory(docRepoProvider);
  }

  public static UCDeleteDocument newInstance(DocumentRepository docRepo) {
    return new UCDeleteDocument(docRepo);
  }
}
