/*
 * Paints point markers and polylines into 200 x 200 images and checks the exact pixels of the X,
 * Kaestchen and Kreis markers, the label beside a point, and how a polyline skips a null value and
 * draws or omits markers. The same marker checks run against a numeric and a date coordinate
 * system, because both place the three points on identical pixels.
 */
package de.taldelin.diagramm.diagramm2D;

import static de.taldelin.diagramm.Bild.zaehle;
import static de.taldelin.diagramm.Bild.zeichne;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.taldelin.diagramm.DoubleBase;
import de.taldelin.diagramm.GenericDiagramm;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.jupiter.api.Test;

class MarkierungTest {
	private static final int ROT = Color.RED.getRGB();

	@Test
	void punkteZeigenIhreMarkierungUndBeschriftung() {
		// In 0..10 x 0..10 on 200 x 200 pixels: X at (50, 50), Kaestchen at (100, 100), Kreis at (150, 150).
		GenericDiagramm<KoordinatensystemDoubleDouble, InterfaceDiagrammObjektDoubleDouble> zahlen = new GenericDiagramm<>(
				new KoordinatensystemDoubleDouble(0, 10, 0, 10, Color.BLACK, Color.WHITE));
		zahlen.addDiagrammObjekt(GenericPunkt2D.getNewPunkt("x", Color.RED, new Point2D.Double(2.5, 7.5), GenericPunkt2D.X));
		zahlen.addDiagrammObjekt(GenericPunkt2D.getNewPunkt(null, Color.RED, new Point2D.Double(5, 5), GenericPunkt2D.KAESTCHEN));
		zahlen.addDiagrammObjekt(GenericPunkt2D.getNewPunkt("o", Color.RED, new Point2D.Double(7.5, 2.5), GenericPunkt2D.KREIS));
		// Marker code 4 yields null rather than a point.
		assertNull(GenericPunkt2D.getNewPunkt(null, Color.RED, new Point2D.Double(5, 5), 4));
		BufferedImage bild = zeichne(zahlen, 200, 200);
		assertMarkierungen(bild);
		// The label stands 10 px right of its point; the Kaestchen has none.
		assertTrue(zaehle(bild, Color.RED, 60, 40, 75, 56) > 0);
		assertEquals(0, zaehle(bild, Color.RED, 106, 90, 130, 110));

		// Only offsets from start matter: 2500000 of 10000000 ms is a quarter of the axis, column
		// 50, the same as the numeric x of 2.5.
		long start = new Date().getTime();
		GenericDiagramm<KoordinatensystemDateDouble, InterfaceDiagrammObjektDateDouble> zeit = new GenericDiagramm<>(
				new KoordinatensystemDateDouble(new Date(start), new Date(start + 10000000), 0, 10, Color.BLACK, Color.WHITE));
		zeit.addDiagrammObjekt(new PunktDateDouble.XPunkt(null, Color.RED, new Date(start + 2500000), 7.5));
		zeit.addDiagrammObjekt(new PunktDateDouble.KaestchenPunkt(null, Color.RED, new Date(start + 5000000), 5));
		zeit.addDiagrammObjekt(new PunktDateDouble.KreisPunkt(null, Color.RED, new Date(start + 7500000), 2.5));
		assertMarkierungen(zeichne(zeit, 200, 200));
	}

	private static void assertMarkierungen(BufferedImage bild) {
		// X: both diagonals, and not the point above its centre.
		for (int[] p : new int[][] {{45, 45}, {55, 55}, {45, 55}, {55, 45}, {50, 50}}) {
			assertEquals(ROT, bild.getRGB(p[0], p[1]));
		}
		assertNotEquals(ROT, bild.getRGB(50, 46));
		// Kaestchen: the filled 11 x 11 square.
		assertEquals(121, zaehle(bild, Color.RED, 94, 94, 107, 107));
		// Kreis: a ring of diameter 10, empty at its centre.
		for (int[] p : new int[][] {{145, 150}, {155, 150}, {150, 145}, {150, 155}}) {
			assertEquals(ROT, bild.getRGB(p[0], p[1]));
		}
		// A 5 x 5 block around the centre holds no red, so the ring of diameter 10 is not filled.
		assertEquals(0, zaehle(bild, Color.RED, 148, 148, 153, 153));
	}

	@Test
	void streckenzugZeigtSeineMarkierungAnJedemWert() {
		KoordinatensystemDoubleDouble system = new KoordinatensystemDoubleDouble(0, 10, 0, 10, Color.BLACK, Color.WHITE);
		// Values at pixels (50, 150), (100, 100), a null entry, then (150, 150).
		DoubleBase[] xs = {new DoubleBase(2.5), new DoubleBase(5.0), null, new DoubleBase(7.5)};
		// The third entry has a null x: that value gets no marker, and neither segment touching it
		// is drawn.
		DoubleBase[] ys = {new DoubleBase(2.5), new DoubleBase(5.0), new DoubleBase(5.0), new DoubleBase(2.5)};
		BufferedImage mitKreis = zeichne(zug(system, xs, ys, GenericPunkt2D.KREIS), 200, 200);
		for (int[] p : new int[][] {{45, 150}, {55, 150}, {95, 100}, {105, 100}, {145, 150}, {155, 150}}) {
			assertEquals(ROT, mitKreis.getRGB(p[0], p[1]));
		}
		// (75, 125) is the midpoint of the segment from (50, 150) to (100, 100); (125, 125),
		// between (100, 100) and (150, 150), stays free because the null entry breaks the line
		// there.
		assertEquals(ROT, mitKreis.getRGB(75, 125));
		assertNotEquals(ROT, mitKreis.getRGB(125, 125));

		// Marker code 0 draws the line without markers: the midpoint stays red while the Kreis's
		// left edge at (45, 150) does not.
		BufferedImage ohne = zeichne(zug(system, xs, ys, 0), 200, 200);
		assertEquals(ROT, ohne.getRGB(75, 125));
		assertNotEquals(ROT, ohne.getRGB(45, 150));
	}

	private static GenericDiagramm<KoordinatensystemDoubleDouble, GenericStreckenzug2D<DoubleBase, DoubleBase, KoordinatensystemDoubleDouble>> zug(
			KoordinatensystemDoubleDouble system, DoubleBase[] xs, DoubleBase[] ys, int markierung) {
		GenericDiagramm<KoordinatensystemDoubleDouble, GenericStreckenzug2D<DoubleBase, DoubleBase, KoordinatensystemDoubleDouble>> diagramm =
				new GenericDiagramm<>(system);
		// The trailing {} makes an anonymous subclass, so the polyline is built straight from its
		// x and y arrays and a marker code.
		diagramm.addDiagrammObjekt(new GenericStreckenzug2D<DoubleBase, DoubleBase, KoordinatensystemDoubleDouble>(
				null, Color.RED, xs, ys, markierung) {});
		return diagramm;
	}
}
