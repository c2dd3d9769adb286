/*
 * Declares the single injection entry point that supplies a UserProfileFragment's dependencies.
 */
package ir.caldara.provider.feature.account;

public interface UserProfileFragment_GeneratedInjector {
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
