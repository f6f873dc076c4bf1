package de.taldelin.diagramm;

import java.awt.Graphics2D;

/**
 * An object that a diagram draws in its coordinate system; width and height are the size of the
 * drawing area in pixels.
 */
public interface InterfaceDiagrammObjekt<K extends AbstractKoordinatensystem> {

	void draw(Graphics2D g2, int width, int height, K koordinatensystem);

	/**
	 * Called after draw of all objects, so that labels lie on top.
	 */
	void drawBezeichnung(Graphics2D g2, int width, int height, K koordinatensystem);
}
