package com.github.sarxos.webcam;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite driver class allows to use multiple {@link WebcamDriver}s as one.
 * 
 */
public class WebcamCompositeDriver implements WebcamDriver {

	private List<WebcamDriver> drivers = new ArrayList<WebcamDriver>();

	/**
	 * The order here, followed by any add() calls, sets the order of devices from getDevices().
	 */
	public WebcamCompositeDriver(final WebcamDriver... drivers) {
		for (WebcamDriver d : drivers) {
			this.drivers.add(d);
		}
	}

	/**
	 * Add new driver to the composite.
	 * 
	 * @param driver the driver to add
	 */
	public void add(WebcamDriver driver) {
		drivers.add(driver);
	}

	/**
	 * Get drivers encapsulated by this driver.
	 * 
	 * @return list of drivers
	 */
	public List<WebcamDriver> getDrivers() {
		// This is the live internal list, so changes to it alter the composite.
		return drivers;
	}

	@Override
	public List<WebcamDevice> getDevices() {
		// Devices are concatenated in driver order without removing duplicates.
		List<WebcamDevice> lst = new ArrayList<WebcamDevice>();
		for (WebcamDriver d : drivers) {
			lst.addAll(d.getDevices());
		}
		return lst;
	}

	@Override
	public boolean isThreadSafe() {
		// An empty composite reports true. Otherwise every driver must be thread safe, and the
		// loop stops at the first one that is not.
		boolean ts = true;
		for (WebcamDriver d : drivers) {
			ts &= d.isThreadSafe();
			if (!ts)
				return false;
		}
		return ts;
	}
}
