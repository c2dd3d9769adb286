/*
 * Declares the single method that injects dependencies into a WorkingHoursFragment.
 */
package ir.caldara.provider.feature.settings;

public interface WorkingHoursFragment_GeneratedInjector {
  void injectWorkingHoursFragment(WorkingHoursFragment workingHoursFragment);
}
