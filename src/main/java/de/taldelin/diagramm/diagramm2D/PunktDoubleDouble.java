/*
 * A point with double values on both axes, wrapped in DoubleBase and read back as plain doubles
 * through getX and getY. As in the Date variant, the base point draws no shape; the nested classes
 * draw one by creating an unlabelled generic marker on each draw, and GenericPunkt2D.getNewPunkt
 * picks among them by shape code.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.DoubleBase;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class PunktDoubleDouble extends GenericPunkt2D<
		DoubleBase,
		DoubleBase,
		KoordinatensystemDoubleDouble
		> implements InterfaceDiagrammObjektDoubleDouble {
	
	public PunktDoubleDouble(String bezeichnung, Color farbe, Point2D punkt) {
		// The Point2D's coordinates are read once here, so later changes to that Point2D do not
		// move this point.
		this(bezeichnung, farbe, punkt.getX(), punkt.getY());
	}
	
	public PunktDoubleDouble(String bezeichnung, Color farbe, double x, double y) {
		super(
				bezeichnung,
				farbe,
				new DoubleBase(x),
				new DoubleBase(y)
		);
	}
	
	public double getX() {
		return x.getDoubleValue();
	}
	
	public double getY() {
		return y.getDoubleValue();
	}
	
	public static class XPunkt extends PunktDoubleDouble {
		public XPunkt(String bezeichnung, Color farbe, Point2D punkt) {
			super(bezeichnung, farbe, punkt);
		}
		
		public XPunkt(String bezeichnung, Color farbe, double x, double y) throws Exception {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, KoordinatensystemDoubleDouble koordinatensystem) {
			// Each draw allocates a fresh marker from a constant code, so it is never null and
			// carries no label; drawBezeichnung labels the point separately.
			getNewMarkierung(X, farbe, x, y).draw(g2, width, height, koordinatensystem);
		}
	}
	
	public static class KaestchenPunkt extends PunktDoubleDouble {
		public KaestchenPunkt(String bezeichnung, Color farbe, Point2D punkt) {
			super(bezeichnung, farbe, punkt);
		}
		
		public KaestchenPunkt(String bezeichnung, Color farbe, double x, double y) {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, KoordinatensystemDoubleDouble koordinatensystem) {
			getNewMarkierung(KAESTCHEN, farbe, x, y).draw(g2, width, height, koordinatensystem);
		}
	}
	
	public static class KreisPunkt extends PunktDoubleDouble {
		public KreisPunkt(String bezeichnung, Color farbe, Point2D punkt) {
			super(bezeichnung, farbe, punkt);
		}
		
		public KreisPunkt(String bezeichnung, Color farbe, double x, double y) {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, KoordinatensystemDoubleDouble koordinatensystem) {
			getNewMarkierung(KREIS, farbe, x, y).draw(g2, width, height, koordinatensystem);
		}
	}
}
