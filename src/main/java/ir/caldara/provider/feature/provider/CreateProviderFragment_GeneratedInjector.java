/*
 * Declares the single method through which dependencies are injected into a
 * CreateProviderFragment.
 */
package ir.caldara.provider.feature.provider;

public interface CreateProviderFragment_GeneratedInjector {
  void injectCreateProviderFragment(CreateProviderFragment createProviderFragment);
}
