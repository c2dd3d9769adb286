/*
 * Keeps WorkingHoursViewModel's fully qualified name as a string, beside a static field of that
 * class type.
 */
package ir.caldara.provider.feature.settings;

public final class WorkingHoursViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WorkingHoursViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.settings.WorkingHoursViewModel";
}
