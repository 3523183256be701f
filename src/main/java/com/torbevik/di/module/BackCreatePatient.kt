/*
 * The object implements the function type by delegating invoke to the lambda, which calls back()
 * on the create-patient navigation and ignores the map.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object BackCreatePatient : (Api, Map<String, String>) -> Unit by ({ api: Api, _ ->
    api.getCreatePatientController().navigation().back()
})
