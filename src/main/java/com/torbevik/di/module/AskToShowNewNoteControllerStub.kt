// Stand-in for the native core's AskToShowNewNoteController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AskToShowNewNoteController
import com.torbevik.generated.NavigationController

class AskToShowNewNoteControllerStub(private val api: EmptyApi) : AskToShowNewNoteController() {
    override fun navigation(): NavigationController = api.navigation
}
