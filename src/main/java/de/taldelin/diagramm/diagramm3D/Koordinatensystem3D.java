package de.taldelin.diagramm.diagramm3D;

import de.taldelin.diagramm.AbstractKoordinatensystem;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

/**
 * <p>
 * Zeichnet ein dreidimensionales Koordinatensystem mit Z-Wert
 * in einen gegebenen Grafik-Context
 * </p>
 * 
 *
 */
public class Koordinatensystem3D extends AbstractKoordinatensystem {

    /** Die Farbe des Rahmens */
    protected Color frameColor;
    
    protected double zStart;
    protected double zEnde;
    protected double radius;
    protected double xMitte;
    protected double yMitte;
    protected double zMitte;
    /**
     * Sine and cosine of the three view angles are computed once at construction, so getKoordPunkt
     * does no trigonometry per point. Changing an angle means recomputing both values of its pair.
     */
    protected double sin_a;
    protected double cos_a;
    protected double sin_b;
    protected double cos_b;
    protected double sin_c;
    protected double cos_c;

    

    /**
     * Erzeugt ein neues Koordinatensystem3D
     * 
     * @param xStart x-Wert am linken Rand des Diagramms
     * @param xEnde  x-Wert am rechten Rand des Diagramms
     * @param yStart y-Wert am unteren Rand des Diagramms
     * @param yEnde  y-Wert am oberen Rand des Diagramms
     * @param zStart minimaler z-Wert
     * @param zEnde maximaler z-Wert
     * @param backgroundColor Die Hintergrundfarbe des Diagramms
     * @param foregroundColor Die Vordergrundfarbe des Diagramms
     * @throws Exception 
     */
    public Koordinatensystem3D(double xStart, double xEnde, double yStart, double yEnde, double zStart, 
            double zEnde, Color backgroundColor, Color foregroundColor) throws Exception {
        // With a rotation angle of pi/2, cos_c is about 0 and sin_c is 1, so a projected (x, y)
        // lands at (-y, x) relative to the centre.
        this(xStart, xEnde, yStart, yEnde, zStart, zEnde, backgroundColor, foregroundColor, Math.PI / 18, Math.PI / 18, Math.PI / 2); // Standard: Seiten- und Hoehenwinkel 10 Grad, Drehwinkel 90 Grad
    }
    
    /**
     * Erzeugt ein neues Koordinatensystem3D mit gegebenen Winkeln
     * @param xStart x-Wert am linken Rand des Diagramms
     * @param xEnde  x-Wert am rechten Rand des Diagramms
     * @param yStart y-Wert am unteren Rand des Diagramms
     * @param yEnde  y-Wert am oberen Rand des Diagramms
     * @param zStart minimaler z-Wert
     * @param zEnde maximaler z-Wert
     * @param backgroundColor Die Hintergrundfarbe des Diagramms
     * @param frontColor Die Vordergrundfarbe des Diagramms
     * @param seitenWinkel Seitenwinkel im Bogenmass
     * @param hoehenWinkel Hoehenwinkel im Bogenmass
     * @param drehWinkel Drehwinkel im Bogenmass
     * @throws Exception 
     */
    public Koordinatensystem3D(double xStart, double xEnde, double yStart, double yEnde, double zStart, 
            double zEnde, Color backgroundColor, Color frontColor, double seitenWinkel, double hoehenWinkel, double drehWinkel) throws Exception {
        super(backgroundColor, frontColor);
        
        // Equal bounds are rejected too, since they leave no z range. The x and y bounds are not
        // checked here.
        if (zStart >= zEnde) { 
            // Z-Werte sind falsch gesetzt
            throw new Exception("Ung\ufffdltige Wertemenge: " + zStart + " bis " + zEnde); 
        }

        this.zStart = zStart;
        this.zEnde = zEnde;
        
        // The midpoints are the centre of the view. For x from -2 to 4, xMitte is 1. They are
        // fixed at construction.
        xMitte = 0.5 * (xStart + xEnde);
        yMitte = 0.5 * (yStart + yEnde);
        zMitte = 0.5 * (zStart + zEnde);
        // Half the diagonal of the box: the sphere through its corners, whose centre the eye sees
        // from distance radius.
        radius = 0.5 * Math.sqrt((xEnde - xStart) * (xEnde - xStart) + (yEnde - yStart) * (yEnde - yStart)
                + (zEnde - zStart) * (zEnde - zStart));

        frameColor = berechneColorMitVerhaeltnis(0.25);
        sin_a = Math.sin(seitenWinkel);
        cos_a = Math.cos(seitenWinkel);
        sin_b = Math.sin(hoehenWinkel);
        cos_b = Math.cos(hoehenWinkel);
        sin_c = Math.sin(drehWinkel);
        cos_c = Math.cos(drehWinkel);
    }

    
    @Override
    public void draw(Graphics2D g2, double width, double height) {
        // clearRect fills with the background colour set just before it, so these two calls must
        // stay in this order. The size is truncated to int.
        g2.setBackground(backgroundColor);
        g2.clearRect(0, 0, (int) width, (int) height);
        // This is the largest circle centred in the area. For 800 x 600, r is 300 and the circle
        // spans x 100..700 and y 0..600.
        double r = Math.min(width, height) * 0.5;

        g2.setColor(frameColor);
        g2.draw(new Ellipse2D.Double(0.5 * width - r, 0.5 * height - r, 2.0 * r, 2.0 * r));
        // Leaves the foreground colour active for the objects drawn afterwards.
        g2.setColor(foregroundColor);
    }

