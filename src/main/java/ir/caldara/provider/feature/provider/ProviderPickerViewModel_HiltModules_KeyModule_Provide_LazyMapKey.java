package ir.caldara.provider.feature.provider;

/**
 * A class to represent the class whose type is used in the map.
 */
public final class ProviderPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to ProviderPickerViewModel so code shrinking cannot drop the type.
   */
  static ProviderPickerViewModel keepFieldType;

  /**
   * Must equal ProviderPickerViewModel's fully qualified name. Update it if the class moves.
   */
  public static String lazyClassKeyName = "ir.caldara.provider.feature.provider.ProviderPickerViewModel";
}
