/*
 * Builds AuthInterceptorImpl objects for the dependency graph, holding a provider for the
 * AuthRepository they need and resolving it only when an instance is requested.
 */
package net.velsadex.i7app.ui.framework.datasources.server;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthInterceptorImpl_Factory implements Factory<AuthInterceptorImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthInterceptorImpl_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthInterceptorImpl get() {
    // Each call pulls a repository from the provider and constructs a fresh interceptor; this
    // factory keeps no instance of its own.
    return newInstance(authRepositoryProvider.get());
  }

  public static AuthInterceptorImpl_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthInterceptorImpl_Factory(authRepositoryProvider);
  }

  // Static entry point so callers holding a repository can build an interceptor without going
  // through a provider.
  public static AuthInterceptorImpl newInstance(AuthRepository authRepository) {
    return new AuthInterceptorImpl(authRepository);
  }
}
