/*
 * A point with a Date x and a double y, wrapped in DateBase and DoubleBase. The base class's draw
 * only sets the colour, so a plain PunktDateDouble draws no shape. The nested classes each build a
 * new unlabelled generic marker of their shape on every draw call and draw that, while the label
 * still comes from the inherited drawBezeichnung.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.DateBase;
import de.taldelin.diagramm.DoubleBase;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Date;

public class PunktDateDouble
		extends GenericPunkt2D<
		DateBase,
		DoubleBase,
		KoordinatensystemDateDouble
		> implements InterfaceDiagrammObjektDateDouble {
	
	public PunktDateDouble(String bezeichnung, Color farbe, Date x, double y) {
		super(
				bezeichnung,
				farbe,
				new DateBase(x),
				new DoubleBase(y)
		);
	}
	
	public static class XPunkt extends PunktDateDouble {
		public XPunkt(String bezeichnung, Color farbe, Date x, double y) {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, KoordinatensystemDateDouble koordinatensystem) {
			// X here is the constant 1, so getNewMarkierung does not return null.
			getNewMarkierung(X, farbe, x, y).draw(g2, width, height, koordinatensystem);
		}
	}
	
	public static class KaestchenPunkt extends PunktDateDouble {
		public KaestchenPunkt(String bezeichnung, Color farbe, Date x, double y) {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, KoordinatensystemDateDouble koordinatensystem) {
			getNewMarkierung(KAESTCHEN, farbe, x, y).draw(g2, width, height, koordinatensystem);
		}
	}
	
	public static class KreisPunkt extends PunktDateDouble {
		public KreisPunkt(String bezeichnung, Color farbe, Date x, double y) {
			super(bezeichnung, farbe, x, y);
		}
		
		@Override
		public void draw(Graphics2D g2, int width, int height, KoordinatensystemDateDouble koordinatensystem) {
			getNewMarkierung(KREIS, farbe, x, y).draw(g2, width, height, koordinatensystem);
		}
	}
}
