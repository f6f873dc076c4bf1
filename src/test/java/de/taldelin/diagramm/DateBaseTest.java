/*
 * Checks DateBase's date grids under two default time zones. For spans from two hours to five
 * years, each coarse label must end with its instant formatted in that span's pattern, and each
 * fine grid point must fall on a whole unit of that span's step in the default zone. The default
 * zone is swapped with TimeZone.setDefault and restored in finally.
 */
package de.taldelin.diagramm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateBaseTest {
	private static final long START = Instant.parse("2026-12-17T09:10:00Z").toEpochMilli();
	private static final long STUNDE = 3600000L;
	private static final long TAG = 24 * STUNDE;

	@Test
	void beschriftungUndGitterLiegenInDerStandardzone() {
		TimeZone vorher = TimeZone.getDefault();
		try {
			// Berlin's offset from UTC shifts day boundaries, so the DAYS cases fail unless the
			// grid follows the default zone.
			for (String zone : new String[] {"UTC", "Europe/Berlin"}) {
				TimeZone.setDefault(TimeZone.getTimeZone(zone));
				pruefe(2 * STUNDE, "HH:mm", ChronoUnit.MINUTES);
				pruefe(TAG, "HH:mm", ChronoUnit.HOURS);
				pruefe(5 * TAG, "dd.MM.yy", ChronoUnit.HOURS);
				pruefe(40 * TAG, "dd.MM.yy", ChronoUnit.DAYS);
				pruefe(30 * 7 * TAG, "MMM yyyy", ChronoUnit.DAYS);
				pruefe(5 * 365 * TAG, "yyyy", ChronoUnit.DAYS);
			}
		} finally {
			TimeZone.setDefault(vorher);
		}
	}

	/**
	 * Each coarse label names its instant in the default zone; each fine point lies on a boundary
	 * of einheit there.
	 */
	private static void pruefe(long spanne, String muster, ChronoUnit einheit) {
		DateBase start = new DateBase(new Date(START));
		// A DateBase built from a span in milliseconds acts as the range; origin and start are the
		// same instant.
		Map<String, List<DateBase>> grob = new DateBase((double) spanne).getGrobGird(start, start);
		assertFalse(grob.isEmpty());
		grob.forEach((beschriftung, werte) -> werte.forEach(wert -> assertTrue(beschriftung.endsWith(
				DateTimeFormatter.ofPattern(muster).format(zeit(wert))), beschriftung + " bei " + wert.getValue())));
		List<DateBase> fein = new DateBase((double) spanne).getFeinGird(start, start);
		assertFalse(fein.isEmpty());
		for (DateBase wert : fein) {
			// Truncation leaves the time unchanged only when it already lies on a boundary of
			// einheit.
			assertEquals(zeit(wert).truncatedTo(einheit), zeit(wert));
		}
	}

	private static LocalDateTime zeit(DateBase wert) {
		return LocalDateTime.ofInstant(wert.getValue().toInstant(), ZoneId.systemDefault());
	}
}
