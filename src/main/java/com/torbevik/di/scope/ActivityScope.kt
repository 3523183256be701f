/*
 * Runtime-retained injection scope that lets an injector reuse an instance within its lifetime.
 */
package com.torbevik.di.scope

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
