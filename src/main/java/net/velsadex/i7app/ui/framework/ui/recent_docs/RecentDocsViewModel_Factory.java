/*
 * Builds a RecentDocsViewModel for the dependency graph. get() creates it with the no-argument
 * constructor, then fills in four fields from the four providers: two declared by the base view
 * model and two of its own. Each get() call returns a new view model and asks every provider
 * again, so whether those use-case objects are shared depends on how the providers are scoped.
 * create() only stores the providers; nothing is built until get() runs.
 */
package net.velsadex.i7app.ui.framework.ui.recent_docs;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCDeleteDocument;
import net.velsadex.i7app.ui.domain.usecases.UCGetAllDocuments;
import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_MembersInjector;

public final class RecentDocsViewModel_Factory implements Factory<RecentDocsViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  private final Provider<UCGetAllDocuments> ucGetAllDocumentsProvider;

  private final Provider<UCDeleteDocument> ucDeleteDocumentProvider;

  public RecentDocsViewModel_Factory(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCGetAllDocuments> ucGetAllDocumentsProvider,
      Provider<UCDeleteDocument> ucDeleteDocumentProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
    this.ucGetAllDocumentsProvider = ucGetAllDocumentsProvider;
    this.ucDeleteDocumentProvider = ucDeleteDocumentProvider;
  }

  @Override
  public RecentDocsViewModel get() {
    // The fields are set only after construction, so the view model's constructor cannot use any
    // of these four use cases; this factory has not set them yet at that point.
    RecentDocsViewModel instance = newInstance();
    // The base-class fields are set first, in the same order as
    // RecentDocsViewModel_MembersInjector.injectMembers, so both paths leave the object in the
    // same state.
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    RecentDocsViewModel_MembersInjector.injectUcGetAllDocuments(instance, ucGetAllDocumentsProvider.get());
    RecentDocsViewModel_MembersInjector.injectUcDeleteDocument(instance, ucDeleteDocumentProvider.get());
    return instance;
  }

  public static RecentDocsViewModel_Factory create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCGetAllDocuments> ucGetAllDocumentsProvider,
      Provider<UCDeleteDocument> ucDeleteDocumentProvider) {
    return new RecentDocsViewModel_Factory(ucGetUserProvider, ucGetSponsorProvider, ucGetAllDocumentsProvider, ucDeleteDocumentProvider);
  }

  /**
   * This is static so the bare view model can be built without a factory object; it injects
   * nothing, and the caller must set the four fields.
   */
  public static RecentDocsViewModel newInstance() {
    return new RecentDocsViewModel();
  }
}
