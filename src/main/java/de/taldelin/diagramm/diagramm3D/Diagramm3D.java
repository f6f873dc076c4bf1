package de.taldelin.diagramm.diagramm3D;

import de.taldelin.diagramm.GenericDiagramm;

import java.awt.Color;

/**
 * <p>
 * Ein dreidimensionales Diagramm welches <code>DiagrammObjekt</code>e auf
 * einem <code>Koordinatensystem</code> zeichnen kann.
 * Nutzt hierzu die Klasse <code>Koordinatensystem3D</code>
 * </p>
 * 
 */
public class Diagramm3D extends GenericDiagramm<Koordinatensystem3D, DiagrammObjekt3D> {

    /**
     * Erzeugt ein neues Diagramm im 3D-Raum und nutzt
     * hierzu das Koordinatensystem3D.
     * 
     * @param xStart x-Wert am linken Rand des Diagramms
     * @param xEnde  x-Wert am rechten Rand des Diagramms
     * @param yStart y-Wert am unteren Rand des Diagramms
     * @param yEnde  y-Wert am oberen Rand des Diagramms
     * @param zStart z-Wert vorne des Diagramms
     * @param zEnde z-Wert hinten des Diagramms
     * @param backgroundColor Hintergrundfarbe
     * @param frontColor Vordergrundfarbe
     * @throws Exception
     */
    public Diagramm3D(double xStart, double xEnde, double yStart, double yEnde, double zStart, 
            double zEnde, Color backgroundColor, Color frontColor) throws Exception {
        // The z range is checked in the Koordinatensystem3D constructor, so an Exception for
        // zStart >= zEnde is thrown here, before the diagram exists.
        super(new Koordinatensystem3D(xStart, xEnde, yStart, yEnde, zStart, zEnde, backgroundColor, frontColor));
    }
}
