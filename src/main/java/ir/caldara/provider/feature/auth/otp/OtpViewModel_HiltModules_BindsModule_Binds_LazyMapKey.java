/*
 * Pairs OtpViewModel's fully qualified name with a field of that type for the binds-module map
 * key.
 */
package ir.caldara.provider.feature.auth.otp;

public final class OtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OtpViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.auth.otp.OtpViewModel";
}
