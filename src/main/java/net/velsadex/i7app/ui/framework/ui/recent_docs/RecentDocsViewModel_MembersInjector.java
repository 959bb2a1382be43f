/*
 * Sets the four injected fields of an already-built RecentDocsViewModel from its providers. The
 * two base view-model fields go through the base class's injector, and the two subclass fields go
 * through the static helpers below. The view model's factory calls these same helpers, so both
 * ways of injecting use identical assignments. Each injectMembers call reads every provider again,
 * so injecting the same instance twice replaces all four fields with whatever the providers return
 * at that moment.
 */
package net.velsadex.i7app.ui.framework.ui.recent_docs;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCDeleteDocument;
import net.velsadex.i7app.ui.domain.usecases.UCGetAllDocuments;
import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_MembersInjector;

public final class RecentDocsViewModel_MembersInjector implements MembersInjector<RecentDocsViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  private final Provider<UCGetAllDocuments> ucGetAllDocumentsProvider;

  private final Provider<UCDeleteDocument> ucDeleteDocumentProvider;

  public RecentDocsViewModel_MembersInjector(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCGetAllDocuments> ucGetAllDocumentsProvider,
      Provider<UCDeleteDocument> ucDeleteDocumentProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
    this.ucGetAllDocumentsProvider = ucGetAllDocumentsProvider;
    this.ucDeleteDocumentProvider = ucDeleteDocumentProvider;
  }

  public static MembersInjector<RecentDocsViewModel> create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCGetAllDocuments> ucGetAllDocumentsProvider,
      Provider<UCDeleteDocument> ucDeleteDocumentProvider) {
    return new RecentDocsViewModel_MembersInjector(ucGetUserProvider, ucGetSponsorProvider, ucGetAllDocumentsProvider, ucDeleteDocumentProvider);
  }

  @Override
  public void injectMembers(RecentDocsViewModel instance) {
    // This follows the same order as the factory's get(): the base fields first, then the subclass
    // fields.
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    injectUcGetAllDocuments(instance, ucGetAllDocumentsProvider.get());
    injectUcDeleteDocument(instance, ucDeleteDocumentProvider.get());
  }

  public static void injectUcGetAllDocuments(RecentDocsViewModel instance,
      UCGetAllDocuments ucGetAllDocuments) {
    // This writes the field directly, so the field must stay accessible from this package.
    instance.ucGetAllDocuments = ucGetAllDocuments;
  }

  public static void injectUcDeleteDocument(RecentDocsViewModel instance,
      UCDeleteDocument ucDeleteDocument) {
    // There is no null check here, so a null passed in is stored as is.
    instance.ucDeleteDocument = ucDeleteDocument;
  }
}
