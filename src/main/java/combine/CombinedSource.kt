package combine

/** Several sources taken as one, in order; an entry may be null. */
class CombinedSource(val sources: List<Source?>)
