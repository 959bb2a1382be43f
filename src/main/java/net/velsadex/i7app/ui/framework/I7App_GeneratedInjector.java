/*
 * SingletonC extends this, which lets the root component inject an I7App instance.
 */
package net.velsadex.i7app.ui.framework;

public interface I7App_GeneratedInjector {
  void injectI7App(I7App i7app);
}
