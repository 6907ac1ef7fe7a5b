package result

import com.sysalin.tv.domain.model.Addon

/** A failed result and the addon it came from. Worked out from its name: callers read only the source's name. */
class FailureResult(val source: Addon)
