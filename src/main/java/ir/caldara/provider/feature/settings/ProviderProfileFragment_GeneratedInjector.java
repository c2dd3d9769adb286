/*
 * Declares the one method that injects dependencies into a ProviderProfileFragment.
 */
package ir.caldara.provider.feature.settings;

public interface ProviderProfileFragment_GeneratedInjector {
  void injectProviderProfileFragment(ProviderProfileFragment providerProfileFragment);
}
