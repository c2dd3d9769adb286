/*
 * Declares the one method that injects dependencies into a SubscriptionFragment.
 */
package ir.caldara.provider.feature.settings;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
