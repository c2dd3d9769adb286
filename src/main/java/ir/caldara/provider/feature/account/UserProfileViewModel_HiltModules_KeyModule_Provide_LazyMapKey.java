package ir.caldara.provider.feature.account;

/**
 * Holds the class name used as the lazy class key of the view model key entry.
 */
public final class UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.caldara.provider.feature.account.UserProfileViewModel";
}
