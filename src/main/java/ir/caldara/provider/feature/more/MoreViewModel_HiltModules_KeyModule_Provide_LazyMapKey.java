package ir.caldara.provider.feature.more;

/**
 * A class to represent the class whose type is used in the map.
 */
public final class MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to MoreViewModel so code shrinking cannot drop the type.
   */
  static MoreViewModel keepFieldType;

  /**
   * Must equal MoreViewModel's fully qualified name. Update it if the class moves.
   */
  public static String lazyClassKeyName = "ir.caldara.provider.feature.more.MoreViewModel";
}
