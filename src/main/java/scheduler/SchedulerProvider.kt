package scheduler

/** Where a view model's work runs; the view models here run theirs in their own scope. */
class SchedulerProvider
