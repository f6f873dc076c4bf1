/*
 * Marks diagram objects drawn in a KoordinatensystemDoubleDouble, with double values on both axes.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.InterfaceDiagrammObjekt;

public interface InterfaceDiagrammObjektDoubleDouble extends InterfaceDiagrammObjekt<KoordinatensystemDoubleDouble> {
}
