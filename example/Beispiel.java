/*
 * Builds four diagrams and shows them in one window: numeric axes with three marker points and a
 * parabola polyline, a five-hour date axis with a sine-shaped series, and two 3D diagrams over the
 * same bell-shaped grid of points. One 3D diagram draws that grid as a transparent surface
 * together with a spiral, the other draws it opaque. All objects are added on the main thread,
 * while the frame is built, filled and shown inside invokeLater on the Swing event thread.
 */
import de.taldelin.diagramm.GenericDiagramm;
import de.taldelin.diagramm.diagramm2D.GenericPunkt2D;
import de.taldelin.diagramm.diagramm2D.InterfaceDiagrammObjektDateDouble;
import de.taldelin.diagramm.diagramm2D.InterfaceDiagrammObjektDoubleDouble;
import de.taldelin.diagramm.diagramm2D.KoordinatensystemDateDouble;
import de.taldelin.diagramm.diagramm2D.KoordinatensystemDoubleDouble;
import de.taldelin.diagramm.diagramm2D.PunktDateDouble;
import de.taldelin.diagramm.diagramm2D.PunktDoubleDouble;
import de.taldelin.diagramm.diagramm2D.StreckenzugDateDouble;
import de.taldelin.diagramm.diagramm2D.StreckenzugDoubleDouble;
import de.taldelin.diagramm.diagramm3D.Diagramm3D;
import de.taldelin.diagramm.diagramm3D.Flaeche3D;
import de.taldelin.diagramm.diagramm3D.Point3D;
import de.taldelin.diagramm.diagramm3D.Streckenzug3D;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.geom.Point2D;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Example: one window with a numeric 2D diagram, a 2D diagram over a date axis, and 3D diagrams
 * with a transparent surface and a polyline, and with an opaque surface.
 */
public class Beispiel {

	public static void main(String[] args) throws Exception {
		GenericDiagramm<KoordinatensystemDoubleDouble, InterfaceDiagrammObjektDoubleDouble> zahlen =
				new GenericDiagramm<>(new KoordinatensystemDoubleDouble(-2, 10, -2, 10, Color.BLACK, Color.WHITE));
		zahlen.addDiagrammObjekt(GenericPunkt2D.getNewPunkt("X", Color.YELLOW, new Point2D.Double(2, 8), GenericPunkt2D.X));
		zahlen.addDiagrammObjekt(GenericPunkt2D.getNewPunkt("Kästchen", Color.CYAN, new Point2D.Double(5, 3), GenericPunkt2D.KAESTCHEN));
		zahlen.addDiagrammObjekt(GenericPunkt2D.getNewPunkt("Kreis", Color.MAGENTA, new Point2D.Double(8, 6), GenericPunkt2D.KREIS));
		// x runs from -1 to 9 and y = 0.1 x², so the last point (9, 8.1) still lies inside the y
		// range -2..10.
		PunktDoubleDouble[] parabel = new PunktDoubleDouble[11];
		for (int i = 0; i < parabel.length; i++) {
			parabel[i] = new PunktDoubleDouble(null, null, i - 1, 0.1 * (i - 1) * (i - 1));
		}
		zahlen.addDiagrammObjekt(new StreckenzugDoubleDouble("Parabel", Color.GREEN, parabel));

		long jetzt = System.currentTimeMillis();
		GenericDiagramm<KoordinatensystemDateDouble, InterfaceDiagrammObjektDateDouble> zeit =
				new GenericDiagramm<>(new KoordinatensystemDateDouble(new Date(jetzt), new Date(jetzt + 5 * 3600000L),
						-1, 10, Color.WHITE, Color.BLACK));
		// 21 values 15 minutes (900000 ms) apart cover 20 steps, exactly the five hours of the
		// axis; y = 5 + 4 sin(i / 3) stays between 1 and 9, inside -1..10.
		PunktDateDouble[] messwerte = new PunktDateDouble[21];
		for (int i = 0; i < messwerte.length; i++) {
			messwerte[i] = new PunktDateDouble(null, null, new Date(jetzt + i * 900000L), 5 + 4 * Math.sin(i / 3.0));
		}
		zeit.addDiagrammObjekt(new StreckenzugDateDouble("Messwerte", Color.BLUE, messwerte));

		Diagramm3D raum = new Diagramm3D(-1, 1, -1, 1, -1, 1, Color.BLACK, Color.WHITE);
		Point3D[][] werte = new Point3D[11][11];
		for (int i = 0; i < werte.length; i++) {
			for (int j = 0; j < werte[i].length; j++) {
				// i and j from 0 to 10 map to -1..1 in steps of 0.2; z peaks at 0.5 in the centre
				// and falls to about 0.009 at the corners, so every point lies in the z range
				// -1..1.
				double x = i / 5.0 - 1;
				double y = j / 5.0 - 1;
				werte[i][j] = new Point3D.Double(x, y, 0.5 * Math.exp(-2 * (x * x + y * y)));
			}
		}
		raum.addDiagrammObjekt(new Flaeche3D.Transparent("Fläche", Color.ORANGE, werte));
		Point3D[] spirale = new Point3D[60];
		for (int i = 0; i < spirale.length; i++) {
			// Radius 0.8 and 1/5 radian per point give about 1.9 turns, while z climbs from -1 to
			// 59/30 - 1, about 0.97.
			spirale[i] = new Point3D.Double(0.8 * Math.cos(i / 5.0), 0.8 * Math.sin(i / 5.0), i / 30.0 - 1);
		}
		raum.addDiagrammObjekt(new Streckenzug3D("Spirale", Color.RED, spirale));
		// Reuses the same werte array, so both 3D diagrams show the identical surface.
		Diagramm3D deckend = new Diagramm3D(-1, 1, -1, 1, -1, 1, Color.BLACK, Color.WHITE);
		deckend.addDiagrammObjekt(new Flaeche3D.Deckend("Fläche", Color.ORANGE, werte));

		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Diagramme");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setLayout(new GridLayout(2, 2));
			// GridLayout fills row by row, putting the numeric and date diagrams on top and the
			// transparent and opaque 3D diagrams below; pack then sizes the frame from the 400 x
			// 400 preferred sizes.
			for (JComponent diagramm : new JComponent[] {zahlen, zeit, raum, deckend}) {
				diagramm.setPreferredSize(new Dimension(400, 400));
				frame.add(diagramm);
			}
			frame.pack();
			frame.setVisible(true);
		});
	}
}
