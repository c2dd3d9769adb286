/*
 * Declares the call a component implements to inject dependencies into ReceptionSearchFragment.
 */
package ir.caldara.provider.feature.service;

public interface ReceptionSearchFragment_GeneratedInjector {
  void injectReceptionSearchFragment(ReceptionSearchFragment receptionSearchFragment);
}
