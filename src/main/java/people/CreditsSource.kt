package people

/** Where the person page's credits come from (PersonDetailContent variant 1 hands it on); no line calls a member. */
interface CreditsSource
