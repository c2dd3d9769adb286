/*
 * Declares the call a component implements to inject dependencies into WalkInReceptionFragment.
 */
package ir.caldara.provider.feature.service;

public interface WalkInReceptionFragment_GeneratedInjector {
  void injectWalkInReceptionFragment(WalkInReceptionFragment walkInReceptionFragment);
}
