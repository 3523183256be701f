/*
 * Exposes the install referrer string as an RxJava Single.
 */
package com.torbevik.core.install_referrer

import io.reactivex.Single

interface InstallReferrerWrapper {
    fun getInstallReferrer(): Single<String>
}
