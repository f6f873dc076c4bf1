package de.taldelin.diagramm;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Swing diagram: draws the coordinate system over the whole panel, then all objects, then their
 * labels.
 */
public class GenericDiagramm<K extends AbstractKoordinatensystem, O extends InterfaceDiagrammObjekt<K>>
		extends JPanel {
	protected final K koordinatensystem;
	protected final List<O> diagrammObjekte = new ArrayList<>();

	public GenericDiagramm(K koordinatensystem) {
		this.koordinatensystem = koordinatensystem;
	}

	public void addDiagrammObjekt(O diagrammObjekt) {
		diagrammObjekte.add(diagrammObjekt);
		repaint();
	}

	/**
	 * For zooming and moving; call repaint() afterwards.
	 */
	public K getKoordinatensystem() {
		return koordinatensystem;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		koordinatensystem.draw(g2, getWidth(), getHeight());
		for (O diagrammObjekt : diagrammObjekte) {
			diagrammObjekt.draw(g2, getWidth(), getHeight(), koordinatensystem);
		}
		for (O diagrammObjekt : diagrammObjekte) {
			diagrammObjekt.drawBezeichnung(g2, getWidth(), getHeight(), koordinatensystem);
		}
	}
}
