/*
 * Subclass of Swing's JColorChooser that adds no members of its own.
 */
package de.taldelin.diagramm;

import javax.swing.JColorChooser;

public class ColorChooser extends JColorChooser {
}
