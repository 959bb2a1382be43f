/*
 * Registers PermissionViewModel for Hilt's ViewModel lookup. BindsModule adds it to the ViewModel
 * map keyed by its fully qualified class name, and KeyModule contributes that same name to the key
 * set.
 */
package net.velsadex.i7app.ui.framework.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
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
    @StringKey("net.velsadex.i7app.ui.framework.ui.base.PermissionViewModel")
    public abstract ViewModel binds(PermissionViewModel vm);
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
      // Has to equal the StringKey on BindsModule.binds exactly, so a rename of the class must
      // change both strings.
      return "net.velsadex.i7app.ui.framework.ui.base.PermissionViewModel";
    }
  }
}
