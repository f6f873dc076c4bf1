/*
 * Checks the 2D coordinate system by painting diagrams into images: pixel mapping and label
 * placement, labels pushed to the edges when the origins lie outside, a date axis without a grid,
 * and the exact ranges after zoom and move on numeric and date axes.
 */
package de.taldelin.diagramm.diagramm2D;

import static de.taldelin.diagramm.Bild.zaehle;
import static de.taldelin.diagramm.Bild.zeichne;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.taldelin.diagramm.DoubleBase;
import de.taldelin.diagramm.GenericDiagramm;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.time.Instant;
import java.util.Date;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class GenericKoordinatensystem2DTest {
	private static final long START = Instant.parse("2026-12-17T09:10:00Z").toEpochMilli();
	private static final long STUNDE = 3600000L;

	@Test
	void diagrammZeigtObjektAnSeinemPixelUndBeschriftetDasGrobeGitter() {
		KoordinatensystemDoubleDouble system = new KoordinatensystemDoubleDouble(-5, 15, -5, 15, Color.BLACK, Color.WHITE);
		GenericDiagramm<KoordinatensystemDoubleDouble, InterfaceDiagrammObjektDoubleDouble> diagramm = new GenericDiagramm<>(system);
		diagramm.addDiagrammObjekt(new StreckenzugDoubleDouble("linie", Color.RED, new PunktDoubleDouble[] {
				new PunktDoubleDouble(null, null, 1, 2), new PunktDoubleDouble(null, null, 9, 2)}));
		BufferedImage bild = zeichne(diagramm, 200, 200);

		// Range -5..15 over 200 px gives x = (5 + 5) / 20 * 200 = 100 and y = 200 - (2 + 5) / 20 *
		// 200 = 130, a point on the red line.
		int x = (int) system.getXKoord(new DoubleBase(5.0), 200);
		int y = (int) system.getYKoord(new DoubleBase(2.0), 200);
		assertEquals(100, x);
		assertEquals(130, y);
		assertEquals(Color.RED.getRGB(), bild.getRGB(x, y));
		// The label "5" stands right of its grid line, just above the x axis (row 150).
		assertTrue(zaehle(bild, Color.WHITE, 101, 135, 112, 149) > 0);
		// The label "10" of the y axis stands just right of the y axis (column 50), above its line.
		assertTrue(zaehle(bild, Color.WHITE, 51, 85, 70, 99) > 0);
	}

	@Test
	void datumsachseBeschriftetUndAchsenAusserhalbAmRand() {
		// Both origins lie outside the visible range: the labels stand along the bottom and left edges.
		KoordinatensystemDateDouble system = new KoordinatensystemDateDouble(new Date(START - STUNDE), new Date(START),
				new Date(START + 2 * STUNDE), -10, 1, 10, Color.BLACK, Color.WHITE);
		BufferedImage bild = zeichne(new GenericDiagramm<>(system), 400, 200);

		// The y origin -10 lies below 1..10, so the x labels' baseline is clamped to row height -
		// 2 = 198; the x origin lies before xStart, so the y labels are clamped to column 0.
		int unten = zaehle(bild, Color.WHITE, 0, 180, 400, 200);
		int links = zaehle(bild, Color.WHITE, 0, 0, 30, 180);
		assertTrue(unten > 0);
		assertTrue(links > 0);
		// Equality means no white pixel lies outside the two label strips, so the axis lines,
		// lying off the area, leave no trace.
		assertEquals(unten + links, zaehle(bild, Color.WHITE, 0, 0, 400, 200));
	}

	@Test
	void ohneGitterDerDatumsachseKeineSenkrechtenLinien() {
		// DateBase gives no grid for 30 seconds; only the y axis' horizontal lines remain.
		KoordinatensystemDateDouble system = new KoordinatensystemDateDouble(new Date(START), new Date(START),
				new Date(START + 30000), 0, -1, 10, Color.BLACK, Color.WHITE);
		BufferedImage bild = zeichne(new GenericDiagramm<>(system), 200, 200);

		// Each column from 40 on counts its non-black pixels; a single distinct count means every
		// column is crossed by the same horizontal lines and no vertical line exists. Columns
		// below 40 are skipped because the y axis lies at column 0, where the x origin equals
		// xStart, with its labels just right of it.
		assertEquals(1, IntStream.range(40, 200).map(x -> 200 - zaehle(bild, Color.BLACK, x, 0, x + 1, 200)).distinct().count());
	}

	@Test
	void zoomUndMoveAufZahlenachsen() {
		KoordinatensystemDoubleDouble system = new KoordinatensystemDoubleDouble(0, 10, 0, 10, null, null);
		// The values at pixel (50, 150), 2.5 on both axes, stay there while the ranges halve.
		system.zoomIn(50, 150, 200, 200);
		// At x / width = 0.25, zoomInX moves start by 0.125 * 10 and ende by -0.375 * 10; y at 150
		// of 200 gives the same shares, counted from the top.
		assertBereich(1.25, 6.25, system.xStart.getDoubleValue(), system.xEnde.getDoubleValue());
		assertBereich(1.25, 6.25, system.yStart.getDoubleValue(), system.yEnde.getDoubleValue());
		system.zoomOut(50, 150, 200, 200);
		assertBereich(0, 10, system.xStart.getDoubleValue(), system.xEnde.getDoubleValue());
		assertBereich(0, 10, system.yStart.getDoubleValue(), system.yEnde.getDoubleValue());
		// A drag by (20, -40) pixels: the content follows right and up.
		system.move(20, -40, 200, 200);
		assertBereich(-1, 9, system.xStart.getDoubleValue(), system.xEnde.getDoubleValue());
		assertBereich(-2, 8, system.yStart.getDoubleValue(), system.yEnde.getDoubleValue());
	}

	@Test
	void zoomUndMoveAufDatumsachse() {
		KoordinatensystemDateDouble system = new KoordinatensystemDateDouble(new Date(START), new Date(START + 2 * STUNDE),
				0, 10, null, null);
		system.zoomInX(50, 0, 200, 200);
		// Over two hours the shares 0.125 and -0.375 are +15 and -45 minutes; the later move by 20
		// px shifts both ends by -0.1 * 2 h = -12 minutes.
		assertBereich(START + STUNDE / 4, START + 5 * STUNDE / 4, system.xStart.getDoubleValue(), system.xEnde.getDoubleValue());
		system.zoomOutX(50, 0, 200, 200);
		assertBereich(START, START + 2 * STUNDE, system.xStart.getDoubleValue(), system.xEnde.getDoubleValue());
		system.move(20, 0, 200, 200);
		assertBereich(START - STUNDE / 5, START + 9 * STUNDE / 5, system.xStart.getDoubleValue(), system.xEnde.getDoubleValue());
	}

	private static void assertBereich(double start, double ende, double istStart, double istEnde) {
		// For epoch-millisecond values 1e-9 is below one double step, so these checks demand exact
		// equality.
		assertEquals(start, istStart, 1e-9);
		assertEquals(ende, istEnde, 1e-9);
	}
}
