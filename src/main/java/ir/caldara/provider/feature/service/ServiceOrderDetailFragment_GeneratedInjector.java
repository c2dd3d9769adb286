/*
 * Declares the call a component implements to inject dependencies into ServiceOrderDetailFragment.
 */
package ir.caldara.provider.feature.service;

public interface ServiceOrderDetailFragment_GeneratedInjector {
  void injectServiceOrderDetailFragment(ServiceOrderDetailFragment serviceOrderDetailFragment);
}
