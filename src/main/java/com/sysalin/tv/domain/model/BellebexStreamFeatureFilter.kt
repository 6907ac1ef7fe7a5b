/*
 * Feature filter values, three in all: ANY, EXCLUDE and ONLY.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamFeatureFilter {
    ANY, EXCLUDE, ONLY
}
