package com.torbevik.di.module

import com.torbevik.generated.MainController

class EmptyApiMainController : MainController() {
    override fun enter() {
        TODO("not implemented")
    }

    override fun resetState() {
        TODO("not implemented")
    }

    override fun shouldShowOnlyBrandedBackground(): Boolean {
        TODO("not implemented")
    }

    override fun addAmWellServiceKey() {
        TODO("not implemented")
    }
}
