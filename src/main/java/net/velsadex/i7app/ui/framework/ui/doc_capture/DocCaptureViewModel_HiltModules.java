/*
 * Registers DocCaptureViewModel for Hilt's ViewModel lookup. BindsModule puts it into the
 * ViewModel map under its fully qualified class name. KeyModule adds that same name to the key
 * set, and DocCaptureViewModel_HiltModules_KeyModule_ProvideFactory reads it through provide().
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DocCaptureViewModel_HiltModules {
  private DocCaptureViewModel_HiltModules() {
  }

  /**
   * A Dagger Module
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * A Dagger binding
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("net.velsadex.i7app.ui.framework.ui.doc_capture.DocCaptureViewModel")
    public abstract ViewModel binds(DocCaptureViewModel vm);
  }

  /**
   * A Dagger Module
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A Dagger provider
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Identical to the StringKey on binds; a package or class rename must update both.
      return "net.velsadex.i7app.ui.framework.ui.doc_capture.DocCaptureViewModel";
    }
  }
}
