/*
 * Route action that ignores its parameter map and calls resumeVisit on whatToDoController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object WhatToDoOnlineSessionResumeVisitAcceptRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.whatToDoController.resumeVisit()
}
