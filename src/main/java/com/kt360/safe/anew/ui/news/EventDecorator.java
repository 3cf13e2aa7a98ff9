/*
 * Calendar day decorator that marks one day with a small dot. The no-argument constructor starts
 * from today, and setDate moves the marked day. The calendar asks shouldDecorate about each day
 * and calls decorate for those that match.
 */
package com.kt360.safe.anew.ui.news;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> dates;
    private CalendarDay date;

    public EventDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        this.dates = new HashSet<>(dates);
    }

    public EventDecorator() {
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // When the color-and-dates constructor is used, date stays null, so no day matches.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Dot of radius 5 in a fixed color parsed from a hex string.
        view.addSpan(new DotSpan(5, Color.parseColor("#FF0000")));
    }

    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }
}
