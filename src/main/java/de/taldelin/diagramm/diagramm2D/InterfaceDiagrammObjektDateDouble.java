/*
 * Marks diagram objects drawn in a KoordinatensystemDateDouble, with Date values along x.
 */
package de.taldelin.diagramm.diagramm2D;

import de.taldelin.diagramm.InterfaceDiagrammObjekt;

public interface InterfaceDiagrammObjektDateDouble extends InterfaceDiagrammObjekt<KoordinatensystemDateDouble> {
}
