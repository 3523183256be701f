/*
 * Invoking it moves the sign-up flow back through its navigation; the map is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object SignUpBack : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getSignUpController().navigation().back()
})
