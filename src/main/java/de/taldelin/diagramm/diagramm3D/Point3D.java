/*
 * Abstract 3D point with three coordinate getters; the nested Double subclass stores its three
 * doubles once, in the constructor, and only returns them.
 */
package de.taldelin.diagramm.diagramm3D;

/**
 * <p>
 * Ein Punkt im dreidimensionalen Raum, nach dem Muster von <code>java.awt.geom.Point2D</code>
 * </p>
 * 
 */
public abstract class Point3D {

    public abstract double getX();

    public abstract double getY();

    public abstract double getZ();

    /**
     * Ein Punkt mit double-Koordinaten
     */
    public static class Double extends Point3D {
        /**
         * Final, so the coordinates never change after construction.
         */
        private final double x;
        private final double y;
        private final double z;

        public Double(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public double getX() {
            return x;
        }

        @Override
        public double getY() {
            return y;
        }

        @Override
        public double getZ() {
            return z;
        }
    }
}
