/*
 * Declares the call a component implements to inject dependencies into CustomerFileFragment.
 */
package ir.caldara.provider.feature.service;

public interface CustomerFileFragment_GeneratedInjector {
  void injectCustomerFileFragment(CustomerFileFragment customerFileFragment);
}
