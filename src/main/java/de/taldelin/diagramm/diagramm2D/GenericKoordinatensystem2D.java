package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.AbstractKoordinatensystem;
import de.taldelin.diagramm.GenericBase;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

/**
 * 2D coordinate system: x runs from xStart at the left edge to xEnde at the right, y from yStart
 * at the bottom to yEnde at the top. Both axes compute through GenericBase, so numeric and date
 * axes work alike.
 */
public class GenericKoordinatensystem2D<X extends GenericBase<?, X>, Y extends GenericBase<?, Y>>
		extends AbstractKoordinatensystem {
	protected final X xOrigin;
	protected final X xStart;
	protected final X xEnde;
	protected final Y yOrigin;
	protected final Y yStart;
	protected final Y yEnde;

	public GenericKoordinatensystem2D(X xOrigin, X xStart, X xEnde, Y yOrigin, Y yStart, Y yEnde,
			Color backgroundColor, Color foregroundColor) {
		super(backgroundColor, foregroundColor);
		this.xOrigin = xOrigin;
		this.xStart = xStart;
		this.xEnde = xEnde;
		this.yOrigin = yOrigin;
		this.yStart = yStart;
		this.yEnde = yEnde;
	}

	public double getXKoord(X x, int width) {
		return xStart.getRangeTo(x).getDoubleValue() / xStart.getRangeTo(xEnde).getDoubleValue() * width;
	}

	/**
	 * Pixel rows count from the top, so yStart lies at height and yEnde at 0.
	 */
	public double getYKoord(Y y, int height) {
		return height - yStart.getRangeTo(y).getDoubleValue() / yStart.getRangeTo(yEnde).getDoubleValue() * height;
	}

	/**
	 * Reads its two numbers as the area's width and height. Grids first, then the axes through the
	 * origins, then the coarse grid's labels on top.
	 */
	@Override
	public void draw(Graphics2D g2, double width, double height) {
		clearRect(g2, 0, height, width, height);
		ToDoubleFunction<X> xKoord = x -> getXKoord(x, (int) width);
		ToDoubleFunction<Y> yKoord = y -> getYKoord(y, (int) height);
		Map<String, List<X>> xGrob = drawGrid(g2, xOrigin, xStart, xEnde, xKoord, true, width, height);
		Map<String, List<Y>> yGrob = drawGrid(g2, yOrigin, yStart, yEnde, yKoord, false, width, height);
		double xAchse = xKoord.applyAsDouble(xOrigin);
		double yAchse = yKoord.applyAsDouble(yOrigin);
		g2.setColor(foregroundColor);
		drawLinie(g2, xAchse, true, width, height);
		drawLinie(g2, yAchse, false, width, height);
		drawBeschriftung(g2, xGrob, xKoord, true, yAchse, width, height);
		drawBeschriftung(g2, yGrob, yKoord, false, xAchse, width, height);
	}

	/**
	 * Draws the fine and the coarse grid of one axis and returns the coarse grid. A grid that comes
	 * back null (DateBase, for spans under a minute) is not drawn.
	 */
	private <B extends GenericBase<?, B>> Map<String, List<B>> drawGrid(Graphics2D g2, B origin, B start, B ende,
			ToDoubleFunction<B> koord, boolean senkrecht, double width, double height) {
		// The span is asked afresh on each draw: DoubleBase computes its steps only once.
		B range = start.getRangeTo(ende);
		List<B> fein = range.getFeinGird(origin, start);
		Map<String, List<B>> grob = range.getGrobGird(origin, start);
		g2.setColor(berechneColorMitVerhaeltnis(0.15));
		if (fein != null) {
			for (B wert : fein) {
				drawLinie(g2, koord.applyAsDouble(wert), senkrecht, width, height);
			}
		}
		g2.setColor(berechneColorMitVerhaeltnis(0.35));
		if (grob != null) {
			for (List<B> werte : grob.values()) {
				for (B wert : werte) {
					drawLinie(g2, koord.applyAsDouble(wert), senkrecht, width, height);
				}
			}
		}
		return grob;
	}

	/**
	 * Labels stand along their axis at achse, or along the nearest edge where the axis lies
	 * outside the area.
	 */
	private <B extends GenericBase<?, B>> void drawBeschriftung(Graphics2D g2, Map<String, List<B>> grob,
			ToDoubleFunction<B> koord, boolean senkrecht, double achse, double width, double height) {
		if (grob == null) {
			return;
		}
		FontMetrics fm = g2.getFontMetrics();
		for (Map.Entry<String, List<B>> eintrag : grob.entrySet()) {
			for (B wert : eintrag.getValue()) {
				double pos = koord.applyAsDouble(wert);
				if (senkrecht) {
					g2.drawString(eintrag.getKey(), (float) pos + 2,
							(float) Math.max(fm.getAscent(), Math.min(achse - 2, height - 2)));
				} else {
					g2.drawString(eintrag.getKey(),
							(float) Math.max(0, Math.min(achse + 2, width - fm.stringWidth(eintrag.getKey()))),
							(float) pos - 2);
				}
			}
		}
	}

	private static void drawLinie(Graphics2D g2, double pos, boolean senkrecht, double width, double height) {
		g2.draw(senkrecht ? new Line2D.Double(pos, 0, pos, height) : new Line2D.Double(0, pos, width, pos));
	}

	/**
	 * Halves the x range (zoom factor 2) about the value at pixel x, which stays at pixel x.
	 */
	@Override
	public void zoomInX(double x, double y, double width, double height) {
		aendern(xStart, xEnde, 0.5 * x / width, 0.5 * (x / width - 1));
	}

	/**
	 * Halves the y range about the value at pixel y, counted from the top like getYKoord.
	 */
	@Override
	public void zoomInY(double x, double y, double width, double height) {
		aendern(yStart, yEnde, 0.5 * (1 - y / height), -0.5 * y / height);
	}

	/**
	 * Doubles the x range about the value at pixel x, undoing zoomInX at the same pixel.
	 */
	@Override
	public void zoomOutX(double x, double y, double width, double height) {
		aendern(xStart, xEnde, -x / width, 1 - x / width);
	}

	@Override
	public void zoomOutY(double x, double y, double width, double height) {
		aendern(yStart, yEnde, y / height - 1, y / height);
	}

	/**
	 * Shifts both ranges by the pixel delta (x, y): what was drawn at (px, py) is then drawn at
	 * (px + x, py + y).
	 */
	@Override
	public void move(double x, double y, double width, double height) {
		aendern(xStart, xEnde, -x / width, -x / width);
		aendern(yStart, yEnde, y / height, y / height);
	}

	/**
	 * Moves start and ende by the given shares of the range between them.
	 */
	private static <B extends GenericBase<?, B>> void aendern(B start, B ende, double startAnteil, double endeAnteil) {
		B range = start.getRangeTo(ende);
		start.add(range.getScaled(startAnteil));
		ende.add(range.getScaled(endeAnteil));
	}
}
