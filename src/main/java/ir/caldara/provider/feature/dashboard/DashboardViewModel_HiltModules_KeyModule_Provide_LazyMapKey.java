/*
 * Pairs DashboardViewModel's fully qualified name with a field of that type for the key-module map
 * key.
 */
package ir.caldara.provider.feature.dashboard;

public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.dashboard.DashboardViewModel";
}
