/*
 * Declares the single method through which dependencies are injected into a ReviewsFragment.
 */
package ir.caldara.provider.feature.reviews;

public interface ReviewsFragment_GeneratedInjector {
  void injectReviewsFragment(ReviewsFragment reviewsFragment);
}
