/*
 * Keeps ServicesViewModel's qualified class name string together with a field of that class type.
 */
package ir.caldara.provider.feature.settings;

public final class ServicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.settings.ServicesViewModel";
}
