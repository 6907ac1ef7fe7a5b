package app.player

/** What the post-play screen recommends next (SectionContentLambda kind 2); no file reads a member. */
class PostPlayRecommendation
