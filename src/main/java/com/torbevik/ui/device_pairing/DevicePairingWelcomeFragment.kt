/*
 * Welcome step before pairing. It inflates its own layout and wires three buttons, pair now, pair
 * later and no device, each to the matching presenter call, which passes the choice on to the
 * controller.
 */
package com.torbevik.ui.device_pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.onClick

import nucleus.factory.RequiresPresenter

@RequiresPresenter(DevicePairingWelcomePresenter::class)
class DevicePairingWelcomeFragment : NavigationFragment<DevicePairingWelcomePresenter, FragmentComponent>(), DevicePairingWelcomePresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_device_pairing_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button makes a single presenter call and passes no view state with it.
        view.findViewById<Button>(R.id.btnPairNow).onClick { presenter.pairNow() }
        view.findViewById<Button>(R.id.btnPairLater).onClick { presenter.pairLater() }
        view.findViewById<Button>(R.id.btnNoDevice).onClick { presenter.dontHaveDevice() }
    }

    /**
     * The two plus() calls derive the FragmentComponent that injects this screen's presenter, by
     * way of the activity-level component.
     */
    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()
}
