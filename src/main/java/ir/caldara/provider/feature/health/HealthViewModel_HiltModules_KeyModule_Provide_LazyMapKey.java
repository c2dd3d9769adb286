/*
 * Holds the class name used as the lazy map key for KeyModule's entry, with keepFieldType tying
 * that name to HealthViewModel.
 */
package ir.caldara.provider.feature.health;

public final class HealthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.caldara.provider.feature.health.HealthViewModel";

  static HealthViewModel keepFieldType;
}
