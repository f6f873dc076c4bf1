package de.taldelin.diagramm;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Test helper: paints a diagram into an image and counts the pixels of one colour.
 */
public final class Bild {

	public static BufferedImage zeichne(JComponent diagramm, int width, int height) {
		BufferedImage bild = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		diagramm.setSize(width, height);
		Graphics2D g2 = bild.createGraphics();
		diagramm.paint(g2);
		g2.dispose();
		return bild;
	}

	/**
	 * Pixels of farbe in the columns x0..x1 - 1 and rows y0..y1 - 1.
	 */
	public static int zaehle(BufferedImage bild, Color farbe, int x0, int y0, int x1, int y1) {
		int anzahl = 0;
		for (int x = x0; x < x1; x++) {
			for (int y = y0; y < y1; y++) {
				if (bild.getRGB(x, y) == farbe.getRGB()) {
					anzahl++;
				}
			}
		}
		return anzahl;
	}
}
