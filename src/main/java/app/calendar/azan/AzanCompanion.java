package app.calendar.azan;

/** AzanDialogFragment's companion. */
public final class AzanCompanion {
}
