/*
 * Route action that calls skipResume on whatToDoController and leaves its parameter map, whose
 * values may be null, unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object WhatToDoOnlineSessionResumeVisitDeclineRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.whatToDoController.skipResume()
  }
}
