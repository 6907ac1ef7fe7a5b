package com.sysalin.tv.core.sync.androidtv

import android.app.job.JobParameters
import android.app.job.JobService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tvchannel.AndroidTvChannelSyncService

/** The periodic TV channel refresh that SysalinApplication schedules (job id 10010). */
class TvChannelRefreshJobService : JobService() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ChannelSyncEntryPoint {
        fun androidTvChannelSyncService(): AndroidTvChannelSyncService
    }

    private var refreshJob: Job? = null

    override fun onStartJob(params: JobParameters): Boolean {
        val channelSync = EntryPointAccessors
            .fromApplication(applicationContext, ChannelSyncEntryPoint::class.java)
            .androidTvChannelSyncService()
        val job = channelSync.scope.launch {
            channelSync.refreshChannels()
        }
        // A job cancelled by onStopJob is already stopped and is not reported as finished.
        job.invokeOnCompletion { cause ->
            if (cause !is CancellationException) jobFinished(params, false)
        }
        refreshJob = job
        // The refresh goes on in the background; jobFinished reports its end.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        refreshJob?.cancel()
        refreshJob = null
        // The job is periodic, so the next period runs it again.
        return false
    }
}
