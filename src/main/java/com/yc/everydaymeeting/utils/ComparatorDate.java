/*
 * Orders IndexModel entries by the end time of their UinPayRecord payloads, newest first. Times
 * are parsed with the shared yyyy-MM-dd HH:mm:ss format. Any pair that is not two pay records, or
 * that fails to parse, compares as equal.
 */
package com.yc.everydaymeeting.utils;

import com.telvalor.bean.IndexModel;
import com.telvalor.bean.UinPayRecord;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ComparatorDate implements Comparator {

    public static final String TAG = ComparatorDate.class.getSimpleName();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public int compare(Object model1, Object model2) {


        // Arguments that are not IndexModel throw ClassCastException here.
        IndexModel implmodel1 = (IndexModel) model1;
        IndexModel implmodel2 = (IndexModel) model2;


        if (implmodel1.getObj() instanceof UinPayRecord && implmodel2.getObj() instanceof UinPayRecord) {
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = format.parse(((UinPayRecord) implmodel1.getObj()).getTimeEnd());
                date2 = format.parse(((UinPayRecord) implmodel2.getObj()).getTimeEnd());
            } catch (Exception e) {
                // A null or malformed end time on either side makes the pair equal, so a stable
                // sort keeps such entries in their existing relative order.
                return 0;
            }

            // newest end time first
            if (date1.before(date2))
                return 1;
            if (date1.after(date2))
                return -1;
            return 0;
        }
        return 0;
    }

}
