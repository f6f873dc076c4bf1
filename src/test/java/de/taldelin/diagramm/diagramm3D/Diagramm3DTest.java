/*
 * Paints 3D diagrams over -1..1 on all three axes into 200 x 200 images and checks colours and
 * positions. Surfaces and polylines must stay inside the frame circle, and an opaque surface must
 * hide a part that a transparent one shows. A polyline must mark only valid points, while invalid
 * points leave gaps and an empty z range makes the constructor throw.
 */
package de.taldelin.diagramm.diagramm3D;

import static de.taldelin.diagramm.Bild.zaehle;
import static de.taldelin.diagramm.Bild.zeichne;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.taldelin.diagramm.diagramm2D.GenericPunkt2D;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class Diagramm3DTest {

	private static Diagramm3D diagramm() throws Exception {
		return new Diagramm3D(-1, 1, -1, 1, -1, 1, Color.BLACK, Color.WHITE);
	}

	private static Point3D[][] flaeche() {
		Point3D[][] werte = new Point3D[5][5];
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				// A 5 x 5 saddle: x and y step by 0.5 over -1..1, and z = (i - 2)(j - 2) / 4
				// reaches exactly ±1 at the corners, the edges of the z range.
				werte[i][j] = new Point3D.Double(i / 2.0 - 1, j / 2.0 - 1, (i - 2) * (j - 2) / 4.0);
			}
		}
		return werte;
	}

	/** Pixels of farbe outside the frame circle of a 200 x 200 image. */
	private static int ausserhalb(BufferedImage bild, Color farbe) {
		int anzahl = 0;
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				// Strict >, so pixels on the circle of radius 100 around (100, 100) count as
				// inside.
				if ((x - 100) * (x - 100) + (y - 100) * (y - 100) > 100 * 100 && bild.getRGB(x, y) == farbe.getRGB()) {
					anzahl++;
				}
			}
		}
		return anzahl;
	}

	@Test
	void streckenzugUndTransparenteFlaecheInIhrenFarbenImKreis() throws Exception {
		Diagramm3D diagramm = diagramm();
		diagramm.addDiagrammObjekt(new Flaeche3D.Transparent(null, Color.ORANGE, flaeche()));
		diagramm.addDiagrammObjekt(new Streckenzug3D(null, Color.RED, new Point3D[] {
				new Point3D.Double(-1, -1, -1), new Point3D.Double(1, 1, 1), new Point3D.Double(1, -1, 1)}));
		BufferedImage bild = zeichne(diagramm, 200, 200);

		assertTrue(zaehle(bild, Color.RED, 0, 0, 200, 200) > 20);
		assertTrue(zaehle(bild, Color.ORANGE, 0, 0, 200, 200) > 50);
		assertEquals(0, ausserhalb(bild, Color.RED) + ausserhalb(bild, Color.ORANGE));
	}

	@Test
	void deckendeFlaecheVerdecktWasHinterIhrLiegt() throws Exception {
		// A fold: a far wall (y = 0.5), a roof, and a near wall (y = -0.5) in front of it, as the
		// eye looks along +y.
		Point3D[][] werte = new Point3D[4][2];
		double[][] yz = {{0.5, -0.5}, {0.5, 0.5}, {-0.5, 0.5}, {-0.5, -0.5}};
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 2; j++) {
				// Rows 0 and 1 form the far wall at y = 0.5 from z -0.5 to 0.5, rows 1 and 2 the
				// roof at z = 0.5, rows 2 and 3 the near wall at y = -0.5; across each strip x is
				// -0.5 or 0.5.
				werte[i][j] = new Point3D.Double(j - 0.5, yz[i][0], yz[i][1]);
			}
		}
		Diagramm3D transparent = diagramm();
		transparent.addDiagrammObjekt(new Flaeche3D.Transparent(null, Color.ORANGE, werte));
		Diagramm3D deckend = diagramm();
		deckend.addDiagrammObjekt(new Flaeche3D.Deckend(null, Color.ORANGE, werte));
		// The far wall's lower edge, at its middle.
		Point2D hinten = deckend.getKoordinatensystem().getKoordPunkt(new Point3D.Double(0, 0.5, -0.5), 200, 200);
		// The 3 x 3 window around the rounded pixel must hold orange with the transparent surface
		// and none with the opaque one, which still paints over 50 orange pixels elsewhere.
		int x = (int) Math.round(hinten.getX());
		int y = (int) Math.round(hinten.getY());

		assertTrue(zaehle(zeichne(transparent, 200, 200), Color.ORANGE, x - 1, y - 1, x + 2, y + 2) > 0);
		BufferedImage bild = zeichne(deckend, 200, 200);
		assertEquals(0, zaehle(bild, Color.ORANGE, x - 1, y - 1, x + 2, y + 2));
		assertTrue(zaehle(bild, Color.ORANGE, 0, 0, 200, 200) > 50);
	}

	@Test
	void streckenzugZeigtSeineMarkierungAnGueltigenPunkten() throws Exception {
		// One valid point and one whose z lies outside: one Kaestchen, and no line.
		Point3D punkt = new Point3D.Double(0.5, 0.5, 0.5);
		Diagramm3D diagramm = diagramm();
		diagramm.addDiagrammObjekt(new Streckenzug3D(null, Color.RED, new Point3D[] {
				punkt, new Point3D.Double(0, 0, 2)}, GenericPunkt2D.KAESTCHEN));
		BufferedImage bild = zeichne(diagramm, 200, 200);
		Point2D pixel = diagramm.getKoordinatensystem().getKoordPunkt(punkt, 200, 200);
		int x = (int) pixel.getX();
		int y = (int) pixel.getY();

		// The 13 x 13 window around the valid point must hold at least 100 red pixels, and all red
		// in the image must lie inside it, so no segment toward the point with z = 2 is drawn.
		int kaestchen = zaehle(bild, Color.RED, x - 6, y - 6, x + 7, y + 7);
		assertTrue(kaestchen >= 100);
		assertEquals(kaestchen, zaehle(bild, Color.RED, 0, 0, 200, 200));
	}

	@Test
	void ungueltigePunkteLassenLueckenUndZBereichWirdGeprueft() throws Exception {
		// Equal z minimum and maximum must make the constructor throw.
		assertThrows(Exception.class, () -> new Diagramm3D(-1, 1, -1, 1, 1, 1, Color.BLACK, Color.WHITE));
		// Each segment touches a NaN point or one whose z lies outside -1..1.
		Diagramm3D diagramm = diagramm();
		diagramm.addDiagrammObjekt(new Streckenzug3D(null, Color.RED, new Point3D[] {
				new Point3D.Double(-1, -1, 0), new Point3D.Double(0, 0, 1.5), new Point3D.Double(1, 1, 0),
				new Point3D.Double(Double.NaN, 0, 0), new Point3D.Double(-1, 1, 0)}));
		// Segments one and two touch z = 1.5, segments three and four touch NaN; with no marker
		// argument, even the three valid points leave no red pixel.
		assertEquals(0, zaehle(zeichne(diagramm, 200, 200), Color.RED, 0, 0, 200, 200));
	}
}
