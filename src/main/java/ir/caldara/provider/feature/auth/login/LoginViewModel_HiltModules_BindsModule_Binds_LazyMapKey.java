/*
 * Pairs LoginViewModel's fully qualified name with a field of that type for the binds-module map
 * key.
 */
package ir.caldara.provider.feature.auth.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.auth.login.LoginViewModel";
}