    /**
     * Berechnet die Pixelposition eines 3D-Punktes im Koordinatensystem
     *
     * @param punkt Der zu zeichnende Punkt
     * @param width  Breite des Zeichnungsbereichs in Pixel
     * @param height Hoehe des Zeichnungsbereichs in Pixel
     * @return Pixelkoordinaten des Punktes, NaN falls der Punkt ungueltig oder ausserhalb des z-Bereichs liegt
     */
    public Point2D getKoordPunkt(final Point3D punkt, final double width, final double height) {
        // A point with any NaN coordinate, or with z outside [zStart, zEnde], maps to (NaN, NaN).
        // Callers test for NaN rather than null. x and y are not range-checked.
        if (  Double.isNaN(punkt.getX())
           || Double.isNaN(punkt.getY())
           || Double.isNaN(punkt.getZ())
           || punkt.getZ() < zStart
           || punkt.getZ() > zEnde ) {
            return new Point2D.Double(Double.NaN, Double.NaN);
        }
        // These are the offsets from an eye position that lies radius away from the midpoint, in
        // the direction given by the side and height angles.
        final double dx = punkt.getX() - xMitte - radius * cos_a * sin_b;
        final double dy = punkt.getY() - yMitte + radius * cos_a * cos_b;
        final double dz = punkt.getZ() - zMitte - radius * sin_a;
        // Projects the offset onto two axes perpendicular to the view direction. These are
        // screen-plane coordinates before the rotation by the rotation angle.
        final double x= sin_a * sin_b * dx - sin_a * cos_b * dy - cos_a * dz;
        final double y= -cos_b * dx - sin_b * dy;
        
        final double r = Math.min(width, height) * 0.5;

        // f shrinks with distance from the eye. At distance radius it is 0.5, and at 2 * radius it
        // is 0.
        // Perspektivischer Verkleinerungsfaktor
        final double f = 1.0 - Math.sqrt(dx * dx + dy * dy + dz * dz) / 2.0 / radius;
                
        // Rotates by the rotation angle, scales so that radius maps to r pixels, applies f, then
        // moves the origin to the centre of the area.
        return new Point2D.Double((cos_c * x - sin_c * y)/ radius * r * f
                        + width * 0.5, (sin_c * x + cos_c * y)/ radius * r * f + height * 0.5);
    }
      
    /**
     * Berechnet den Abstand eines 3D-Punktes vom Auge, das im Abstand radius vom Mittelpunkt liegt
     *
     * @param punkt Der Punkt
     * @return Abstand vom Auge
     */
    public double getAbstand(final Point3D punkt) {
        final double dx = punkt.getX() - xMitte - radius * cos_a * sin_b;
        final double dy = punkt.getY() - yMitte + radius * cos_a * cos_b;
        final double dz = punkt.getZ() - zMitte - radius * sin_a;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Berechnet die gesamte Spannweite von z
     *
     * @return zEnde - zStart
     */
    public double getZRange() {
            return zEnde - zStart;
    }
    
    /**
     * Gibt den minimalen z-Wert zurück
     *
     * @return  minimaler z-Wert
     */
    public double getZStart() {
            return zStart;
    }

    /**
     * Setzt den minimalen z-Wert
     *
     * @param start  minimaler z-Wert
     */
    public void setZStart (double start) {
            // There is no check against zEnde here, and zMitte is not updated. A start above the
            // end makes getKoordPunkt reject every point.
            zStart = start;
    }	
    
    /**
     * Gibt den maximalen z-Wert zurück
     *
     * @return  maximaler z-Wert
     */
    public double getZEnde() {
            return zEnde;
    }

    /**
     * Setzt den maximalen z-Wert
     *
     * @param ende  maximaler z-Wert
     */
    public void setZEnde (double ende) {
            // There is no check against zStart here, and zMitte keeps its value from construction.
            zEnde = ende;
    }	

    @Override
    /** Leere Methode nicht implementiert */
    public void zoomInX(double x, double y, double width, double height) {
        
    }

    @Override
    /** Leere Methode nicht implementiert */
    public void zoomInY(double x, double y, double width, double height) {
        
    }

    @Override
    /** Leere Methode nicht implementiert */
    public void zoomOutX(double x, double y, double width, double height) {
        
    }

    @Override
    /** Leere Methode nicht implementiert */
    public void zoomOutY(double x, double y, double width, double height) {
        
    }

    @Override
    /** Leere Methode nicht implementiert */
    public void move(double x, double y, double width, double height) {
        
    }
}
