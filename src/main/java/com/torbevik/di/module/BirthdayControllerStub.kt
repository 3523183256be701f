// Stand-in for the native core's BirthdayController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.BirthdayController
import com.torbevik.generated.NavigationController
import java.util.Date

class BirthdayControllerStub(private val api: EmptyApi) : BirthdayController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Both mode flags are false, so callers take whichever path applies to neither mode.
     */
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    override fun getHeader(): String = ""
    /**
     * Min and max age are both 0, so any range built from them runs from 0 to 0.
     */
    override fun getMinAge(): Int = 0
    override fun getMaxAge(): Int = 0
    override fun getMaxAgeErrorMessage(): String = ""
    /**
     * setBirthday keeps nothing; getBirthday returns neutral() whatever was set, null included.
     */
    override fun setBirthday(birthday: Date?) {}
    override fun getBirthday(): Date = neutral()
}
