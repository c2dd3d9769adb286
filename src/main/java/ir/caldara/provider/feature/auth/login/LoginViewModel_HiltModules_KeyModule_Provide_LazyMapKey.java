/*
 * Pairs LoginViewModel's fully qualified name with a field of that type for the key-module map
 * key.
 */
package ir.caldara.provider.feature.auth.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.auth.login.LoginViewModel";
}
