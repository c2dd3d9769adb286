/*
 * Declares the single method that injects dependencies into a ServicesFragment.
 */
package ir.caldara.provider.feature.settings;

public interface ServicesFragment_GeneratedInjector {
  void injectServicesFragment(ServicesFragment servicesFragment);
}
