/*
 * Supplies a UserProfile through a single getter.
 */
package app.profile;

import com.sysalin.tv.domain.model.UserProfile;

public interface ProfileProvider {
    UserProfile getProfile();
}
