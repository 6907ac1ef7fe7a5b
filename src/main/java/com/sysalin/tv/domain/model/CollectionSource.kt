package com.sysalin.tv.domain.model

sealed interface CollectionSource
