package image

import android.app.Application

object ImageSupport {
    fun initialize(app: Application) {
        // The set-up done here can't be told from its one caller, SysalinApplication.onCreate.
    }
}
