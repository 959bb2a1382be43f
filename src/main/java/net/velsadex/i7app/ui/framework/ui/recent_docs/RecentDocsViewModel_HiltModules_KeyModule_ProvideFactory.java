/*
 * Supplies the view model's key string to the graph. It calls KeyModule.provide() and passes the
 * result through a not-null check, so a null from provide() fails at this point rather than
 * entering the key set.
 */
package net.velsadex.i7app.ui.framework.ui.recent_docs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentDocsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecentDocsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates one instance on first use. The factory holds no state, so that
    // single object serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RecentDocsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecentDocsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentDocsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
