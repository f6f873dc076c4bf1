/*
 * Point markers for a 2D diagram: each holds an x and a y value of the coordinate system's value
 * types and turns them into pixel positions through the coordinate system's getXKoord and
 * getYKoord. The base draw only sets the colour, so each nested shape class calls it first and
 * then strokes its X, square or circle around that pixel. Integer shape codes select the class:
 * getNewPunkt builds double/double points, and getNewMarkierung builds unlabelled generic markers
 * for the polyline and the concrete point classes.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.GenericBase;
import de.taldelin.diagramm.GenericDiagrammObjekt;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public abstract class GenericPunkt2D<
	X extends GenericBase<?, X>, Y extends GenericBase<?, Y>,
    K extends GenericKoordinatensystem2D<X, Y>
> extends GenericDiagrammObjekt<K> {
	
	/**
	 * Shape codes read by both factory methods; any other code, such as 0, gives null. The field X
	 * is separate from the type parameter X, so X in a case label or an argument means the code 1.
	 */
	public static final int X = 1;
	public static final int KAESTCHEN = 2;
	public static final int KREIS = 3;
	
	@SuppressWarnings("WeakerAccess")
	protected final X x;
	@SuppressWarnings("WeakerAccess")
	protected final Y y;
	
	public GenericPunkt2D(String bezeichnung, Color farbe, X x, Y y) {
		super(bezeichnung, farbe);
		this.x = x;
		this.y = y;
	}
	
	@Override
	public void draw(Graphics2D g2, int width, int height, K koordinatensystem) {
		// Subclasses call this first so that the shape they then draw uses the point's colour.
		g2.setColor(farbe);
	}
	
	@Override
	public void drawBezeichnung(Graphics2D g2, int width, int height, K koordinatensystem) {
		// An unlabelled point, such as one made by getNewMarkierung, draws no text.
		if (bezeichnung == null)
			return;
		int bezeichnungHeight = g2.getFontMetrics().getHeight();
		int bezeichnungWidth = g2.getFontMetrics().charsWidth(bezeichnung.toCharArray(), 0, bezeichnung.length());
		// The text starts 10 pixels right of and 5 pixels below the point's pixel position, e.g. a
		// point at (200, 80) puts it at (210, 85); a rectangle of the text's measured width and
		// height is cleared there through the coordinate system before the text is drawn.
		int xK = (int) koordinatensystem.getXKoord(x, width) + 10;
		int yK = (int) koordinatensystem.getYKoord(y, height) + 5;
		koordinatensystem.clearRect(g2, xK, yK, bezeichnungWidth, bezeichnungHeight);
		g2.setColor(farbe);
		g2.drawChars(bezeichnung.toCharArray(), 0, bezeichnung.length(), xK, yK);
	}
	
	/**
	 * Half the marker size in pixels: each shape spans 10 by 10 pixels centred on the point.
	 */
	private static final double OFFSET = 5;
	
	/**
	 * Builds PunktDoubleDouble subclasses from the Point2D's x and y; codes other than X,
	 * KAESTCHEN and KREIS return null, so callers must check the result.
	 */
	public static PunktDoubleDouble getNewPunkt(String bezeichnung, Color farbe, Point2D punkt, int art) {
		switch (art) {
			case X:
				return new PunktDoubleDouble.XPunkt(bezeichnung, farbe, punkt);
			case KAESTCHEN:
				return new PunktDoubleDouble.KaestchenPunkt(bezeichnung, farbe, punkt);
			case KREIS:
				return new PunktDoubleDouble.KreisPunkt(bezeichnung, farbe, punkt);
		}
		return null;
	}
	
	/**
	 * Maps a marker code to the matching generic marker at (x, y), without a label; 0 and any other
	 * code return null.
	 */
	static <XB extends GenericBase<?, XB>, YB extends GenericBase<?, YB>, KS extends GenericKoordinatensystem2D<XB, YB>>
			GenericPunkt2D<XB, YB, KS> getNewMarkierung(int art, Color farbe, XB x, YB y) {
		switch (art) {
			case X:
				return new XPunkt<>(null, farbe, x, y);
			case KAESTCHEN:
				return new KaestchenPunkt<>(null, farbe, x, y);
			case KREIS:
				return new KreisPunkt<>(null, farbe, x, y);
		}
		return null;
	}
	
	public static class XPunkt<
			X extends GenericBase<?, X>, Y extends GenericBase<?, Y>,
			K extends GenericKoordinatensystem2D<X, Y>
	> extends GenericPunkt2D<X, Y, K> {
		
		public XPunkt(String bezeichnung, Color farbe, X x, Y y) {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, K koordinatensystem) {
			super.draw(g2, width, height, koordinatensystem);
			// Two diagonals through the centre, top-left to bottom-right and bottom-left to
			// top-right, form the X.
			g2.draw(
					new Line2D.Double(
							koordinatensystem.getXKoord(x, width) - OFFSET,
							koordinatensystem.getYKoord(y, height) - OFFSET,
							koordinatensystem.getXKoord(x, width) + OFFSET,
							koordinatensystem.getYKoord(y, height) + OFFSET
					)
			);
			g2.draw(
					new Line2D.Double(
							koordinatensystem.getXKoord(x, width) - OFFSET,
							koordinatensystem.getYKoord(y, height) + OFFSET,
							koordinatensystem.getXKoord(x, width) + OFFSET,
							koordinatensystem.getYKoord(y, height) - OFFSET
					)
			);
		}
	}
	
	public static class KaestchenPunkt<
			X extends GenericBase<?, X>, Y extends GenericBase<?, Y>,
			K extends GenericKoordinatensystem2D<X, Y>
	> extends GenericPunkt2D<X, Y, K> {
		
		public KaestchenPunkt(String bezeichnung, Color farbe, X x, Y y) {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, K koordinatensystem) {
			super.draw(g2, width, height, koordinatensystem);
			// Fills the square with vertical lines one pixel apart, each 10 pixels tall; a centre
			// at x = 100 gives lines at 95, 96, ... 105, eleven in all.
			for (double xK = koordinatensystem.getXKoord(x, width) - OFFSET; xK <= koordinatensystem.getXKoord(x, width) + OFFSET; xK++)
				g2.draw(
						new Line2D.Double(
								xK,
								koordinatensystem.getYKoord(y, height) + OFFSET,
								xK,
								koordinatensystem.getYKoord(y, height) - OFFSET
						)
				);
		}
	}
	
	public static class KreisPunkt<
			X extends GenericBase<?, X>, Y extends GenericBase<?, Y>,
			K extends GenericKoordinatensystem2D<X, Y>
	> extends GenericPunkt2D<X, Y, K> {
		
		public KreisPunkt(String bezeichnung, Color farbe, X x, Y y) {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, K koordinatensystem) {
			super.draw(g2, width, height, koordinatensystem);
			// A full 360-degree arc in the 10 by 10 box whose top-left corner lies 5 pixels up and
			// left of the point, so a circle of radius 5 around it.
			g2.draw(
					new Arc2D.Double(
							koordinatensystem.getXKoord(x, width) - OFFSET,
							koordinatensystem.getYKoord(y, height) - OFFSET,
							2 * OFFSET,
							2 * OFFSET,
							0,
							360,
							Arc2D.OPEN
					)
			);
		}
	}
}
