/*
 * Declares the single method a Dagger component uses to inject dependencies into a
 * MainShellFragment.
 */
package ir.caldara.provider.feature.main;

public interface MainShellFragment_GeneratedInjector {
  void injectMainShellFragment(MainShellFragment mainShellFragment);
}
