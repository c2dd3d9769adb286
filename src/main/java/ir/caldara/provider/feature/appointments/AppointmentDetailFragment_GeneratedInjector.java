/*
 * Declares the single injection entry point that supplies an AppointmentDetailFragment's
 * dependencies.
 */
package ir.caldara.provider.feature.appointments;

public interface AppointmentDetailFragment_GeneratedInjector {
  void injectAppointmentDetailFragment(AppointmentDetailFragment appointmentDetailFragment);
}
