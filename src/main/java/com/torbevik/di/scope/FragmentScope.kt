/*
 * Runtime-retained injection scope marking bindings that are reused for that scope's lifetime.
 */
package com.torbevik.di.scope

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
