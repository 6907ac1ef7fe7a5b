package core

import android.app.Application

/** The running Application, set once by SysalinApplication.onCreate. */
object AppContextHolder {
    lateinit var application: Application
}
