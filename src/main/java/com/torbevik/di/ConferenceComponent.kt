/*
 * Child graph that adds WebRtcModule bindings to whichever parent created it, ActivityComponent or
 * ServiceComponent. It injects the conference session, the device conference control service and
 * the exam reflection presenters. It carries no scope of its own.
 */
package com.torbevik.di

import com.torbevik.device.TytoDeviceConferenceControlService
import com.torbevik.di.module.WebRtcModule
import com.torbevik.ui.academy.AcademySubstepCheckupPresenter
import com.torbevik.ui.exam.examReflection.ExamReflectionPresenter
import com.torbevik.ui.exam.examReflection.ProfExamReflectionPresenter
import com.torbevik.ui.online_exam.ConferenceSessionPresenter

import dagger.Subcomponent

@Subcomponent(modules = [WebRtcModule::class])
interface ConferenceComponent {
    fun inject(tytoDeviceConferenceControlService: TytoDeviceConferenceControlService)
    fun inject(presenter: ConferenceSessionPresenter)

    fun inject(presenter: AcademySubstepCheckupPresenter)

    fun inject(presenter: ExamReflectionPresenter)
    fun inject(presenter: ProfExamReflectionPresenter)
}
