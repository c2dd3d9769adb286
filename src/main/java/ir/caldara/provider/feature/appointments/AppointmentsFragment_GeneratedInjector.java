/*
 * Declares the single injection entry point that supplies an AppointmentsFragment's dependencies.
 */
package ir.caldara.provider.feature.appointments;

public interface AppointmentsFragment_GeneratedInjector {
  void injectAppointmentsFragment(AppointmentsFragment appointmentsFragment);
}
