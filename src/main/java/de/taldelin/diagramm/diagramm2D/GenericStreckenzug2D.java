/*
 * Draws a polyline through parallel arrays of x and y values, joining each value to the one before
 * it and optionally marking each with a shape from GenericPunkt2D.getNewMarkierung; a null in
 * either coordinate breaks the line.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.GenericBase;
import de.taldelin.diagramm.GenericDiagrammObjekt;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public abstract class GenericStreckenzug2D<
	X extends GenericBase<?, X>, Y extends GenericBase<?, Y>,
    K extends GenericKoordinatensystem2D<X, Y>
> extends GenericDiagrammObjekt<K> {
	
	@SuppressWarnings("WeakerAccess")
	protected final X[] xs;
	@SuppressWarnings("WeakerAccess")
	protected final Y[] ys;
	/**
	 * Shape code handed to getNewMarkierung; 0 or any unknown code means no markers are drawn.
	 */
	@SuppressWarnings("WeakerAccess")
	protected final int markierung;
	
	public GenericStreckenzug2D(String bezeichnung, Color farbe, X[] xs, Y[] ys, int markierung) {
		super(bezeichnung, farbe);
		this.xs = xs;
		this.ys = ys;
		this.markierung = markierung;
	}
	
	@Override
	public void draw(Graphics2D g2, int width, int height, K koordinatensystem) {
		g2.setColor(farbe);
		X xStart = null;
		Y yStart = null;
		X xEnde = null;
		Y yEnde = null;
		// ys must be at least as long as xs. With xs = [a, null, c, d] only the segment from c to
		// d is drawn, because each segment needs both of its ends present.
		for (int i = 0; i< xs.length; i++) {
			xEnde = xs[i];
			yEnde = ys[i];
			if (xEnde == null || yEnde == null || xStart == null || yStart == null) {
				/* is ok - einfach nur überspringen */
			} else {
				g2.draw(
						new Line2D.Double(
								koordinatensystem.getXKoord(xStart, width),
								koordinatensystem.getYKoord(yStart, height),
								koordinatensystem.getXKoord(xEnde, width),
								koordinatensystem.getYKoord(yEnde, height)
						)
				);
			}
			// The marker is drawn at each value that has both coordinates.
			GenericPunkt2D<X, Y, K> punkt = GenericPunkt2D.getNewMarkierung(markierung, farbe, xEnde, yEnde);
			if (punkt != null && xEnde != null && yEnde != null) {
				punkt.draw(g2, width, height, koordinatensystem);
			}
			xStart = xEnde;
			yStart = yEnde;
		}
	}
}
