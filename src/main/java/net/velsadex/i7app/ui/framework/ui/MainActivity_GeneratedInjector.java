/*
 * Declares the single method through which a MainActivity receives its injected members.
 */
package net.velsadex.i7app.ui.framework.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
