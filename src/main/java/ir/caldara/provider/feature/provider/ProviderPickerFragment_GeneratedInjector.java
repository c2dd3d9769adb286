/*
 * Declares the single method through which dependencies are injected into a
 * ProviderPickerFragment.
 */
package ir.caldara.provider.feature.provider;

public interface ProviderPickerFragment_GeneratedInjector {
  void injectProviderPickerFragment(ProviderPickerFragment providerPickerFragment);
}
