package de.taldelin.diagramm.diagramm3D;

import de.taldelin.diagramm.diagramm2D.GenericPunkt2D;
import de.taldelin.diagramm.diagramm2D.KoordinatensystemDoubleDouble;
import de.taldelin.diagramm.diagramm2D.PunktDoubleDouble;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * <p>
 * Lässt sich zum Anzeigen von Strecken in einem dreidimensionalen
 * Raum nutzen
 * </p>
 * 
 */

public class Streckenzug3D extends DiagrammObjekt3D {

	/** Die Werte */
	protected Point3D[] werte;

	protected int markierung;

	/**
	 * Erzeugt einen neuen Streckenzug
	 * 
	 * @param bezeichnung Eine optionale Beschreibung in der Legende
	 * @param farbe Die Farbe, in der der Streckenzug gezeichnet werden soll
	 * @param werte Die anzuzeigenden Werte
	 */
	public Streckenzug3D(String bezeichnung, Color farbe, Point3D[] werte) {
		this(bezeichnung, farbe, werte, 0);
	}

	/**
	 * Erzeugt einen neuen Streckenzug
	 * 
	 * @param bezeichnung Eine optionale Beschreibung in der Legende
	 * @param farbe Die Farbe, in der der Streckenzug gezeichnet werden soll
	 * @param werte Die anzuzeigenden Werte
	 * @param markierung Die Markierung, welche pro Wert gezeichnet werden soll
	 */
	public Streckenzug3D(String bezeichnung, Color farbe, Point3D[] werte, int markierung) {
		super(bezeichnung, farbe);
		this.werte = werte;
		this.markierung = markierung;
	}

	@Override
	public void draw(final Graphics2D g2, final int width, final int height, Koordinatensystem3D koordinatensystem) {
		g2.setColor(farbe);
		// Starting from an all-NaN point makes the first iteration draw nothing, so n points give
		// at most n - 1 segments.
		Point3D start = new Point3D.Double(Double.NaN, Double.NaN, Double.NaN);
		Point3D ende = new Point3D.Double(Double.NaN, Double.NaN, Double.NaN);
		// A 2D system that maps each pixel to itself, so that the markers of GenericPunkt2D are
		// drawn at the projected points.
		final KoordinatensystemDoubleDouble pixel = new KoordinatensystemDoubleDouble(0, width, height, 0, null, null);
		for (int i = 0; i < werte.length; i++) {
			ende = werte[i];
			final Point2D startPkt = koordinatensystem.getKoordPunkt(start, width, height);
			final Point2D endePkt = koordinatensystem.getKoordPunkt(ende, width, height);
			// A segment is skipped if either end is invalid or outside the z range. This leaves a
			// gap, and drawing resumes with the next valid pair.
			if (!Double.isNaN(startPkt.getX()) && !Double.isNaN(startPkt.getY()) && !Double.isNaN(endePkt.getX())
					&& !Double.isNaN(endePkt.getY()) && !Double.isNaN(start.getX()) && !Double.isNaN(start.getY())) {
				g2.draw(new Line2D.Double(startPkt, endePkt));
			}
			final PunktDoubleDouble punkt = GenericPunkt2D.getNewPunkt(null, farbe, endePkt, markierung);
			if (punkt != null && !Double.isNaN(endePkt.getX())) {
				punkt.draw(g2, width, height, pixel);
			}
			// The current end becomes the next start, so consecutive points are joined.
			start = ende;
		}
	}

}
