/*
 * Carries a webcam notification: its event type, the Webcam that raised it and an optional image,
 * which the two-argument constructor leaves null.
 */
package com.github.sarxos.webcam;

import java.awt.image.BufferedImage;
import java.util.EventObject;

public class WebcamEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private BufferedImage image = null;
	private WebcamEventType type = null;

	public WebcamEvent(final WebcamEventType type, final Webcam source, final BufferedImage image) {
		super(source);
		this.type = type;
		this.image = image;
	}

	public WebcamEvent(final WebcamEventType type, final Webcam source) {
		this(type, source, null);
	}

	@Override
	public Webcam getSource() {
		// The cast cannot fail, because every constructor passes a Webcam as the source.
		return (Webcam) super.getSource();
	}

	public BufferedImage getImage() {
		return image;
	}

	public WebcamEventType getType() {
		return type;
	}
}
