/*
 * Registers BaseViewModel for Hilt's ViewModel lookup. BindsModule adds it to the ViewModel map
 * under its fully qualified class name, and KeyModule adds the same name to the key set.
 */
package net.velsadex.i7app.ui.framework.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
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
    @StringKey("net.velsadex.i7app.ui.framework.ui.base.BaseViewModel")
    public abstract ViewModel binds(BaseViewModel vm);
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
      // Must match the StringKey on BindsModule.binds letter for letter; otherwise the key set
      // names an entry the map does not hold.
      return "net.velsadex.i7app.ui.framework.ui.base.BaseViewModel";
    }
  }
}
