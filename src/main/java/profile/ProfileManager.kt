package profile

import javax.inject.Inject
import javax.inject.Singleton

/** MainActivity injects this and calls none of its members. */
@Singleton
class ProfileManager @Inject constructor()
