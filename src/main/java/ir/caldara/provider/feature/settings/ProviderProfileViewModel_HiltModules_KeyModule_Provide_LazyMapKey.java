/*
 * Keeps ProviderProfileViewModel's qualified name as a string beside a field of that class type.
 */
package ir.caldara.provider.feature.settings;

public final class ProviderProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProviderProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.settings.ProviderProfileViewModel";
}
