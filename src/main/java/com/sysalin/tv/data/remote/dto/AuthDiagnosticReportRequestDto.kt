package com.sysalin.tv.data.remote.dto

/** One auth diagnostic report as app.lambdas.LambdaDispatch1 kind 5 reads it back (a name in no file): no member is read. */
class AuthDiagnosticReportRequestDto
