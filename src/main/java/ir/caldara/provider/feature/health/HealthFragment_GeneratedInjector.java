/*
 * Declares the single method a Dagger component uses to inject dependencies into a HealthFragment.
 */
package ir.caldara.provider.feature.health;

public interface HealthFragment_GeneratedInjector {
  void injectHealthFragment(HealthFragment healthFragment);
}
