package app.network

import retrofit2.Response

/** A request's answer as the Trakt library requests hand it on: the [raw] response, read for its status. */
class ApiResponse(val raw: Response<*>)
