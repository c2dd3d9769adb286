/*
 * Declares the method that injects dependencies into a given UpdateFragment.
 */
package ir.caldara.provider.feature.update;

public interface UpdateFragment_GeneratedInjector {
  void injectUpdateFragment(UpdateFragment updateFragment);
}
