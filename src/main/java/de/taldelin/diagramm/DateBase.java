/*
 * Wraps a Date for chart axes and treats its epoch milliseconds as a plain number, so arithmetic
 * and scaling work as they would on doubles. An instance can also stand for a span. getGrobGird
 * and getFeinGird read their own value as the width of the visible range and pick a grid category
 * from it in getCategory. They then align a local-time start with getGrobStart or getFeinStart and
 * step through wall-clock time in the system default zone until start plus span. The coarse grid
 * comes back grouped by label text; the fine grid comes back as a plain list.
 */
package de.taldelin.diagramm;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateBase extends GenericBase<Date, DateBase> {
	/**
	 * Each code pairs a coarse unit in the tens digit with a finer one in the ones digit, from 1
	 * for milliseconds up to 8 for years. getCategory returns only some of these codes.
	 */
	private static final int GRID_MILLIS_AND_NONE = 10;
	private static final int GRID_MILLIS_AND_MILLIS = 11;
	private static final int GRID_SECS_AND_MILLIS = 21;
	private static final int GRID_SECS_AND_SECS = 22;
	private static final int GRID_MINS_AND_SECS = 32;
	private static final int GRID_MINS_AND_MINS = 33;
	private static final int GRID_HOURS_AND_MINS = 43;
	private static final int GRID_HOURS_AND_HOURS = 44;
	private static final int GRID_DAYS_AND_HOURS = 54;
	private static final int GRID_DAYS_AND_DAYS = 55;
	private static final int GRID_WEEKS_AND_DAYS = 65;
	private static final int GRID_WEEKS_AND_WEEKS = 66;
	private static final int GRID_MONTHS_AND_WEEKS = 76;
	private static final int GRID_MONTHS_AND_MONTHS = 77;
	private static final int GRID_YEARS_AND_MONTHS = 87;
	private static final int GRID_YEARS_AND_YEARS = 88;

	public DateBase(Date dateValue) {
		setValue(dateValue);
	}

	/**
	 * Takes epoch milliseconds. The long cast in setValue drops any fraction, so 1500.9 becomes
	 * 1500 ms.
	 */
	public DateBase(double dateValue) {
		setValue(dateValue);
	}

	private void setValue(double dateValue) {
		setValue(new Date((long) dateValue));
	}

	@Override
	public Date getValue() {
		return value;
	}

	@Override
	public double getDoubleValue() {
		return value.getTime();
	}

	/**
	 * Sums both millisecond counts, so adding a value of 3,600,000 moves this instant one hour
	 * later.
	 */
	@Override
	public void add(DateBase otherBase) {
		setValue(getDoubleValue() + otherBase.getDoubleValue());
	}

	@Override
	public void subtract(DateBase otherBase) {
		setValue(getDoubleValue() - otherBase.getDoubleValue());
	}

	/**
	 * Multiplies the millisecond count and truncates the product to whole milliseconds; for
	 * example, a one-hour span times 0.5 gives 1,800,000.
	 */
	@Override
	public void scale(double ratio) {
		setValue(getDoubleValue() * ratio);
	}

	@Override
	public DateBase getScaled(double ratio) {
		return new DateBase(getDoubleValue() * ratio);
	}

	@Override
	public DateBase clone() {
		return new DateBase(getDoubleValue());
	}

	/**
	 * Returns the other value minus this one, in milliseconds, wrapped as a DateBase so it can
	 * serve as a span.
	 */
	@Override
	public DateBase getRangeTo(DateBase otherBase) {
		return new DateBase(otherBase.getDoubleValue() - getDoubleValue());
	}

	/**
	 * Called on a span. Returns null when no aligned start or step applies; otherwise it maps
	 * labels to grid points. One label can hold several points, such as the same HH:mm on
	 * different days without a day prefix.
	 */
	@Override
	public Map<String, List<DateBase>> getGrobGird(DateBase origin, DateBase start) {
		int category = getCategory();
		if (category == 0) {
			return null;
		}

		LocalDateTime gc = getGrobStart(start, category);

		if (gc == null) {
			return null; 
		}
		
		Map<String, List<DateBase>> erg = new HashMap<>();
		// The loop runs while the grid point, converted through the system zone to epoch
		// milliseconds, is not past start plus this span. Points before start are included,
		// because the aligned start lies at or before start.
		while ((gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000) <= start.getDoubleValue() + value.getTime()) {
			switch (category) {
			case GRID_MINS_AND_MINS:
				// Labels every 15 minutes as HH:mm. On full hours, the first two letters of the
				// short weekday and the date are prefixed; since gc starts at a full hour, that is
				// every fourth step.
				put(erg, (gc.getMinute() == 0 ? (gc.format(DateTimeFormatter.ofPattern("EEE")).substring(0, 2) + gc.format(DateTimeFormatter.ofPattern(", dd.MM.yy ")))  : "") + gc.format(DateTimeFormatter.ofPattern("HH:mm")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				// Stepping in LocalDateTime keeps wall-clock alignment across zone offset changes;
				// only the conversion to epoch milliseconds uses the zone.
				gc = gc.plus(15, ChronoUnit.MINUTES);
				break;
			case GRID_HOURS_AND_MINS:
				// Hourly labels, with the day and date prefixed on hours 0, 3, 6 and so on.
				put(erg, (gc.getHour() % 3 == 0 ? (gc.format(DateTimeFormatter.ofPattern("EEE")).substring(0, 2) + gc.format(DateTimeFormatter.ofPattern(", dd.MM.yy ")))  : "") + gc.format(DateTimeFormatter.ofPattern("HH:mm")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.HOURS);
				break;
			case GRID_HOURS_AND_HOURS:
				// Three-hour steps from midnight give hours 0, 3, 6 and so on. Every second one
				// (0, 6, 12, 18) carries the day prefix.
				put(erg, (gc.getHour() % 6 == 0 ? (gc.format(DateTimeFormatter.ofPattern("EEE")).substring(0, 2) + gc.format(DateTimeFormatter.ofPattern(",dd.MM.yy ")))  : "") + gc.format(DateTimeFormatter.ofPattern("HH:mm")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(3, ChronoUnit.HOURS);
				break;
			case GRID_DAYS_AND_HOURS:
				put(erg, gc.format(DateTimeFormatter.ofPattern("EEE")).substring(0, 2) + gc.format(DateTimeFormatter.ofPattern(",dd.MM.yy")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.DAYS);
				break;
			case GRID_DAYS_AND_DAYS:
				put(erg, gc.format(DateTimeFormatter.ofPattern("EEE")).substring(0, 2) + gc.format(DateTimeFormatter.ofPattern(",dd.MM.yy")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(3, ChronoUnit.DAYS);
				break;
			case GRID_WEEKS_AND_DAYS:
				// Weekly labels start on the Monday that getGrobStart finds.
				put(erg, gc.format(DateTimeFormatter.ofPattern("dd.MM.yy")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.WEEKS);
				break;
			case GRID_WEEKS_AND_WEEKS:
				put(erg, gc.format(DateTimeFormatter.ofPattern("dd.MM.yy")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(3, ChronoUnit.WEEKS);
				break;
			case GRID_MONTHS_AND_WEEKS:
				// Monthly labels start from the first of January of a year ending in 0.
				put(erg, gc.format(DateTimeFormatter.ofPattern("MMM yyyy")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.MONTHS);
				break;
			case GRID_MONTHS_AND_MONTHS:
				put(erg, gc.format(DateTimeFormatter.ofPattern("MMM yyyy")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(6, ChronoUnit.MONTHS);
				break;
			case GRID_YEARS_AND_MONTHS:
				put(erg, gc.format(DateTimeFormatter.ofPattern("yyyy")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.YEARS);
				break;
			case GRID_YEARS_AND_YEARS:
				put(erg, gc.format(DateTimeFormatter.ofPattern("yyyy")),
						new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(5, ChronoUnit.YEARS);
				break;
			default:
				return null;
			}
		}

		return erg;
	}

	/**
	 * Follows the same walk as getGrobGird but with a finer step for each category, and returns
	 * the points without labels.
	 */
	@Override
	public List<DateBase> getFeinGird(DateBase origin, DateBase start) {
		int category = getCategory();
		if (category == 0) {
			return null; 
		}
		LocalDateTime gc = getFeinStart(start, category);

		if (gc == null) {
			return null;
		}
		

		List<DateBase> erg = new ArrayList<>();
		while ((gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000) <= start.getDoubleValue() + value.getTime()) {
			switch (category) {
			case GRID_MINS_AND_MINS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.MINUTES);
				break;
			case GRID_HOURS_AND_MINS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(15, ChronoUnit.MINUTES);
				break;
			case GRID_HOURS_AND_HOURS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.HOURS);
				break;
			case GRID_DAYS_AND_HOURS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(3, ChronoUnit.HOURS);
				break;
			case GRID_DAYS_AND_DAYS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.DAYS);
				break;
			case GRID_WEEKS_AND_DAYS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.DAYS);
				break;
			case GRID_WEEKS_AND_WEEKS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.WEEKS);
				break;
			case GRID_MONTHS_AND_WEEKS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.WEEKS);
				break;
			case GRID_MONTHS_AND_MONTHS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.MONTHS);
				break;
			case GRID_YEARS_AND_MONTHS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(3, ChronoUnit.MONTHS);
				break;
			case GRID_YEARS_AND_YEARS:
				erg.add(new DateBase(gc.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000));
				gc = gc.plus(1, ChronoUnit.YEARS);
				break;
			default:
				return null;
			}
				
		}

		return erg;
	}

	/**
	 * Divides the span step by step, from milliseconds down to weeks, and returns the first
	 * category whose threshold it falls under. For example, 5 hours is 18,000,000 ms, which is
	 * 18,000 s and then 300 min: at least 180 but under 720, so GRID_HOURS_AND_MINS.
	 */
	private int getCategory() {
		double x = value.getTime();
		if (x < 1000) { 
			return GRID_MILLIS_AND_NONE;	
		}

		x /= 1000;
		if (x < 60) {
			return GRID_SECS_AND_SECS;
		}
		
		x /= 60;
		if (x < 180) {
			return GRID_MINS_AND_MINS;
		} else if(x < 12 * 60) {
			return GRID_HOURS_AND_MINS;
		}

		x /= 60;
		if (x < 48) {
			return GRID_HOURS_AND_HOURS;
		} 
		
		// Here x counts days. A 3-day span is 72 hours, which is not under 48, and 3 days is under
		// 10, so the result is GRID_DAYS_AND_HOURS.
		x /= 24;
		if (x < 10) { 
			return GRID_DAYS_AND_HOURS;
		} else if (x < 20) {
			return GRID_DAYS_AND_DAYS;
		} 
		
		// From here x counts weeks; the thresholds of 75 and 750 weeks separate month grids from
		// year grids.
		x /=7;
		if (x < 10) { 
			return GRID_WEEKS_AND_DAYS;
		} else if(x < 20) {
			return GRID_WEEKS_AND_WEEKS;
		} else if(x < 75) {
			return GRID_MONTHS_AND_WEEKS;
		} else if(x < 150) {
			return GRID_MONTHS_AND_MONTHS;
		} else if(x < 10 * 75) {
			return GRID_YEARS_AND_MONTHS;
		} else {
			return GRID_YEARS_AND_YEARS;
		}
		
	}
	
	/**
	 * Converts start to local time in the system zone and moves it back to a boundary set by the
	 * category's coarse unit, so coarse points fall on round values. The default case gives null.
	 */
	private static LocalDateTime getGrobStart(DateBase start, int category) {
		LocalDateTime ldt = LocalDateTime.ofInstant(Instant.ofEpochMilli((long) start.getDoubleValue()), ZoneId.systemDefault());
		LocalDateTime erg;
		
		switch (category) {
		case GRID_MILLIS_AND_NONE:
		case GRID_MILLIS_AND_MILLIS:
			erg = ldt.truncatedTo(ChronoUnit.SECONDS);
			break;
		case GRID_SECS_AND_MILLIS:
		case GRID_SECS_AND_SECS: 
			erg = ldt.truncatedTo(ChronoUnit.MINUTES);
			break;
		case GRID_MINS_AND_SECS:
		case GRID_MINS_AND_MINS:
			erg = ldt.truncatedTo(ChronoUnit.HOURS);
			break;
		case GRID_HOURS_AND_MINS:
		case GRID_HOURS_AND_HOURS:
			erg = ldt.truncatedTo(ChronoUnit.DAYS);
			break;
		case GRID_DAYS_AND_HOURS:
		case GRID_DAYS_AND_DAYS:
			erg = ldt.truncatedTo(ChronoUnit.DAYS);
			// Goes one day before start's midnight.
			erg = erg.minus(1, ChronoUnit.DAYS);
			break;
		case GRID_WEEKS_AND_DAYS:
		case GRID_WEEKS_AND_WEEKS:
			erg = ldt.truncatedTo(ChronoUnit.DAYS);
			// Steps back at most six days to the Monday on or before start.
			while(erg.getDayOfWeek() != DayOfWeek.MONDAY) {
				erg = erg.minus(1, ChronoUnit.DAYS);
			}
			break;
		case GRID_MONTHS_AND_WEEKS:
		case GRID_MONTHS_AND_MONTHS:
		case GRID_YEARS_AND_MONTHS:
		case GRID_YEARS_AND_YEARS:
			erg = ldt.truncatedTo(ChronoUnit.DAYS);
			// Moves back to day 1 of the year, then year % 10 years further. A year ending in 7
			// therefore drops to the year ending in 0 seven years earlier.
			erg = erg.minus(erg.getDayOfYear() - 1, ChronoUnit.DAYS);
			erg = erg.minus(erg.getYear() % 10, ChronoUnit.YEARS);
			break;
		default:
			return null;
		}
		return erg;
	}
	
	/**
	 * Chooses the boundary by the category's fine unit, where getGrobStart goes by the coarse
	 * unit. For example, GRID_DAYS_AND_HOURS puts coarse points from the day before start, but
	 * fine points from start's own midnight.
	 */
	private static LocalDateTime getFeinStart(DateBase start, int category) {
		LocalDateTime ldt = LocalDateTime.ofInstant(Instant.ofEpochMilli((long) start.getDoubleValue()), ZoneId.systemDefault());
		LocalDateTime erg;
		
		switch (category) {
		case GRID_MILLIS_AND_MILLIS:
		case GRID_SECS_AND_MILLIS:
			erg = ldt.truncatedTo(ChronoUnit.SECONDS);
			break;
		case GRID_SECS_AND_SECS: 
		case GRID_MINS_AND_SECS:
			erg = ldt.truncatedTo(ChronoUnit.MINUTES);
			break;
		case GRID_MINS_AND_MINS:
		case GRID_HOURS_AND_MINS:
			erg = ldt.truncatedTo(ChronoUnit.HOURS);
			break;
		case GRID_HOURS_AND_HOURS:
		case GRID_DAYS_AND_HOURS:
			erg = ldt.truncatedTo(ChronoUnit.DAYS);
			break;
		case GRID_DAYS_AND_DAYS:
		case GRID_WEEKS_AND_DAYS:
			erg = ldt.truncatedTo(ChronoUnit.DAYS);
			erg = erg.minus(1, ChronoUnit.DAYS);
			break;
		case GRID_WEEKS_AND_WEEKS:
		case GRID_MONTHS_AND_WEEKS:
			erg = ldt.truncatedTo(ChronoUnit.DAYS);
			while(erg.getDayOfWeek() != DayOfWeek.MONDAY) {
				erg = erg.minus(1, ChronoUnit.DAYS);
			}
			break;
		case GRID_MONTHS_AND_MONTHS:
		case GRID_YEARS_AND_MONTHS:
		case GRID_YEARS_AND_YEARS:
			erg = ldt.truncatedTo(ChronoUnit.DAYS);
			erg = erg.minus(erg.getDayOfYear() - 1, ChronoUnit.DAYS);
			erg = erg.minus(erg.getYear() % 10, ChronoUnit.YEARS);
			break;
		default:
			return null;
		}
		return erg;
	}
	
}
