/*
 * Declares the one hook through which a MembersFragment instance receives its injected
 * dependencies.
 */
package ir.caldara.provider.feature.settings;

public interface MembersFragment_GeneratedInjector {
  void injectMembersFragment(MembersFragment membersFragment);
}
