package de.taldelin.diagramm.diagramm3D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;

/**
 * <p>
 * Abstrakte Oberklasse für verschiedene Oberflächendiagramme.
 * </p>
 * 
 */
public abstract class Flaeche3D extends DiagrammObjekt3D {
        /**
         * Die Werte der Fläche
         */
        protected Point3D[][] werte;

        /**
         * Erzeugt eine neue Fläche mit Bezeichnung und Farbe
         * 
         * @param bezeichnung Eine optionale Beschreibung in der Legende
         * @param farbe Die Farbe, in der die Fläche gezeichnet werden soll
         * @param werte Die anzuzeigenden Werte
         */
        public Flaeche3D(String bezeichnung, Color farbe, Point3D[][] werte) {
                super(bezeichnung, farbe);
                // The grid is held by reference. Row i is werte[i], and column j takes index j
                // from every row.
                this.werte = werte;
        }

        /**
         * Surfaces draw no legend entry, so the description passed in is never rendered by this
         * class.
         */
        @Override
        public void drawBezeichnung(final Graphics2D g2, final int width, final int height, Koordinatensystem3D koordinatensystem) {
                return;
        }

        /**
         * <p>
         * Klasse für transparente Oberflächendiagramme.
         * </p>
         * 
         */
        public static class Transparent extends Flaeche3D {

                /**
                 * @param bezeichnung Eine optionale Beschreibung in der Legende
                 * @param farbe Die Farbe, in der die Fläche gezeichnet werden soll
                 * @param werte Die anzuzeigenden Werte
                 */
                public Transparent(String bezeichnung, Color farbe, Point3D[][] werte) {
                        super(bezeichnung, farbe, werte);
                }

                @Override
                public void draw(final Graphics2D g2, final int width, final int height, Koordinatensystem3D koordinatensystem) {
                        // Draws a wireframe: first one polyline per row, then one per column, so
                        // each grid cell is outlined from both directions.
                        g2.setColor(farbe);
                        for (int i = 0; i < werte.length; i++) {
                                (new Streckenzug3D(null, farbe, werte[i])).draw(g2, width, height, koordinatensystem);
                        }
                        // The column count comes from the first row, so every row must be at least
                        // that long or an ArrayIndexOutOfBoundsException follows. An empty grid
                        // throws here on werte[0].
                        for (int j = 0; j < werte[0].length; j++) {
                                // A fresh array is built per column because the points of a column
                                // are spread across the rows.
                                Point3D[] strecke = new Point3D[werte.length];
                                for (int i = 0; i < werte.length; i++)
                                        strecke[i] = werte[i][j];
                                (new Streckenzug3D(null, farbe, strecke)).draw(g2, width, height, koordinatensystem);
                        }
                }
        }

        /**
         * <p>
         * Klasse für undurchsichtige Oberflächendiagramme.
         * </p>
         * 
         */
        public static class Deckend extends Flaeche3D {

                /**
                 * @param bezeichnung Eine optionale Beschreibung in der Legende
                 * @param farbe Die Farbe, in der die Fläche gezeichnet werden soll
                 * @param werte Die anzuzeigenden Werte
                 * @throws Exception
                 */
                public Deckend(String bezeichnung, Color farbe, Point3D[][] werte) throws Exception {
                        super(bezeichnung, farbe, werte);
                }

                @Override
                public void draw(final Graphics2D g2, final int width, final int height, Koordinatensystem3D koordinatensystem) {
                         ArrayList<Eckpunkt> eckpunkte = new ArrayList<Eckpunkt>();
                        // One Eckpunkt per cell whose four corners all project; its koordinate is
                        // the corners' mean distance from the eye.
                        for (int i = 0; i + 1 < werte.length; i++) {
                                for (int j = 0; j + 1 < werte[0].length; j++) {
                                        boolean gueltig = true;
                                        double abstand = 0;
                                        for (Point3D ecke : getEcken(i, j)) {
                                                gueltig &= !Double.isNaN(koordinatensystem.getKoordPunkt(ecke, width, height).getX());
                                                abstand += 0.25 * koordinatensystem.getAbstand(ecke);
                                        }
                                        if (gueltig) {
                                                eckpunkte.add(new Eckpunkt(i, j, abstand));
                                        }
                                }
                        }
                        // Painter's algorithm: the farthest cell first, so nearer cells cover it.
                        Collections.sort(eckpunkte, (o1, o2) -> Double.compare(o2.koordinate, o1.koordinate));
                        for (int k = 0; k < eckpunkte.size(); k++) {
                                Polygon p = new Polygon();
                                for (Point3D ecke : getEcken(eckpunkte.get(k).i, eckpunkte.get(k).j)) {
                                        final Point2D pkt = koordinatensystem.getKoordPunkt(ecke, width, height);
                                        p.addPoint((int) Math.round(pkt.getX()), (int) Math.round(pkt.getY()));
                                }
                                g2.setColor(g2.getBackground());
                                g2.fillPolygon(p);
                                g2.setColor(farbe);
                                g2.drawPolygon(p);
                        }
                }

                /** Die vier Ecken der Zelle (i, j), im Umlauf */
                private Point3D[] getEcken(final int i, final int j) {
                        return new Point3D[] {werte[i][j], werte[i + 1][j], werte[i + 1][j + 1], werte[i][j + 1]};
                }
        }

        private class Eckpunkt {
                public final int i;
                public final int j;
                public final double koordinate;

                public Eckpunkt(final int ini, final int inj, final double inkoordinate) {
                        i = ini; j = inj; koordinate = inkoordinate;
                }
        }
}
