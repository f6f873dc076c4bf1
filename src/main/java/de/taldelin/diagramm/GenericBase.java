/*
 * Common base for axis values of type T. Subclasses B add, scale and measure values against each
 * other and turn them into coarse and fine grid points; ordering follows T's natural order.
 */
package de.taldelin.diagramm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class GenericBase<T extends Comparable<T>, B extends GenericBase<T, B>>
		implements Comparable<GenericBase<T, B>> {

	protected T value;
	
	protected void setValue(T value) {
		this.value = value;
	}
	
	protected T getValue() {
		return value;
	}
	
	public abstract void add(B otherBase);

	public abstract void subtract(B otherBase);
	
	public abstract void scale(double ratio);

	public abstract B getScaled(double ratio);
	
	@Override
	public abstract B clone(); 


	public abstract double getDoubleValue();

	public abstract B getRangeTo(B otherBase);

	public abstract Map<String, List<B>> getGrobGird(B origin, B start);

	public abstract List<B> getFeinGird(B origin, B start);

	@Override
	public int compareTo(GenericBase<T, B> o) {
		return value.compareTo(o.getValue());
	}
	
	/**
	 * Appends base to the list under key, creating the list on first use, so equal labels collect
	 * several points.
	 */
	protected <BASE extends GenericBase<T, B>> void put(Map<String, List<BASE>> erg, String key, BASE base) {
		if (erg.get(key) == null) {
			erg.put(key, new ArrayList<BASE>());
		}
		erg.get(key).add(base);
	}
	
}
