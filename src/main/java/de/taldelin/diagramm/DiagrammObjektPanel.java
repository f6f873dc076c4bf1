/*
 * Abstract Swing panel whose constructor calls the subclass's init before the subclass's field
 * initializers run.
 */
package de.taldelin.diagramm;

import javax.swing.JPanel;

public abstract class DiagrammObjektPanel extends JPanel {

	public DiagrammObjektPanel() {
		init();		
	}

	public abstract void init();

	public abstract void consume();

}
