/*
 * Declares the call a component implements to inject dependencies into ServiceFragment.
 */
package ir.caldara.provider.feature.service;

public interface ServiceFragment_GeneratedInjector {
  void injectServiceFragment(ServiceFragment serviceFragment);
}
