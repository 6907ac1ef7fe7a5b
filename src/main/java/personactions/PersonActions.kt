package personactions

/** The person page's actions (PersonDetailContent variant 1 hands them on); no line calls a member. */
interface PersonActions
