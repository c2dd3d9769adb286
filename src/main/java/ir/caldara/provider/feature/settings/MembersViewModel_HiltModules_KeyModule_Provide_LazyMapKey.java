/*
 * Pairs MembersViewModel's qualified class name string with a field typed as that class.
 */
package ir.caldara.provider.feature.settings;

public final class MembersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MembersViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.settings.MembersViewModel";
}
