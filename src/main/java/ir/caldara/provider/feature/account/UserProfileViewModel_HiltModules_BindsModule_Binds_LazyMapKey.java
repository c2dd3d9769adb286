package ir.caldara.provider.feature.account;

/**
 * Holds the class name used as the lazy class key of the view model binding.
 */
public final class UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserProfileViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because lookups match on it.
   */
  public static String lazyClassKeyName = "ir.caldara.provider.feature.account.UserProfileViewModel";
}
