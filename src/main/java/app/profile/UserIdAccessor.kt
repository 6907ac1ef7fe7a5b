/*
 * Property reference for UserProfile.id: get casts the receiver to UserProfile and returns its id,
 * and the shared INSTANCE describes the getter as returning Int.
 */
package app.profile

import com.sysalin.tv.domain.model.UserProfile
import kotlin.jvm.internal.PropertyReference1Impl

class UserIdAccessor(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as UserProfile).id

    companion object {
        @JvmField
        val INSTANCE = UserIdAccessor(UserProfile::class.java, "id", "getId()I", 0)
    }
}
