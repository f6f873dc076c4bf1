package de.taldelin.diagramm;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Holds the label and colour of a diagram object.
 */
public abstract class GenericDiagrammObjekt<K extends AbstractKoordinatensystem>
		implements InterfaceDiagrammObjekt<K> {
	protected final String bezeichnung;
	protected final Color farbe;

	public GenericDiagrammObjekt(String bezeichnung, Color farbe) {
		this.bezeichnung = bezeichnung;
		this.farbe = farbe;
	}

	/**
	 * Draws nothing; points override it with their label.
	 */
	@Override
	public void drawBezeichnung(Graphics2D g2, int width, int height, K koordinatensystem) {
	}
}
