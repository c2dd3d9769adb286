/*
 * Pairs DashboardViewModel's fully qualified name with a field of that type for the binds-module
 * map key.
 */
package ir.caldara.provider.feature.dashboard;

public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.dashboard.DashboardViewModel";
}
