/*
 * Invoking it advances the sign-up flow through its navigation's next(); the map is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object SignUpNext : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getSignUpController().navigation().next()
})
