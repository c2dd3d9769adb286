/*
 * Pairs OtpViewModel's fully qualified name with a field of that type for the key-module map key.
 */
package ir.caldara.provider.feature.auth.otp;

public final class OtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OtpViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.auth.otp.OtpViewModel";
}
