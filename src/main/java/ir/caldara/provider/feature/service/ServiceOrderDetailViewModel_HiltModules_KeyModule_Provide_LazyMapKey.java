/*
 * Pairs the KeyModule lazy map key with ServiceOrderDetailViewModel's fully qualified name and a
 * typed field.
 */
package ir.caldara.provider.feature.service;

public final class ServiceOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ServiceOrderDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.service.ServiceOrderDetailViewModel";
}
