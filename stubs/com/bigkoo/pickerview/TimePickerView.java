// Stand-in for the unserved bigkoo pickerview library (2.x API): a date picker dialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker: show() opens a platform DatePickerDialog limited to the year range; OK reports the
 * chosen day (at 00:00) to the OnTimeSelectListener.
 */
public class TimePickerView {

    /** Picker mode; only year-month-day exists here. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    /** Told the chosen date. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context mContext;
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private Date mTime = new Date();
    private boolean mCancelable = true;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void setTime(Date date) {
        mTime = date;
    }

    /** The dialog's day list does not wrap; the value is accepted and not used. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        Calendar time = Calendar.getInstance();
        time.setTime(mTime);
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (mListener != null) {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(year, month, dayOfMonth);
                    mListener.onTimeSelect(chosen.getTime());
                }
            }
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        Calendar bound = Calendar.getInstance();
        bound.clear();
        bound.set(mStartYear, Calendar.JANUARY, 1);
        dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
        bound.set(mEndYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
        dialog.setCancelable(mCancelable);
        dialog.show();
    }
}
