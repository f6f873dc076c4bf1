/*
 * Builds a polyline from an array of double/double points by splitting their x and y values into
 * two parallel arrays of equal length for GenericStreckenzug2D.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.DoubleBase;

import java.awt.Color;
import java.util.Arrays;
import java.util.stream.Collectors;

public class StreckenzugDoubleDouble extends GenericStreckenzug2D<
		DoubleBase,
		DoubleBase,
		KoordinatensystemDoubleDouble
> implements InterfaceDiagrammObjektDoubleDouble {
	
	public StreckenzugDoubleDouble(String bezeichnung, Color farbe, PunktDoubleDouble[] werte) {
		// Marker code 0 selects no shape, so only the connecting lines are drawn.
		this(bezeichnung, farbe, werte, 0);
	}
	
	public StreckenzugDoubleDouble(String bezeichnung, Color farbe, PunktDoubleDouble[] werte, int markierung) {
		super(bezeichnung, farbe, getXs(werte), getYs(werte), markierung);
	}
	
	private static DoubleBase[] getXs(PunktDoubleDouble[] werte) {
		// A null element in werte throws a NullPointerException here; an empty array gives a
		// polyline that draws nothing.
		return Arrays.stream(werte).map(each -> each.x).collect(Collectors.toList()).toArray(new DoubleBase[0]);
	}
	
	private static DoubleBase[] getYs(PunktDoubleDouble[] werte) {
		return Arrays.stream(werte).map(each -> each.y).collect(Collectors.toList()).toArray(new DoubleBase[0]);
	}
}
