/*
 * Declares one method that injects dependencies into a given GateFragment.
 */
package ir.caldara.provider.feature.gate;

public interface GateFragment_GeneratedInjector {
  void injectGateFragment(GateFragment gateFragment);
}
