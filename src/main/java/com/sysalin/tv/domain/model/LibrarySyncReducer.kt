package com.sysalin.tv.domain.model

object LibrarySyncReducer
