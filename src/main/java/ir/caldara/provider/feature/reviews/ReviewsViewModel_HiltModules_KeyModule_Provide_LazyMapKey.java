package ir.caldara.provider.feature.reviews;

/**
 * A class to represent the class whose type is used in the map.
 */
public final class ReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to ReviewsViewModel so code shrinking cannot drop the type.
   */
  static ReviewsViewModel keepFieldType;

  /**
   * Must equal ReviewsViewModel's fully qualified name. Update it if the class moves.
   */
  public static String lazyClassKeyName = "ir.caldara.provider.feature.reviews.ReviewsViewModel";
}
