/*
 * Builds a 2D coordinate system with double values on both axes; every constructor ends in the
 * eight-argument one, which wraps each origin and bound in DoubleBase for the generic base class.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.DoubleBase;

import java.awt.Color;

public class KoordinatensystemDoubleDouble extends GenericKoordinatensystem2D<DoubleBase, DoubleBase> {
	
	/**
	 * The four grid values are ignored, so this gives the same result as the six-argument
	 * constructor.
	 */
	@Deprecated
	public KoordinatensystemDoubleDouble(
			double xStart,
			double xEnde,
			double yStart,
			double yEnde,
			double xGrobGrid,
			double xFeinGrid,
			double yGrobGrid,
			double yFeinGrid,
			Color backgroundColor,
			Color foregroundColor
	) {
		// Grid muss nun nicht mehr angegeben werden
		this(xStart, xEnde, yStart, yEnde, backgroundColor, foregroundColor);
	}
	
	public KoordinatensystemDoubleDouble(
			double xStart,
			double xEnde,
			double yStart,
			double yEnde,
			Color backgroundColor,
			Color foregroundColor
	) {
		// Both axis origins default to 0, so only the visible ranges and the two colours need to
		// be given.
		this(0.0d, xStart, xEnde, 0.0d, yStart, yEnde, backgroundColor, foregroundColor);
	}
	
	public KoordinatensystemDoubleDouble(
			double xOrigin,
			double xStart,
			double xEnde,
			double yOrigin,
			double yStart,
			double yEnde,
			Color backgroundColor,
			Color foregroundColor
	) {
		super(
				new DoubleBase(xOrigin),
				new DoubleBase(xStart),
				new DoubleBase(xEnde),
				new DoubleBase(yOrigin),
				new DoubleBase(yStart),
				new DoubleBase(yEnde),
				backgroundColor,
				foregroundColor
		);
	}
}
