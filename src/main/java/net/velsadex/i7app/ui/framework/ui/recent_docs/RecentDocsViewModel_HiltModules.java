/*
 * Registers RecentDocsViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule maps the same string to the instance as a
 * ViewModel. Both string literals must stay identical for the key set and the map entry to agree.
 */
package net.velsadex.i7app.ui.framework.ui.recent_docs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecentDocsViewModel_HiltModules {
  private RecentDocsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "net.velsadex.i7app.ui.framework.ui.recent_docs.RecentDocsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("net.velsadex.i7app.ui.framework.ui.recent_docs.RecentDocsViewModel")
    public abstract ViewModel binds(RecentDocsViewModel vm);
  }
}
