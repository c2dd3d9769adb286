/*
 * Pairs GateViewModel's fully qualified name with a field of that type for the key-module key.
 */
package ir.caldara.provider.feature.gate;

public final class GateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GateViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.gate.GateViewModel";
}
