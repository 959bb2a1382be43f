/*
 * Supplies the DocCaptureViewModel key string as a Factory. create() returns the one instance held
 * in InstanceHolder, which the JVM builds the first time that nested class is used. Both get() and
 * provide() return KeyModule.provide() after a not-null check.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocCaptureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DocCaptureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DocCaptureViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DocCaptureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocCaptureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
