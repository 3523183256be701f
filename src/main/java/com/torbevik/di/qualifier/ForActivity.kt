/*
 * Runtime-retained injection qualifier that tells apart bindings sharing one type.
 */
package com.torbevik.di.qualifier

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForActivity
