/*
 * Numeric axis value that can also act as a span. Called on a span, the grid methods derive a step
 * from the span's leading digit and decimal exponent. They then list multiples of that step,
 * counted from origin, that lie between start and start plus span.
 */
package de.taldelin.diagramm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoubleBase extends GenericBase<Double, DoubleBase> {
	/**
	 * Holds the leading digit in [0] and the power of ten in [1], computed once on the first grid
	 * call; 37.5 gives {3, 1}.
	 */
	private int[] potenz = null;
	
	public DoubleBase(Double doubleValue) {
		setValue(doubleValue);
	}	
	
	@Override
	public double getDoubleValue() {
		return value;
	}

	@Override
	public void add(DoubleBase otherBase) {
		setValue(getDoubleValue() + otherBase.getDoubleValue());
	}

	@Override
	public void subtract(DoubleBase otherBase) {
		setValue(getDoubleValue() - otherBase.getDoubleValue());
	}

	@Override
	public void scale(double ratio) {
		setValue(getDoubleValue() * ratio);
	}

	@Override
	public DoubleBase getScaled(double ratio) {
		return new DoubleBase(getDoubleValue() * ratio); 
	}

	@Override
	public DoubleBase clone() {
		return new DoubleBase(getDoubleValue());
	}

	@Override
	public DoubleBase getRangeTo(DoubleBase otherBase) {
		return new DoubleBase(otherBase.getDoubleValue() - getDoubleValue());
	}

	@Override
	public Map<String, List<DoubleBase>> getGrobGird(DoubleBase origin, DoubleBase start) {
		calcPotenz();
		double v = 1;
		// Leading digits 1–3 give a coarse step of a quarter of the power of ten, 4–5 a half, and
		// 6–9 a whole one, so a span of 37.5 steps by 2.5.
		switch (potenz[0]) {
		case 1: case 2: case 3:
			v = .25;
			break;
		case 4: case 5:
			v = .5;
			break;
		}
		
		double xGrobGrid = v * Math.pow(10, potenz[1]);
		
		double rangeToStart = origin.getRangeTo(start).getDoubleValue();
		
		Map<String, List<DoubleBase>> erg = new HashMap<>();

		// Truncation gives the first candidate multiple. With start 3.7 after origin and step 2.5,
		// that multiple is 1; its point at 2.5 is skipped below, so 5.0 comes first.
		int gridStart = (int) (rangeToStart / xGrobGrid) - 1; 
		while ((++gridStart) * xGrobGrid <= rangeToStart + value) {
			double grid = gridStart * xGrobGrid;

			// Skips points before start as well as the point at the origin itself.
			if (grid >= rangeToStart && grid != 0) {
				double gridValue = grid + origin.getDoubleValue(); 
				// Rounds to five decimals, then strips trailing zeros and the dot, so 2.5 prints
				// as "2.5" rather than "2.50000".
				String s = new BigDecimal(gridValue).setScale(5, BigDecimal.ROUND_HALF_UP).toString();
				while (s.indexOf(".") > 0 && (s.endsWith("0") || s.endsWith("."))) {
					s = s.substring(0, s.length() - 1); 
				}
				put(erg, s, new DoubleBase(gridValue));
			}
		}
	
		return erg;
	}

	@Override
	public List<DoubleBase> getFeinGird(DoubleBase origin, DoubleBase start) {
		calcPotenz();
		double v = 0.2;
		// Fine steps are a fifth of the coarse ones: 0.05, 0.1 or 0.2 times the power of ten.
		switch (potenz[0]) {
		case 1: case 2: case 3:
			v = .05;
			break;
		case 4: case 5:
			v = .1;
		break;
		}
					
		double xFeinGrid = v * Math.pow(10, potenz[1]);
		
		double rangeToStart = origin.getRangeTo(start).getDoubleValue();
		
		List<DoubleBase> erg = new ArrayList<>();
				
		int gridStart = (int) (rangeToStart / xFeinGrid) - 1; 

		while ((++gridStart) * xFeinGrid <= rangeToStart + value) {
			if (gridStart * xFeinGrid >= rangeToStart) {
				erg.add(new DoubleBase(gridStart * xFeinGrid + origin.getDoubleValue()));
			} 
		}
	
		return erg;
	}

	private void calcPotenz() {
		if (potenz != null) {
			return;
		}

		potenz = new int[2];
		potenz[1] = 0;  
		while (getDoubleValue() * Math.pow(10, potenz[1]) >= 10) { 
			potenz[1]--;
		}
		while (getDoubleValue() * Math.pow(10, potenz[1]) < 1) {
			potenz[1]++;
		}
		potenz[0] = (int) (getDoubleValue() * Math.pow(10, potenz[1]));
		potenz[1] = - potenz[1];
	}
}
