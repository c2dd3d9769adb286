/*
 * Stores SubscriptionViewModel's fully qualified class name as a string next to a static field of
 * that type.
 */
package ir.caldara.provider.feature.settings;

public final class SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubscriptionViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.settings.SubscriptionViewModel";
}
