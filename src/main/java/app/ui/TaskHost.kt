package app.ui

/** The host TaskLambda kind 0 hands to the task it launches; callers read no member of it. */
class TaskHost
