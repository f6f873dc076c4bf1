/*
 * Base for a drawable coordinate system that holds a background colour and a foreground colour.
 * Subclasses supply drawing, panning and zoom for each axis. zoomIn and zoomOut each run the X
 * step and then the Y step with the same arguments.
 */
package de.taldelin.diagramm;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class AbstractKoordinatensystem {
	protected final Color backgroundColor;
	protected final Color foregroundColor;

	public AbstractKoordinatensystem(Color backgroundColor,
			Color foregroundColor) {
		// If either colour argument is null, the background falls back to black and the foreground
		// to white.
		this.backgroundColor = backgroundColor == null ? Color.BLACK : backgroundColor;
		this.foregroundColor = foregroundColor == null ? Color.WHITE : foregroundColor;
	}

	/**
	 * Blends each channel linearly: a ratio of 0 gives the background and 1 gives the foreground.
	 * With black and white, 0.25 gives (63, 63, 63). Ratios outside 0 to 1 can push a channel
	 * outside 0–255, which the Color constructor rejects.
	 */
	protected Color berechneColorMitVerhaeltnis(final double verhaeltnis) {
		return new Color(
				(int) (((1.0 - verhaeltnis) * backgroundColor.getRed()) + (verhaeltnis * foregroundColor
						.getRed())),
				(int) (((1.0 - verhaeltnis) * backgroundColor.getGreen()) + (verhaeltnis * foregroundColor
						.getGreen())),
				(int) (((1.0 - verhaeltnis) * backgroundColor.getBlue()) + (verhaeltnis * foregroundColor
						.getBlue())));

	}
	
	public void clearRect(Graphics2D g2, double xPos, double yPos, double width, double height) {
		g2.setBackground(backgroundColor);
		// yPos is taken as the bottom edge, so the cleared area runs from yPos minus height up to
		// yPos.
		g2.clearRect((int) xPos, (int) (yPos - height), (int) width, (int) height);
	}

	public abstract void draw(Graphics2D g2, double width, double height);

	public abstract void move(double deltaX, double deltaY, double width, double height);

	public void zoomIn(double x, double y, double width, double height) {
		zoomInX(x, y, width, height);
		zoomInY(x, y, width, height);
	}

	public abstract void zoomInX(double x, double y, double width, double height);

	public abstract void zoomInY(double x, double y, double width, double height);

	public void zoomOut(double x, double y, double width, double height) {
		zoomOutX(x, y, width, height);
		zoomOutY(x, y, width, height);
	}

	public abstract void zoomOutX(double x, double y, double width, double height);

	public abstract void zoomOutY(double x, double y, double width, double height);
}
