package de.taldelin.diagramm.diagramm3D;

import de.taldelin.diagramm.GenericDiagrammObjekt;

import java.awt.Color;

/**
 * <p>
 * Oberklasse für alle 3D-DiagrammObjekte, welches man in ein <code>Diagramm3D</code> zeichnen will
 * </p>
 * 
 * 
 */
public abstract class DiagrammObjekt3D extends GenericDiagrammObjekt<Koordinatensystem3D> {
    /**
     * Erzeugt ein neues DiagrammObjekt3D
     * 
     * @param bezeichnung Eine Beschreibung, welche in der Legende gezeichnet werden kann
     * @param farbe Die Farbe, in welcher das <code>DiagrammObjekt3D</code> gezeichnet wird
     */
    public DiagrammObjekt3D(final String bezeichnung, final Color farbe) {
            // Binds the generic object type to Koordinatensystem3D; the superclass keeps the name
            // and colour.
            super(bezeichnung, farbe);
    }
}
