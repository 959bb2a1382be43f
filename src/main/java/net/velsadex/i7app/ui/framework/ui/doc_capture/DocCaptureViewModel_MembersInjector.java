/*
 * Fills all injectable fields of an existing DocCaptureViewModel. injectMembers takes one value
 * from each stored provider and writes the BaseViewModel fields first, then the capture fields
 * through this class's own static setters. DocCaptureViewModel_Factory calls those same setters,
 * building the object and filling it the same way without using injectMembers.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCGetAvoidCropping;
import net.velsadex.i7app.ui.domain.usecases.UCGetEnvironment;
import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;
import net.velsadex.i7app.ui.domain.usecases.UCPutDocument;
import net.velsadex.i7app.ui.domain.usecases.UCSaveAvoidCropping;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_MembersInjector;

/**
 * Injects all six DocCaptureViewModel fields, reusing the base injector for the inherited two.
 */
public final class DocCaptureViewModel_MembersInjector implements MembersInjector<DocCaptureViewModel> {
  /**
   * The first two providers feed inherited fields; the remaining four feed fields declared on
   * DocCaptureViewModel.
   */
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  private final Provider<UCGetEnvironment> ucGetEnvironmentProvider;

  private final Provider<UCPutDocument> ucPutDocumentProvider;

  private final Provider<UCGetAvoidCropping> ucGetAvoidCroppingProvider;

  private final Provider<UCSaveAvoidCropping> ucSaveAvoidCroppingProvider;

  public DocCaptureViewModel_MembersInjector(Provider<UCGetUser> ucGetUserProvider,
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

  /**
   * The result is typed as the MembersInjector interface, so a caller holding it can call only
   * injectMembers on it.
   */
  public static MembersInjector<DocCaptureViewModel> create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCGetEnvironment> ucGetEnvironmentProvider,
      Provider<UCPutDocument> ucPutDocumentProvider,
      Provider<UCGetAvoidCropping> ucGetAvoidCroppingProvider,
      Provider<UCSaveAvoidCropping> ucSaveAvoidCroppingProvider) {
    return new DocCaptureViewModel_MembersInjector(ucGetUserProvider, ucGetSponsorProvider, ucGetEnvironmentProvider, ucPutDocumentProvider, ucGetAvoidCroppingProvider, ucSaveAvoidCroppingProvider);
  }

  /**
   * Writes the same six fields in the same order as DocCaptureViewModel_Factory.get(); keep the
   * two in step when a field is added or removed.
   */
  @Override
  public void injectMembers(DocCaptureViewModel instance) {
    // The inherited fields are set through the base injector, whose public setters reach them from
    // this package.
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    injectUcGetEnvironment(instance, ucGetEnvironmentProvider.get());
    injectUcPutDocument(instance, ucPutDocumentProvider.get());
    injectUcGetAvoidCropping(instance, ucGetAvoidCroppingProvider.get());
    injectUcSaveAvoidCropping(instance, ucSaveAvoidCroppingProvider.get());
  }

  /**
   * Each setter assigns one field and nothing more, with no null check, so a null argument leaves
   * the field null.
   */
  public static void injectUcGetEnvironment(DocCaptureViewModel instance,
      UCGetEnvironment ucGetEnvironment) {
    instance.ucGetEnvironment = ucGetEnvironment;
  }

  public static void injectUcPutDocument(DocCaptureViewModel instance,
      UCPutDocument ucPutDocument) {
    instance.ucPutDocument = ucPutDocument;
  }

  /**
   * Getting and saving the avoid-cropping choice are separate use cases held in separate fields.
   */
  public static void injectUcGetAvoidCropping(DocCaptureViewModel instance,
      UCGetAvoidCropping ucGetAvoidCropping) {
    instance.ucGetAvoidCropping = ucGetAvoidCropping;
  }

  public static void injectUcSaveAvoidCropping(DocCaptureViewModel instance,
      UCSaveAvoidCropping ucSaveAvoidCropping) {
    instance.ucSaveAvoidCropping = ucSaveAvoidCropping;
  }
}
