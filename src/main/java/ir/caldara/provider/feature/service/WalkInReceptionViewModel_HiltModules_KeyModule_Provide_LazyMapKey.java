/*
 * Pairs the KeyModule lazy map key with WalkInReceptionViewModel's fully qualified name and a
 * typed field.
 */
package ir.caldara.provider.feature.service;

public final class WalkInReceptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WalkInReceptionViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.service.WalkInReceptionViewModel";
}
