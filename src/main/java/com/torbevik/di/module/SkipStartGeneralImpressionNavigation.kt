/*
 * Invoking it calls skip() on the start general impression navigation; the map is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object SkipStartGeneralImpressionNavigation : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getStartGeneralImpressionController().navigation().skip()
})
