/*
 * Declares the single method through which dependencies are injected into a MoreFragment.
 */
package ir.caldara.provider.feature.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
