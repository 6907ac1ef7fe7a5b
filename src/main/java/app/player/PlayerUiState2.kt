package app.player

/** The state app.ui.ActionLambda kind 2 hands its card (CastMemberCard.CastMemberCardContent); no line reads a member of it. */
class PlayerUiState2
