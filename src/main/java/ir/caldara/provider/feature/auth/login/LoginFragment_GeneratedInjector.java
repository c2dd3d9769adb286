/*
 * Declares one method that injects dependencies into a given LoginFragment.
 */
package ir.caldara.provider.feature.auth.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
