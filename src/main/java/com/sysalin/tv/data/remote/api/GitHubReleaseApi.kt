package com.sysalin.tv.data.remote.api

/** Retrofit service that ServiceModule provides; no caller calls an endpoint of it yet. */
interface GitHubReleaseApi
