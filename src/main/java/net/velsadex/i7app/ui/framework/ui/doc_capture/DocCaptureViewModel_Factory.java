/*
 * Creates DocCaptureViewModel objects for the dependency graph. The constructor stores six
 * providers, and get() builds the object with the no-argument constructor before writing one value
 * from each provider into it. The two inherited fields go through BaseViewModel_MembersInjector
 * and the other four through DocCaptureViewModel_MembersInjector's static setters. create() and
 * the constructor take the same six providers in the same order.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCGetAvoidCropping;
import net.velsadex.i7app.ui.domain.usecases.UCGetEnvironment;
import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;
import net.velsadex.i7app.ui.domain.usecases.UCPutDocument;
import net.velsadex.i7app.ui.domain.usecases.UCSaveAvoidCropping;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_MembersInjector;

/**
 * Builds DocCaptureViewModel with six use cases: user and sponsor from the base class, then
 * environment, document upload and the avoid-cropping choice.
 */
public final class DocCaptureViewModel_Factory implements Factory<DocCaptureViewModel> {
  /**
   * Providers are only stored here; none is asked for a value until get() runs, so building the
   * factory creates no use case.
   */
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  private final Provider<UCGetEnvironment> ucGetEnvironmentProvider;

  private final Provider<UCPutDocument> ucPutDocumentProvider;

  private final Provider<UCGetAvoidCropping> ucGetAvoidCroppingProvider;

  private final Provider<UCSaveAvoidCropping> ucSaveAvoidCroppingProvider;

  public DocCaptureViewModel_Factory(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCGetEnvironment> ucGetEnvironmentProvider,
      Provider<UCPutDocument> ucPutDocumentProvider,
      Provider<UCGetAvoidCropping> ucGetAvoidCroppingProvider,
      Provider<UCSaveAvoidCropping> ucSaveAvoidCroppingProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
    this.ucGetEnvironmentProvider = ucGetEnvironmentProvider;
    this.ucPutDocumentProvider = ucPutDocumentProvider;
    this.ucGetAvoidCroppingProvider = ucGetAvoidCroppingProvider;
    this.ucSaveAvoidCroppingProvider = ucSaveAvoidCroppingProvider;
  }

  @Override
  public DocCaptureViewModel get() {
    // All six fields are null right after construction; none can be used in the constructor.
    DocCaptureViewModel instance = newInstance();
    // The inherited user and sponsor fields are written first, through the base class's setters
    // because they belong to BaseViewModel.
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    // The four capture-specific fields follow. A new injected field needs a provider field, a
    // constructor and create() parameter, a line here and a setter in
    // DocCaptureViewModel_MembersInjector.
    DocCaptureViewModel_MembersInjector.injectUcGetEnvironment(instance, ucGetEnvironmentProvider.get());
    DocCaptureViewModel_MembersInjector.injectUcPutDocument(instance, ucPutDocumentProvider.get());
    DocCaptureViewModel_MembersInjector.injectUcGetAvoidCropping(instance, ucGetAvoidCroppingProvider.get());
    DocCaptureViewModel_MembersInjector.injectUcSaveAvoidCropping(instance, ucSaveAvoidCroppingProvider.get());
    // The returned object is not kept by the factory, so each get() call yields a separate
    // DocCaptureViewModel.
    return instance;
  }

  public static DocCaptureViewModel_Factory create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCGetEnvironment> ucGetEnvironmentProvider,
      Provider<UCPutDocument> ucPutDocumentProvider,
      Provider<UCGetAvoidCropping> ucGetAvoidCroppingProvider,
      Provider<UCSaveAvoidCropping> ucSaveAvoidCroppingProvider) {
    // Argument order must stay user, sponsor, environment, document, avoid-cropping get and save to
    // match the constructor; all six share no type, so a swap would not compile.
    return new DocCaptureViewModel_Factory(ucGetUserProvider, ucGetSponsorProvider, ucGetEnvironmentProvider, ucPutDocumentProvider, ucGetAvoidCroppingProvider, ucSaveAvoidCroppingProvider);
  }

  /**
   * Only constructs the object; a caller using this directly must set the six fields itself, as
   * get() does.
   */
  public static DocCaptureViewModel newInstance() {
    return new DocCaptureViewModel();
  }
}
