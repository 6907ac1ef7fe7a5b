package com.sysalin.tv.core.sync.androidtv

import android.Manifest
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.pm.PackageManager
import com.sysalin.tv.SysalinApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start on a television schedules the periodic channel refresh on its registered job service. */
@RunWith(RobolectricTestRunner::class)
class TvChannelRefreshTest {

    @Test
    fun aLeanbackStartSchedulesTheRefreshJobAndTheJobReportsItsEnd() {
        val app = RuntimeEnvironment.getApplication() as SysalinApplication
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        // Robolectric's device is no television: its start scheduled nothing.
        assertTrue(scheduler.allPendingJobs.isEmpty())

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        app.onCreate()
        val job = scheduler.allPendingJobs.single()
        assertEquals(10010 to 15 * 60_000L, job.id to job.intervalMillis)
        assertTrue(job.isPersisted)
        // The scheduler only binds a service that the manifest declares under the job permission.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job.service, 0).permission)

        val service = Robolectric.buildService(TvChannelRefreshJobService::class.java).create().get()
        val params = JobParameters(null, null, job.id, null, null, null, 0, false, false, false, null, null, null)
        assertTrue(service.onStartJob(params))
        var waited = 0
        while (!shadowOf(service).isJobFinished && waited++ < 100) Thread.sleep(20)
        assertTrue(shadowOf(service).isJobFinished)
    }
}
