package app.ui

/** Written from its uses (RenderLambda variant 0): the row its content cards belong to; no line reads a member. */
class RowContext
