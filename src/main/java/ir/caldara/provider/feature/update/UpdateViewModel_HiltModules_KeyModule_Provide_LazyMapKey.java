/*
 * Gives KeyModule's lazy class key as the view model's fully qualified name string.
 */
package ir.caldara.provider.feature.update;

public final class UpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.caldara.provider.feature.update.UpdateViewModel";

  /**
   * Always null; it only references the UpdateViewModel type.
   */
  static UpdateViewModel keepFieldType = null;
}
