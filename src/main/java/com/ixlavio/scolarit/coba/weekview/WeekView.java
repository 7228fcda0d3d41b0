/*
 * The view's position is held in two numbers: mDayOffset, the days from today to the first column,
 * and mOriginY, the vertical scroll in pixels. Each change to them goes through positionChanged,
 * which clamps the scroll, redraws and posts a single notification to the scroll and hour
 * listeners. Every onDraw first runs layoutEvents, which measures the hour column, fetches the
 * visible days' events through a per-month cache and turns them into EventRects, and both drawing
 * and tap detection read those rectangles. Drags change the offsets directly, while flings and day
 * snaps run through an OverScroller that computeScroll reads back.
 */
package com.ixlavio.scolarit.coba.weekview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.ixlavio.scolarit.coba.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * A calendar grid with one column per visible day and one row per hour. It asks its
 * {@link MonthLoader} for the events of each month it shows and draws each one as a coloured block
 * from its start to its end time, titled with its name; all-day events sit under the day labels.
 * A horizontal drag moves from day to day, a vertical one through the hours.
 */
public class WeekView extends View {

    /**
     * Receives the event and its rectangle in view pixels, as laid out at the moment of the tap.
     */
    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    /**
     * Called from notifyPosition only when the rounded first day differs from the last one
     * reported.
     */
    public interface ScrollListener {
        /**
         * @param oldFirstVisibleDay null on the first call
         */
        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);
    }

    /**
     * Called from notifyPosition with -mOriginY / mHourHeight, and only when that value changed
     * since the last call.
     */
    public interface HourListener {
        /**
         * @param newHour the hour at the top of the grid, such as 8.5 for 8:30
         */
        void onHourChanged(double newHour);
    }

    /**
     * The axis a drag is locked to. It is NONE between gestures, set by the first onScroll, and
     * reset in onTouchEvent at ACTION_UP or ACTION_CANCEL.
     */
    private enum Direction {
        NONE, HORIZONTAL, VERTICAL
    }

    /**
     * Milliseconds in 24 hours. goToDate divides by it and rounds, so a 23- or 25-hour day around
     * a clock change still counts as one day, e.g. 23/24 = 0.958 rounds to 1.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * An event and the place it takes on the view.
     */
    private static final class EventRect {
        final WeekViewEvent event;
        /**
         * Rebuilt on each layoutEvents, so it stays valid only until the next draw or tap.
         */
        final RectF rect;

        EventRect(WeekViewEvent event, RectF rect) {
            this.event = event;
            this.rect = rect;
        }
    }

    /**
     * The columns that share the width beside the hour column. The layout and draw loops run one
     * past this count, so a partly scrolled extra column fills the right edge.
     */
    private int mNumberOfVisibleDays;
    /**
     * Pixels per hour. A full day is 24 times this, which bounds the vertical scroll in
     * getMinOriginY.
     */
    private int mHourHeight;
    private float mLabelPadding;
    /**
     * Taken off the right and bottom of each column and each event block, leaving a gap before the
     * next one.
     */
    private float mColumnGap;
    private float mEventPadding;
    private int mHeaderBackgroundColor;
    private int mDayBackgroundColor;
    private int mTodayBackgroundColor;
    /**
     * drawEvent uses this when an event's colour is 0.
     */
    private int mDefaultEventColor;

    private final Paint mHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTodayHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTimeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by every filled rectangle, with its colour set just before each draw, so the order of
     * calls in onDraw decides what colour each rectangle gets.
     */
    private final Paint mFillPaint = new Paint();
    private final Paint mHourSeparatorPaint = new Paint();
    private final Paint mNowLinePaint = new Paint();
    private final TextPaint mEventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Days from today to the first column; fractional while between two days.
     */
    private double mDayOffset;
    /**
     * Vertical scroll in pixels, 0 when midnight is at the top, negative below.
     */
    private float mOriginY;
    /**
     * Made of the label row plus one all-day row for each all-day event on the busiest visible
     * day. layoutEvents recomputes it, and the hour grid starts below it.
     */
    private float mHeaderHeight;
    /**
     * The widest hour label plus padding on both sides, measured in layoutEvents; it is 0 until
     * the first layout.
     */
    private float mHeaderColumnWidth;
    /**
     * A positive distance from the top of a label to its baseline, added wherever text is placed
     * by its baseline.
     */
    private float mLabelAscent;
    private float mLabelHeight;
    /**
     * Height of one line of event text with its padding: an all-day row, and the least height of
     * a block.
     */
    private float mEventLineHeight;

    /**
     * Null until setMonthChangeListener is called; until then layoutEvents places no events.
     */
    private MonthLoader mMonthLoader;
    /**
     * Loaded events keyed by year * 12 + Calendar.MONTH.
     */
    private final SparseArray<List<? extends WeekViewEvent>> mMonthEvents = new SparseArray<>();
    /**
     * Cleared and refilled in layoutEvents. The tap lookup walks it in order and takes the first
     * match.
     */
    private final List<EventRect> mEventRects = new ArrayList<>();

    private DateTimeInterpreter mDateTimeInterpreter;
    private EventClickListener mEventClickListener;
    private ScrollListener mScrollListener;
    private HourListener mHourListener;
    /**
     * The last first visible day reported, null until the first report.
     */
    private Calendar mLastFirstVisibleDay;
    /**
     * Starts as NaN, which compares unequal to every value, so the first hour is always reported.
     */
    private double mLastHour = Double.NaN;
    /**
     * True while mNotifyRunnable is posted and has not yet run, so several changes in one frame
     * post it only once.
     */
    private boolean mNotifyPosted;
    private final Runnable mNotifyRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before notifying, so a listener that moves the view can post a fresh
            // notification.
            mNotifyPosted = false;
            notifyPosition();
        }
    };

    private final GestureDetector mGestureDetector;
    private final OverScroller mScroller;
    /**
     * Which axis the running scroller animates: true for a day snap from scrollToDay, false for a
     * vertical fling.
     */
    private boolean mScrollerHorizontal;
    /**
     * The exact day a snap ends on. The scroller works in whole pixels, so computeScroll sets this
     * value at the end instead of the last pixel position.
     */
    private double mTargetDay;
    private Direction mDirection = Direction.NONE;

    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // a snap between days cut short settles again when the finger lifts
            if (mScrollerHorizontal && !mScroller.isFinished()) {
                // Keeping HORIZONTAL makes onTouchEvent snap when the finger lifts, because the
                // scroller is stopped just below.
                mDirection = Direction.HORIZONTAL;
            }
            // Any touch stops a fling or snap in progress, so the finger takes over from the
            // current position.
            mScroller.forceFinished(true);
            // Returning true lets onTouchEvent claim ACTION_DOWN; without that the view would
            // receive none of the gesture's later events.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // a drag keeps the direction it started with
            if (mDirection == Direction.NONE) {
                // Ties go to VERTICAL, e.g. distances of 5 and -5.
                mDirection = Math.abs(distanceX) > Math.abs(distanceY) ? Direction.HORIZONTAL : Direction.VERTICAL;
            }
            if (mDirection == Direction.HORIZONTAL) {
                // distanceX is the previous x minus the current one, so dragging left moves to
                // later days; e.g. 60 px over 120 px columns adds 0.5 day.
                mDayOffset += distanceX / getDayWidth();
            } else {
                // distanceY is positive when the finger moves up, which lowers mOriginY and brings
                // later hours into view.
                mOriginY -= distanceY;
            }
            positionChanged();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A leftward fling (negative velocity) from 2.3 days snaps to 3 and a rightward one
            // snaps to 2. A fling before any direction is locked does nothing.
            if (mDirection == Direction.HORIZONTAL) {
                // ends on the next day in the direction of the fling
                scrollToDay(velocityX < 0 ? Math.ceil(mDayOffset) : Math.floor(mDayOffset));
            } else if (mDirection == Direction.VERTICAL) {
                // Bounded between the lowest origin and 0. computeScroll copies the scroller's y
                // back into mOriginY.
                mScrollerHorizontal = false;
                mScroller.fling(0, (int) mOriginY, 0, (int) velocityY, 0, 0, (int) getMinOriginY(), 0);
                // Starts the frame loop that drives computeScroll.
                postInvalidateOnAnimation();
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The result tells the detector whether an event was hit.
            return onTap(e.getX(), e.getY());
        }
    };

    public WeekView(Context context) {
        // The constructors chain, so all three read the attributes in one place.
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each attribute that is not set falls back to the default given beside its read, with dp
        // and sp converting those defaults by the display density.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WeekView, defStyleAttr, 0);
        try {
            mNumberOfVisibleDays = a.getInteger(R.styleable.WeekView_numberOfVisibleDays, 3);
            mHourHeight = a.getDimensionPixelSize(R.styleable.WeekView_hourHeight, (int) dp(50));
            float labelTextSize = a.getDimension(R.styleable.WeekView_labelTextSize, sp(12));
            mLabelPadding = a.getDimension(R.styleable.WeekView_labelPadding, dp(6));
            int labelTextColor = a.getColor(R.styleable.WeekView_labelTextColor, 0xFF333333);
            int todayLabelTextColor = a.getColor(R.styleable.WeekView_todayLabelTextColor, 0xFF2196F3);
            mHeaderBackgroundColor = a.getColor(R.styleable.WeekView_headerBackgroundColor, 0xFFFFFFFF);
            mDayBackgroundColor = a.getColor(R.styleable.WeekView_dayBackgroundColor, 0xFFFAFAFA);
            mTodayBackgroundColor = a.getColor(R.styleable.WeekView_todayBackgroundColor, 0xFFE8F1FB);
            int hourSeparatorColor = a.getColor(R.styleable.WeekView_hourSeparatorColor, 0xFFE0E0E0);
            int nowLineColor = a.getColor(R.styleable.WeekView_nowLineColor, 0xFFE53935);
            float nowLineThickness = a.getDimension(R.styleable.WeekView_nowLineThickness, dp(2));
            mColumnGap = a.getDimension(R.styleable.WeekView_columnGap, dp(2));
            float eventTextSize = a.getDimension(R.styleable.WeekView_eventTextSize, sp(12));
            int eventTextColor = a.getColor(R.styleable.WeekView_eventTextColor, 0xFFFFFFFF);
            mEventPadding = a.getDimension(R.styleable.WeekView_eventPadding, dp(4));
            mDefaultEventColor = a.getColor(R.styleable.WeekView_defaultEventColor, 0xFF9FC6E7);

            mHeaderTextPaint.setTextSize(labelTextSize);
            mHeaderTextPaint.setColor(labelTextColor);
            mHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
            mTodayHeaderTextPaint.setTextSize(labelTextSize);
            mTodayHeaderTextPaint.setColor(todayLabelTextColor);
            mTodayHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
            mTodayHeaderTextPaint.setFakeBoldText(true);
            mTimeTextPaint.setTextSize(labelTextSize);
            mTimeTextPaint.setColor(labelTextColor);
            mTimeTextPaint.setTextAlign(Paint.Align.RIGHT);
            mHourSeparatorPaint.setColor(hourSeparatorColor);
            mNowLinePaint.setColor(nowLineColor);
            mNowLinePaint.setStrokeWidth(nowLineThickness);
            mEventTextPaint.setTextSize(eventTextSize);
            mEventTextPaint.setColor(eventTextColor);
        } finally {
            // Recycled in finally, so an exception while reading still releases the array.
            a.recycle();
        }

        // Measured only after the paints have their text sizes, which the metrics depend on.
        Paint.FontMetrics labelMetrics = mHeaderTextPaint.getFontMetrics();
        // ascent is negative in font metrics, so negating it gives the baseline's distance below
        // the top of the text.
        mLabelAscent = -labelMetrics.ascent;
        mLabelHeight = labelMetrics.descent - labelMetrics.ascent;
        Paint.FontMetrics eventMetrics = mEventTextPaint.getFontMetrics();
        // One line of event text plus padding above and below, e.g. a 16 px line with 4 px padding
        // gives 24 px.
        mEventLineHeight = eventMetrics.descent - eventMetrics.ascent + 2 * mEventPadding;
        // The header without all-day rows; layoutEvents adds those once the events are known.
        mHeaderHeight = mLabelHeight + 2 * mLabelPadding;

        // The default labels are the locale's short date and the hour followed by ":00", e.g. 14
        // gives "14:00"; setDateTimeInterpreter replaces both.
        mDateTimeInterpreter = new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                return DateFormat.getDateInstance(DateFormat.SHORT).format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                return hour + ":00";
            }
        };

        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, mGestureListener);
    }

    /*******************************************/
    /********** Settings ***********************/
    /*******************************************/
    public int getNumberOfVisibleDays() {
        return mNumberOfVisibleDays;
    }

    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        mNumberOfVisibleDays = numberOfVisibleDays;
        // the loader may word its events for the number of days shown: ask it again
        mMonthEvents.clear();
        positionChanged();
    }

    public void setHourHeight(int hourHeight) {
        // keeps the same hour at the top
        mOriginY = mOriginY * hourHeight / mHourHeight;
        mHourHeight = hourHeight;
        positionChanged();
    }

    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        mDateTimeInterpreter = dateTimeInterpreter;
        // Labels are read at each draw, and the hour column width is remeasured then too, so a
        // redraw is enough.
        invalidate();
    }

    public void setNowLineColor(int color) {
        mNowLinePaint.setColor(color);
        invalidate();
    }

    public void setTodayHeaderTextColor(int color) {
        mTodayHeaderTextPaint.setColor(color);
        invalidate();
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener listener) {
        // The cached months came from the previous listener, so they are dropped.
        mMonthLoader = new MonthLoader(listener);
        notifyDatasetChanged();
    }

    public void setOnEventClickListener(EventClickListener listener) {
        mEventClickListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    public void setHourListener(HourListener listener) {
        mHourListener = listener;
    }

    /**
     * Forgets the loaded events: the months shown are asked for again.
     */
    public void notifyDatasetChanged() {
        mMonthEvents.clear();
        // Months load lazily in the next layoutEvents, which runs during the next draw.
        invalidate();
    }

    /*******************************************/
    /********** Moving *************************/
    /*******************************************/
    public void goToToday() {
        goToDate(Calendar.getInstance());
    }

    /**
     * Shows the given day in the first column.
     */
    public void goToDate(Calendar date) {
        // Stops any fling or snap, which would otherwise overwrite the new offset in
        // computeScroll.
        mScroller.forceFinished(true);
        // Whole days between the two midnights; e.g. a date two days ahead gives 2, and a past
        // date gives a negative offset.
        mDayOffset = Math.round((startOfDay(date).getTimeInMillis() - startOfDay(Calendar.getInstance()).getTimeInMillis()) / (double) DAY_MILLIS);
        positionChanged();
    }

    /**
     * Scrolls the given hour to the top of the grid, or as near as the end of the day allows.
     */
    public void goToHour(double hour) {
        mScroller.forceFinished(true);
        // E.g. hour 8.5 with 50 px hours gives -425; positionChanged then clamps it to the lowest
        // allowed origin.
        mOriginY = (float) (-hour * mHourHeight);
        positionChanged();
    }

    private void scrollToDay(double day) {
        float dayWidth = getDayWidth();
        mScrollerHorizontal = true;
        mTargetDay = day;
        // Animates in pixels from the current offset to the target, e.g. from offset 2.4 to 2 over
        // 100 px columns it starts at x 240 and moves by -40.
        mScroller.startScroll((int) (mDayOffset * dayWidth), 0, (int) ((day - mDayOffset) * dayWidth), 0);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // On the frame where the animation ends, this still returns true with isFinished now set,
        // and that frame applies mTargetDay exactly.
        if (mScroller.computeScrollOffset()) {
            if (mScrollerHorizontal) {
                mDayOffset = mScroller.isFinished() ? mTargetDay : mScroller.getCurrX() / getDayWidth();
            } else {
                // A vertical fling's y is the scroll itself, since the fling started from
                // mOriginY.
                mOriginY = mScroller.getCurrY();
            }
            positionChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so onDown and onFling run before the lift is
        // handled below.
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // a drag left between two days settles on the nearer one, unless a fling took over
            if (mDirection == Direction.HORIZONTAL && mScroller.isFinished()) {
                // E.g. released at 2.6 days the view snaps to 3, and at 2.4 it snaps to 2.
                scrollToDay(Math.round(mDayOffset));
            }
            // Cleared so the next gesture picks its own direction.
            mDirection = Direction.NONE;
        }
        return handled;
    }

    /**
     * Reports the event drawn under the point to the click listener.
     */
    private boolean onTap(float x, float y) {
        // A tap on the hour column never hits an event.
        if (mEventClickListener == null || x < mHeaderColumnWidth) {
            return false;
        }
        // Rebuilds the rectangles for the current position, so the hit test matches what is on
        // screen now.
        layoutEvents();
        // all-day events are in the header, the others below it
        boolean inHeader = y < mHeaderHeight;
        for (EventRect eventRect : mEventRects) {
            // Matching isAllDay to the tapped area stops timed blocks that are scrolled under the
            // header from catching taps on the header.
            if (eventRect.event.isAllDay() == inHeader && eventRect.rect.contains(x, y)) {
                mEventClickListener.onEventClick(eventRect.event, eventRect.rect);
                return true;
            }
        }
        return false;
    }

    private void positionChanged() {
        // Clamped before anything is drawn or reported, so listeners never see an hour outside the
        // allowed range.
        clampOriginY();
        invalidate();
        // the listeners hear of it once the caller's settings are all made
        if (!mNotifyPosted) {
            mNotifyPosted = true;
            // View.post runs the notification after the current message, once for each batch of
            // changes.
            post(mNotifyRunnable);
        }
    }

    private float getMinOriginY() {
        // The grid's visible height minus a full day, e.g. a 1000 px view with a 100 px header and
        // 50 px hours gives 900 - 1200 = -300; a view taller than a day gives 0.
        return Math.min(0, getHeight() - mHeaderHeight - 24 * mHourHeight);
    }

    private void clampOriginY() {
        // before the first layout the hour asked for is kept as is
        if (getHeight() > 0) {
            mOriginY = Math.max(mOriginY, getMinOriginY());
        }
        // Never above 0, so midnight cannot move below the header.
        mOriginY = Math.min(mOriginY, 0);
    }

    /**
     * Tells the listeners of a new first visible day or top hour.
     */
    private void notifyPosition() {
        if (mScrollListener != null) {
            // Rounds the fractional offset to the nearest day, e.g. 2.5 and 2.7 give day 3, while
            // 2.4 gives day 2.
            Calendar firstVisibleDay = getDay((int) Math.floor(mDayOffset + 0.5));
            if (mLastFirstVisibleDay == null || !isSameDay(firstVisibleDay, mLastFirstVisibleDay)) {
                Calendar oldFirstVisibleDay = mLastFirstVisibleDay;
                mLastFirstVisibleDay = firstVisibleDay;
                // The listener gets a copy, so changing it leaves mLastFirstVisibleDay intact; the
                // old value is passed as stored.
                mScrollListener.onFirstVisibleDayChanged((Calendar) firstVisibleDay.clone(), oldFirstVisibleDay);
            }
        }
        if (mHourListener != null) {
            // E.g. mOriginY -425 with 50 px hours gives 8.5.
            double hour = -mOriginY / mHourHeight;
            if (hour != mLastHour) {
                mLastHour = hour;
                mHourListener.onHourChanged(hour);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // the header height, which the vertical scroll depends on, needs the all-day events
        layoutEvents();
        positionChanged();
    }

    /*******************************************/
    /********** Layout *************************/
    /*******************************************/
    private float getDayWidth() {
        // The width left after the hour column, split evenly; e.g. 1080 px minus a 120 px column
        // over 3 days gives 320 px.
        return (getWidth() - mHeaderColumnWidth) / mNumberOfVisibleDays;
    }

    /**
     * Left edge of the column of the day so many days from today.
     */
    private float getDayX(int day) {
        // Columns move left as the offset grows: with offset 2.5 and 320 px days, day 3 starts 160
        // px after the hour column.
        return mHeaderColumnWidth + (float) ((day - mDayOffset) * getDayWidth());
    }

    private float getTimeY(Calendar time) {
        // Seconds are ignored; e.g. 14:30 with 50 px hours sits 725 px below the header, plus the
        // scroll.
        return mHeaderHeight + mOriginY + (time.get(Calendar.HOUR_OF_DAY) + time.get(Calendar.MINUTE) / 60f) * mHourHeight;
    }

    private List<? extends WeekViewEvent> getMonthEvents(Calendar day) {
        int key = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        List<? extends WeekViewEvent> events = mMonthEvents.get(key);
        if (events == null) {
            // Each month is asked for at most once until the cache is cleared. layoutEvents calls
            // this only when a loader is set.
            events = mMonthLoader.loadMonth(day);
            mMonthEvents.put(key, events);
        }
        return events;
    }

    /**
     * Measures the labels and places the events of the visible days in mEventRects.
     */
    private void layoutEvents() {
        mEventRects.clear();
        // Remeasured at every layout, since the interpreter can change its labels.
        mHeaderColumnWidth = 0;
        for (int hour = 0; hour < 24; hour++) {
            mHeaderColumnWidth = Math.max(mHeaderColumnWidth, mTimeTextPaint.measureText(mDateTimeInterpreter.interpretTime(hour)));
        }
        mHeaderColumnWidth += 2 * mLabelPadding;

        // one column more than the visible days shows while between two days
        int firstDay = (int) Math.floor(mDayOffset);
        List<List<WeekViewEvent>> timedEvents = new ArrayList<>();
        List<List<WeekViewEvent>> allDayEvents = new ArrayList<>();
        int allDayRows = 0;
        // The visible days plus one; e.g. 3 visible days at offset 1.4 lay out days 1 to 4.
        for (int i = 0; i <= mNumberOfVisibleDays; i++) {
            Calendar day = getDay(firstDay + i);
            List<WeekViewEvent> timed = new ArrayList<>();
            List<WeekViewEvent> allDay = new ArrayList<>();
            if (mMonthLoader != null) {
                for (WeekViewEvent event : getMonthEvents(day)) {
                    // An event is matched only to the day it starts on, so its later days get
                    // nothing.
                    if (isSameDay(event.getStartTime(), day)) {
                        (event.isAllDay() ? allDay : timed).add(event);
                    }
                }
            }
            timedEvents.add(timed);
            allDayEvents.add(allDay);
            // The busiest day sets the number of all-day rows across the whole header.
            allDayRows = Math.max(allDayRows, allDay.size());
        }
        mHeaderHeight = mLabelHeight + 2 * mLabelPadding + allDayRows * mEventLineHeight;
        // The header height just changed, which moves the lowest allowed scroll.
        clampOriginY();
        if (getWidth() == 0) {
            // Before the first measure there is no day width, so only the measurements above are
            // kept.
            return;
        }

        float dayWidth = getDayWidth();
        for (int i = 0; i <= mNumberOfVisibleDays; i++) {
            float x = getDayX(firstDay + i);
            List<WeekViewEvent> allDay = allDayEvents.get(i);
            for (int row = 0; row < allDay.size(); row++) {
                // All-day rows stack under the label row and do not move with mOriginY.
                float top = mLabelHeight + 2 * mLabelPadding + row * mEventLineHeight;
                mEventRects.add(new EventRect(allDay.get(row), new RectF(x, top, x + dayWidth - mColumnGap, top + mEventLineHeight - mColumnGap)));
            }
            placeTimedEvents(timedEvents.get(i), x, dayWidth);
        }
    }

    /**
     * Places the timed events of one day. Events that overlap, directly or through others, share
     * the day's width side by side.
     */
    private void placeTimedEvents(List<WeekViewEvent> events, float dayX, float dayWidth) {
        // Sorted by start, so each event only has to be compared with those placed before it.
        Collections.sort(events, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        List<WeekViewEvent> group = new ArrayList<>();
        List<Integer> groupColumns = new ArrayList<>();
        List<Calendar> columnEnds = new ArrayList<>();
        Calendar groupEnd = null;
        for (WeekViewEvent event : events) {
            // An event starting at or after the group's latest end starts a new group. E.g.
            // 9:00-10:00 and 9:30-11:00 share two columns, and 11:00-12:00 then gets the full
            // width.
            if (groupEnd != null && !event.getStartTime().before(groupEnd)) {
                placeGroup(group, groupColumns, columnEnds.size(), dayX, dayWidth);
                group.clear();
                groupColumns.clear();
                columnEnds.clear();
                groupEnd = null;
            }
            // the first column free at the event's start
            int column = 0;
            // Walks the columns until one whose last event has ended, e.g. with columns ending at
            // 10:00 and 11:00, an event at 10:30 goes to column 0.
            while (column < columnEnds.size() && event.getStartTime().before(columnEnds.get(column))) {
                column++;
            }
            if (column == columnEnds.size()) {
                columnEnds.add(event.getEndTime());
            } else {
                columnEnds.set(column, event.getEndTime());
            }
            group.add(event);
            groupColumns.add(column);
            if (groupEnd == null || event.getEndTime().after(groupEnd)) {
                groupEnd = event.getEndTime();
            }
        }
        // Places the last group; with no events the group is empty and nothing is added.
        placeGroup(group, groupColumns, columnEnds.size(), dayX, dayWidth);
    }

    private void placeGroup(List<WeekViewEvent> group, List<Integer> columns, int columnCount, float dayX, float dayWidth) {
        // Every event of a group gets the same width, the day split by the group's column count.
        // Math.max keeps an empty group from dividing by zero.
        float columnWidth = dayWidth / Math.max(columnCount, 1);
        for (int i = 0; i < group.size(); i++) {
            WeekViewEvent event = group.get(i);
            float left = dayX + columns.get(i) * columnWidth;
            float top = getTimeY(event.getStartTime());
            // an event ending on a later day runs to midnight
            float bottom = isSameDay(event.getStartTime(), event.getEndTime()) ? getTimeY(event.getEndTime()) : mHeaderHeight + mOriginY + 24 * mHourHeight;
            // a short event keeps room for a line of its name
            bottom = Math.max(bottom, top + mEventLineHeight);
            // The gap comes off the right and bottom, so adjacent blocks stay apart.
            mEventRects.add(new EventRect(event, new RectF(left, top, left + columnWidth - mColumnGap, bottom - mColumnGap)));
        }
    }

    /*******************************************/
    /********** Drawing ************************/
    /*******************************************/
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout runs inside every draw, so events follow each scroll frame and the cache fills as
        // new months come into view.
        layoutEvents();
        // Reported here as well as through the posted runnable; the stored last values keep a
        // change from being reported twice.
        notifyPosition();

        int width = getWidth();
        int height = getHeight();
        int firstDay = (int) Math.floor(mDayOffset);
        float dayWidth = getDayWidth();

        // day columns, hour lines, events and the current time, under the header
        canvas.save();
        // Clipped so that columns and blocks scrolled above the grid do not spill into the header
        // or the hour column.
        canvas.clipRect(mHeaderColumnWidth, mHeaderHeight, width, height);
        for (int i = 0; i <= mNumberOfVisibleDays; i++) {
            float x = getDayX(firstDay + i);
            // Day 0 is today, so only that column gets the today colour.
            mFillPaint.setColor(firstDay + i == 0 ? mTodayBackgroundColor : mDayBackgroundColor);
            canvas.drawRect(x, mHeaderHeight, x + dayWidth - mColumnGap, height, mFillPaint);
        }
        // Draws lines only between hours: none at midnight or at the end of the day.
        for (int hour = 1; hour < 24; hour++) {
            float y = mHeaderHeight + mOriginY + hour * mHourHeight;
            canvas.drawLine(mHeaderColumnWidth, y, width, y, mHourSeparatorPaint);
        }
        for (EventRect eventRect : mEventRects) {
            if (!eventRect.event.isAllDay()) {
                drawEvent(canvas, eventRect);
            }
        }
        // Today is among the laid-out columns when index 0 lies between firstDay and firstDay plus
        // the visible days.
        if (firstDay <= 0 && 0 <= firstDay + mNumberOfVisibleDays) {
            float x = getDayX(0);
            float y = getTimeY(Calendar.getInstance());
            canvas.drawLine(x, y, x + dayWidth - mColumnGap, y, mNowLinePaint);
        }
        canvas.restore();

        // header: day labels, then all-day events
        canvas.save();
        // The header is clipped separately, so all-day blocks and labels of partly scrolled
        // columns stop at the hour column.
        canvas.clipRect(mHeaderColumnWidth, 0, width, mHeaderHeight);
        mFillPaint.setColor(mHeaderBackgroundColor);
        canvas.drawRect(mHeaderColumnWidth, 0, width, mHeaderHeight, mFillPaint);
        for (int i = 0; i <= mNumberOfVisibleDays; i++) {
            // Centred in the column without its gap, to match the centre-aligned header paints.
            float x = getDayX(firstDay + i) + (dayWidth - mColumnGap) / 2;
            String label = mDateTimeInterpreter.interpretDate(getDay(firstDay + i));
            // y is the baseline, so padding plus ascent puts the top of the text at the padding.
            canvas.drawText(label, x, mLabelPadding + mLabelAscent, firstDay + i == 0 ? mTodayHeaderTextPaint : mHeaderTextPaint);
        }
        for (EventRect eventRect : mEventRects) {
            if (eventRect.event.isAllDay()) {
                drawEvent(canvas, eventRect);
            }
        }
        canvas.restore();

        // hour labels, each just under its line
        canvas.save();
        canvas.clipRect(0, mHeaderHeight, mHeaderColumnWidth, height);
        mFillPaint.setColor(mHeaderBackgroundColor);
        canvas.drawRect(0, mHeaderHeight, mHeaderColumnWidth, height, mFillPaint);
        for (int hour = 0; hour < 24; hour++) {
            float top = mHeaderHeight + mOriginY + hour * mHourHeight;
            // Right-aligned at the column's inner padding, with the baseline half a padding plus
            // the ascent below the hour's line.
            canvas.drawText(mDateTimeInterpreter.interpretTime(hour), mHeaderColumnWidth - mLabelPadding, top + mLabelPadding / 2 + mLabelAscent, mTimeTextPaint);
        }
        canvas.restore();

        // Fills the corner above the hour column, which none of the clips covers, using the header
        // background still set on mFillPaint.
        canvas.drawRect(0, 0, mHeaderColumnWidth, mHeaderHeight, mFillPaint);
    }

    private void drawEvent(Canvas canvas, EventRect eventRect) {
        WeekViewEvent event = eventRect.event;
        RectF rect = eventRect.rect;
        // A colour of 0 counts as unset and takes the default, so fully transparent black cannot
        // be chosen.
        mFillPaint.setColor(event.getColor() != 0 ? event.getColor() : mDefaultEventColor);
        canvas.drawRect(rect, mFillPaint);

        int textWidth = (int) (rect.width() - 2 * mEventPadding);
        // Blocks narrower than their padding get no text, because StaticLayout rejects a negative
        // width.
        if (textWidth <= 0) {
            return;
        }
        // When a location is set, it goes on a second line under the name.
        String text = event.getLocation() == null ? event.getName() : event.getName() + "\n" + event.getLocation();
        StaticLayout textLayout = new StaticLayout(text, mEventTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        canvas.save();
        // Clipped to the block, so long text is cut at its edges instead of running over
        // neighbouring blocks.
        canvas.clipRect(rect);
        canvas.translate(rect.left + mEventPadding, rect.top + mEventPadding);
        textLayout.draw(canvas);
        canvas.restore();
    }

    /*******************************************/
    /********** Dates **************************/
    /*******************************************/
    private static Calendar startOfDay(Calendar date) {
        // Cloned so the caller's Calendar stays unchanged.
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * The day so many days from today, at midnight.
     */
    private static Calendar getDay(int daysFromToday) {
        // Built from the current time at each call, so day indexes shift when midnight passes.
        Calendar day = startOfDay(Calendar.getInstance());
        day.add(Calendar.DATE, daysFromToday);
        return day;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Compares the year and the day of the year, each in its own Calendar's time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
