package br.com.ralronex.adm.utils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Classe utilitária relacionada a {@link LocalDate} e {@link LocalDateTime}.
 */
public final class DateUtils {

	private DateUtils() {
	}

	public static final String DEFAULT_FORMAT = "dd/MM/yyyy";
	
	/**
	 * @param date {@link LocalDate} base
	 * @param days int - quantidade de dias a serem somados
	 * @return {@link LocalDate} com os dias somados, mas ignorando sabados e domingos
	 */
	public static LocalDate addDaysSkippingWeekends(LocalDate date, int days) {
		// Each step moves one calendar day and counts it only if it is Monday to Friday, so Friday
		// plus 1 gives Monday. When days is zero or negative the date comes back unchanged, even
		// if it falls on a weekend.
		LocalDate result = date;
		int addedDays = 0;
		while (addedDays < days) {
			result = result.plusDays(1);
			if (!(result.getDayOfWeek() == DayOfWeek.SATURDAY || result.getDayOfWeek() == DayOfWeek.SUNDAY)) {
				++addedDays;
			}
		}
		return result;
	}

	/**
	 * @return {@link LocalDateTime} com os segundos e nanosegundos zerados ( data atual)
	 */
	public static LocalDateTime getLocalDateTimeNowWithoutSecondsAndNano() {
		// Truncates to the minute, for example 10:15:42.123 becomes 10:15:00.
		return LocalDateTime.now().withSecond(0).withNano(0);
	}
	
	public static String getDataExtensa(LocalDate date) {
		return date.format(DateTimeFormatter.ofPattern("dd 'de' MMMM 'de' yyyy"));
	}
	
	public static String getDiaExtenso(LocalDate date) {
		DayOfWeek day = date.getDayOfWeek();
		return day.getDisplayName(TextStyle.FULL, new Locale("pt", "BR"));
	}

	public static LocalDate getEndOfMonth(LocalDate date){
		// The month length depends on the leap year, so February 2024 ends on the 29th and
		// February 2023 on the 28th.
		return date.withDayOfMonth(date.getMonth().length(date.isLeapYear()));
	}

}
