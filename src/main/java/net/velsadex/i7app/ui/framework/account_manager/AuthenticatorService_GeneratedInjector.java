package net.velsadex.i7app.ui.framework.account_manager;

/**
 * Hilt fills the injected fields of an AuthenticatorService passed to this method; ServiceC
 * implements it.
 */
public interface AuthenticatorService_GeneratedInjector {
  void injectAuthenticatorService(AuthenticatorService authenticatorService);
}
