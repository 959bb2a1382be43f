/*
 * Registers LoginViewModel with Hilt's view-model lookup. BindsModule places it in the ViewModel
 * map under its full class name, and KeyModule adds that same name to a set of keys.
 */
package net.velsadex.i7app.ui.framework.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must match the string in KeyModule.provide exactly, or the map entry and the key set
     * disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("net.velsadex.i7app.ui.framework.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "net.velsadex.i7app.ui.framework.ui.login.LoginViewModel";
    }
  }
}
