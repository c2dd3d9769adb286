package ir.caldara.provider.feature.provider;

/**
 * A class to represent the class whose type is used in the map.
 */
public final class CreateProviderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to CreateProviderViewModel so code shrinking cannot drop the type.
   */
  static CreateProviderViewModel keepFieldType;

  /**
   * Must equal CreateProviderViewModel's fully qualified name. Update it if the class moves.
   */
  public static String lazyClassKeyName = "ir.caldara.provider.feature.provider.CreateProviderViewModel";
}
