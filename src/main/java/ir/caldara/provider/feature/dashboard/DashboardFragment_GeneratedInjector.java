/*
 * Declares one method that injects dependencies into a given DashboardFragment.
 */
package ir.caldara.provider.feature.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
