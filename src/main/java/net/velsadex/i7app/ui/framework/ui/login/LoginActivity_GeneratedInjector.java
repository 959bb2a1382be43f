/*
 * Declares the method through which Dagger fills a LoginActivity's injected members.
 */
package net.velsadex.i7app.ui.framework.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
