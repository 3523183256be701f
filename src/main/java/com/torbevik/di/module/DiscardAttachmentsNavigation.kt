/*
 * Invoking it calls discard() on the attachments controller's navigation; the string map goes
 * unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object DiscardAttachmentsNavigation : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getAttachmentsController().navigation().discard()
})
