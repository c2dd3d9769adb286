/*
 * Declares one method that injects dependencies into a given OtpFragment.
 */
package ir.caldara.provider.feature.auth.otp;

public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}
