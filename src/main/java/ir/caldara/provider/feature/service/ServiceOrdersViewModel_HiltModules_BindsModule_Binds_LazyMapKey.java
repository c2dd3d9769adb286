/*
 * Pairs the BindsModule lazy map key with ServiceOrdersViewModel's fully qualified name and a
 * typed field.
 */
package ir.caldara.provider.feature.service;

public final class ServiceOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ServiceOrdersViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.service.ServiceOrdersViewModel";
}
