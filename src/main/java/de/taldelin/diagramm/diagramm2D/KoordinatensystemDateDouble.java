/*
 * Builds a 2D coordinate system with Date values on x and double values on y by wrapping each
 * origin and bound in DateBase or DoubleBase for the generic base class; the six-argument
 * constructor fills in both origins.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.DateBase;
import de.taldelin.diagramm.DoubleBase;

import java.awt.Color;
import java.util.Date;

/**
 * 2D-Koordinatensystem für ein Diagramm.
 */
public class KoordinatensystemDateDouble extends GenericKoordinatensystem2D<DateBase, DoubleBase> {
	
	public KoordinatensystemDateDouble(
			Date xStart,
			Date xEnde,
			double yStart,
			double yEnde,
			Color backgroundColor,
			Color foregroundColor
	) {
		// The x origin is the current time at construction and the y origin is 0.
		this(new Date(), xStart, xEnde, 0.0d, yStart, yEnde, backgroundColor, foregroundColor);
	}
	
	public KoordinatensystemDateDouble(
			Date xOrigin,
			Date xStart,
			Date xEnde,
			double yOrigin,
			double yStart,
			double yEnde,
			Color backgroundColor,
			Color foregroundColor
	) {
		super(
				new DateBase(xOrigin),
				new DateBase(xStart),
				new DateBase(xEnde),
				new DoubleBase(yOrigin),
				new DoubleBase(yStart),
				new DoubleBase(yEnde),
				backgroundColor,
				foregroundColor
		);
	}
}
