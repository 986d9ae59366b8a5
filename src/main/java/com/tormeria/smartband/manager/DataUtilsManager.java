/*
 * Turns stored band readings into chart-ready data through static methods and the LitePal
 * DataSupport query API. Sleep records for one device are fetched for a week and split into seven
 * day windows. handleSleepData rebuilds each window into a time-ordered list of awake, light and
 * deep segments, which are then totalled into one SleepWeekModel per day. DBModel readings are
 * fetched for a day, week or month window by getDateOnDay or the getAMMshow methods; the getEvery
 * methods take a list like the one getDateOnDay returns and either average it per hour, weekday or
 * month day, or place one reading per slot. The only shared state is the static sleepModels list,
 * which getSleepWeekDate overwrites on each call.
 */
package com.tormeria.smartband.manager;

import android.content.Context;
import android.util.Log;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.SleepChartModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.SleepWeekModel;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Holds no instance state: every field, method and the nested interface are static, so nothing
 * here needs an instance.
 */
@SuppressWarnings("SpellCheckingInspection")
public class DataUtilsManager {
    private static final String TAG = "DataUtilsManager";

    /**
     * Selects the day branch of getDateOnDay; that switch takes the literals 1 and 2 for its week
     * and month branches.
     */
    public static final int DAY = 0;

    /**
     * 24 * 60 * 60 * 1000 ms. Half of it (12 hours) moves the sleep query windows by half a day.
     */
    private static long TimeInMillisPerDay = 86400000L;
    /**
     * 60 * 60 * 1000 ms. The step queries shift their bounds by half of it (30 minutes), and the
     * sleep week uses three-hour margins.
     */
    private static long TimeInMillisPerHour = 3600000L;

    /**
     * Written and read only by getSleepWeekDate. Because it is static, it keeps the last query
     * result between calls and is shared by all callers.
     */
    private static List<SleepModel> sleepModels;


    /**
     * 获取周对应的数据
     */
    public static List<SleepWeekModel> getSleepWeekDate(Context context,long paramTime) {
        // Holds one list of chart segments per day bucket, filled from weekList in the same order,
        // Saturday first.
        List<List<SleepChartModel>> list = new ArrayList<>();
        List<SleepWeekModel> listDate = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(paramTime);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 is the number
        // of days since Sunday.
        int week = instance.get(Calendar.DAY_OF_WEEK);
        // The week start is paramTime moved back (week - 1) days, where week is the day of week of
        // paramTime. Example: if paramTime falls on a Wednesday (week = 4), the start is paramTime
        // minus 3 days.
        long startTimeStamp = paramTime - ((week - 1) * TimeInMillisPerDay);
        // Lower query bound: three hours before Sunday at paramTime's time of day. With paramTime
        // at Wednesday 00:00, this is Saturday 21:00 of the previous week.
        long startweektime = startTimeStamp - 3 * TimeInMillisPerHour;
        // Upper bound: the lower bound plus seven days, less one millisecond. In the Wednesday
        // example, this is Saturday 20:59:59.999 of this week.
        long endweektime = startTimeStamp + 7 * TimeInMillisPerDay - 3 * TimeInMillisPerHour - 1;

        // The device_address_getdata preference overrides DEVICE_ADDRESS when it is set. An empty
        // string counts as unset and triggers the fallback below.
        String bandAddress = SPUtils.getString(context,"device_address_getdata","");//特殊情况

        if ("".equals(bandAddress)){
            bandAddress = SPUtils.getString(context,"DEVICE_ADDRESS","");
        }
        // The query runs only for a non-null address; otherwise sleepModels keeps its earlier
        // value. The descending order is not carried through, because handleSleepData re-sorts
        // each bucket in ascending order.
        if (bandAddress!= null){
            sleepModels = DataSupport.where("bandAddress = ? and startTimeInMillis between ? and ?", bandAddress, String.valueOf(startweektime), String.valueOf(endweektime)).order("startTimeInMillis desc").find(SleepModel.class);
        }

        // Seven buckets of raw records, one per day window. The list stays empty when sleepModels
        // is null, and the method then returns an empty list.
        List<List<SleepModel>> weekList = new ArrayList<>();
        if (sleepModels != null) {
            // Bucket i covers the day i days before the week's Saturday, so index 0 is Saturday
            // and index 6 is Sunday.
            for (int i = 0; i < 7; i++) {
                List<SleepModel> sleepModelList = new ArrayList<>();
                for (int j = 0; j < sleepModels.size(); j++) {
                    long startTimeInMillis = sleepModels.get(j).getStartTimeInMillis();
                    // The day anchor is paramTime moved forward to Saturday, then back i days,
                    // keeping paramTime's time of day. Example: paramTime Wednesday 00:00 (week =
                    // 4) with i = 2 gives Saturday 00:00 minus 2 days, which is Thursday 00:00.
                    long startWeekTime = paramTime + (7 - week) * TimeInMillisPerDay - i * TimeInMillisPerDay;
                    // A record belongs to a bucket when it starts between 3 hours before and 9
                    // hours after the anchor, both ends inclusive. For a Thursday 00:00 anchor,
                    // that is Wednesday 21:00 to Thursday 09:00. The windows are 12 hours wide and
                    // 24 hours apart, so no record lands in two buckets, and records starting in
                    // the 12-hour gaps are left out.
                    if (startWeekTime - TimeInMillisPerHour * 3 <= startTimeInMillis && startTimeInMillis <= startWeekTime + TimeInMillisPerHour * 9) {
                        sleepModelList.add(sleepModels.get(j));
                    }

                }
                // A bucket is added even when it is empty, so weekList always has seven entries
                // once sleepModels is non-null.
                weekList.add(sleepModelList);
            }
        }
        // Logs the raw records of each bucket.
        for (List<SleepModel> sleepModelList : weekList) {
            Log.i("zgy","\u4e00\u661f\u671f\u7684\u6240\u6709\u6570\u636e"+sleepModelList.toString());
        }
        for (int i = 0; i < weekList.size(); i++) {
            // handleSleepData sorts and de-duplicates each bucket list in place before it builds
            // the segments.
            List<SleepChartModel> sleepChartModels = handleSleepData(weekList.get(i));
            list.add(sleepChartModels);
        }

        // Collapses each day's segments into one SleepWeekModel.
        for (int i = 0; i < list.size(); i++) {
            SleepWeekModel sleepWeekModel = new SleepWeekModel();
            long sleep_time = 0;
            long wakeup_time = 0;
            long shadow_sleep_time = 0;
            long deep_sleep_time = 0;
            int wakeup_times = 0;
            long startTime = 0;
            List<SleepChartModel> sleepChartModels = list.get(i);
            // A day with no segments still yields a model, with every total and startTime left at
            // zero.
            if (sleepChartModels.size()!=0){
                // handleSleepData returns segments sorted by start, so this is the day's earliest
                // segment start.
                startTime = list.get(i).get(0).getStartTime();
                // 类型 0: 清醒, 1: 浅睡, 2: 深睡
                for (int j = 0; j < sleepChartModels.size(); j++) {
                    // Light (1) and deep (2) segments add to total sleep and to their own total.
                    // Durations are summed in whatever unit each segment carries.
                    if (list.get(i).get(j).getType() == 1 || list.get(i).get(j).getType() == 2) {
                        sleep_time += list.get(i).get(j).getDuration();
                        if (list.get(i).get(j).getType() == 1) {
                            shadow_sleep_time += list.get(i).get(j).getDuration();
                        }
                        if (list.get(i).get(j).getType() == 2) {
                            deep_sleep_time += list.get(i).get(j).getDuration();
                        }
                    } else if (list.get(i).get(j).getType() == 0) {
                        // Each awake segment counts as one wake-up, whatever its length. Segments
                        // of any other type add nothing.
                        wakeup_times++;
                        wakeup_time += list.get(i).get(j).getDuration();
                    }
                }
            }

            // sleep_time equals shadow_sleep_time plus deep_sleep_time, since both are summed from
            // the same segments.
            sleepWeekModel.setSleep_time(sleep_time);
            sleepWeekModel.setShadow_sleep_time(shadow_sleep_time);
            sleepWeekModel.setDeep_sleep_time(deep_sleep_time);
            sleepWeekModel.setWakeup_times(wakeup_times);
            sleepWeekModel.setWakeup_time(wakeup_time);
            sleepWeekModel.setStartTime(startTime);
            listDate.add(sleepWeekModel);
        }
        // The buckets were built Saturday first, so reversing puts Sunday at index 0 and Saturday
        // at index 6.
        Collections.reverse(listDate);

        return listDate;
    }


    /**
     * Returns every SleepModel row stored for the address, with no time filter and no ordering, or
     * null when bandAddress is null.
     */
    public static List<SleepModel> getSleepDate(String bandAddress){

        List<SleepModel> sleepModels = null;
        if (bandAddress!=null)
            sleepModels = DataSupport.where("bandAddress = ?", bandAddress).find(SleepModel.class);
        return sleepModels;
    }

    /**
     * Rebuilds one day's sleep records into chart segments of type 0 (awake), 1 (light) or 2
     * (deep). Records with sleep_id 2 become deep segments. Records with sleep_id 1 are gathered
     * to mark light spans and the awake gaps between them. Gaps and joins between neighbours
     * become light segments. The input list is sorted and de-duplicated in place, so the caller's
     * list changes. An empty input gives an empty result.
     */
    public static List<SleepChartModel> handleSleepData(List<SleepModel> sleepModels) {
        // Sorts in ascending order of start time. The neighbour checks below compare each record
        // with the next one and depend on this order.
        Collections.sort(sleepModels, new Comparator<SleepModel>() {
            @Override
            public int compare(SleepModel o1, SleepModel o2) {
                return Long.compare(o1.getStartTimeInMillis(), o2.getStartTimeInMillis());
            }
        });
        // Drops a record when the next one has the same start, end and sleep_id. Stepping i back
        // rechecks the same position, so a run of three or more identical records collapses to
        // one.
        for (int i = 0; i < sleepModels.size(); i++) {
            if (i != sleepModels.size() - 1) {
                // Start and end are compared with equals, so the boxed values match by value
                // rather than by identity.
                if (sleepModels.get(i).getStartTimeInMillis().equals(sleepModels.get(i + 1).getStartTimeInMillis()) && sleepModels.get(i).getEntTimeInMillis().equals(sleepModels.get(i + 1).getEntTimeInMillis())) {
                    if (sleepModels.get(i).getSleep_id() == sleepModels.get(i + 1).getSleep_id()) {
                        sleepModels.remove(i);
                        i--;
                    }
                }
            }
        }
        // Logs the de-duplicated list.
        Log.i("zgy", "\u53bb\u6389\u91cd\u590d\u7684" + sleepModels.toString());
        // listAll collects segments in build order and is sorted at the end. sleepModelList keeps
        // the sleep_id 1 records in start order for the later passes.
        List<SleepChartModel> listAll = new ArrayList<>();
        List<SleepModel> sleepModelList = new ArrayList<>();
        for (int i = 0; i < sleepModels.size(); i++) {
            // Collects sleep_id 1 records here; they add no segment by themselves at this step.
            if (sleepModels.get(i).getSleep_id() == 1) {
                sleepModelList.add(sleepModels.get(i));
            }
            // Every sleep_id 2 record yields a deep segment over its own span. Its duration comes
            // from the stored sleep_time, not from the timestamps.
            if (sleepModels.get(i).getSleep_id() == 2) {
                SleepChartModel sleepChartModel = new SleepChartModel();
                sleepChartModel.setDuration(sleepModels.get(i).getSleep_time());
                sleepChartModel.setStartTime(sleepModels.get(i).getStartTimeInMillis());
                sleepChartModel.setEndTime(sleepModels.get(i).getEntTimeInMillis());
                sleepChartModel.setType(2);
                listAll.add(sleepChartModel);
            }
            // For every record but the last, the if/else chain below adds at most one light
            // segment, and the first matching case wins. The first record can add one more light
            // segment of its own.
            if (i != sleepModels.size() - 1) {
                // If the first record has sleep_id 1 and ends before the second starts, it is
                // shown as a light segment over its own span.
                if (i == 0) {
                    if (sleepModels.get(i).getSleep_id() == 1 && (sleepModels.get(i).getEntTimeInMillis() - sleepModels.get(i + 1).getStartTimeInMillis()) < 0) {
                        SleepChartModel sleepChartModel = new SleepChartModel();
                        sleepChartModel.setDuration(sleepModels.get(i).getSleep_time());
                        sleepChartModel.setStartTime(sleepModels.get(i).getStartTimeInMillis());
                        sleepChartModel.setEndTime(sleepModels.get(i).getEntTimeInMillis());
                        sleepChartModel.setType(1);
                        listAll.add(sleepChartModel);
                    }
                }
                // A positive gap between two records, neither with sleep_id 1, is filled with a
                // light segment in whole minutes. Example: a record ending 01:00:00 and the next
                // starting 01:25:30 give 1,530,000 / 60,000 = 25 minutes; the division drops the
                // remaining 30 seconds.
                if (sleepModels.get(i + 1).getStartTimeInMillis() - sleepModels.get(i).getEntTimeInMillis() > 0
                        && sleepModels.get(i + 1).getSleep_id() != 1 && sleepModels.get(i).getSleep_id() != 1) {
                    SleepChartModel sleepChartModel = new SleepChartModel();
                    sleepChartModel.setDuration((sleepModels.get(i + 1).getStartTimeInMillis() - sleepModels.get(i).getEntTimeInMillis()) / 60000L);
                    sleepChartModel.setStartTime(sleepModels.get(i).getEntTimeInMillis());
                    sleepChartModel.setEndTime(sleepModels.get(i + 1).getStartTimeInMillis());
                    sleepChartModel.setType(1);
                    listAll.add(sleepChartModel);
                } else if ((sleepModels.get(i + 1).getStartTimeInMillis() - sleepModels.get(i).getEntTimeInMillis()) == 0 ) {
                    SleepChartModel sleepChartModel = new SleepChartModel();
                    sleepChartModel.setDuration((sleepModels.get(i + 1).getEntTimeInMillis() - sleepModels.get(i + 1).getStartTimeInMillis()) / 60000L);
                    sleepChartModel.setStartTime(sleepModels.get(i + 1).getStartTimeInMillis());
                    sleepChartModel.setEndTime(sleepModels.get(i + 1).getEntTimeInMillis());
                    sleepChartModel.setType(1);
                    listAll.add(sleepChartModel);

                } else if (sleepModels.get(i).getSleep_id() == 1 && sleepModels.get(i + 1).getSleep_id() != 2) {
                    SleepChartModel sleepChartModel = new SleepChartModel();
                    sleepChartModel.setDuration(sleepModels.get(i).getSleep_time());
                    sleepChartModel.setStartTime(sleepModels.get(i).getStartTimeInMillis());
                    sleepChartModel.setEndTime(sleepModels.get(i).getEntTimeInMillis());
                    sleepChartModel.setType(1);
                    listAll.add(sleepChartModel);
                } else if (sleepModels.get(i + 1).getSleep_id() == 2) {
                    SleepChartModel sleepChartModel = new SleepChartModel();
                    sleepChartModel.setDuration((sleepModels.get(i + 1).getStartTimeInMillis() - sleepModels.get(i).getStartTimeInMillis()) / 60000L);
                    sleepChartModel.setStartTime(sleepModels.get(i).getStartTimeInMillis());
                    sleepChartModel.setEndTime(sleepModels.get(i + 1).getStartTimeInMillis());
                    sleepChartModel.setType(1);
                    listAll.add(sleepChartModel);
                }

            } else {
                // The last record is shown over its own span: light if it has sleep_id 1, deep
                // otherwise, with duration in minutes from its timestamps. A final sleep_id 2
                // record therefore gets a second deep segment next to the one added above, and the
                // de-duplication pass below may remove it.
                if (sleepModels.get(sleepModels.size() - 1).getSleep_id() == 1) {
                    SleepChartModel sleepChartModel = new SleepChartModel();
                    sleepChartModel.setDuration((sleepModels.get(sleepModels.size() - 1).getEntTimeInMillis() - sleepModels.get(sleepModels.size() - 1).getStartTimeInMillis()) / 60000L);
                    sleepChartModel.setStartTime(sleepModels.get(sleepModels.size() - 1).getStartTimeInMillis());
                    sleepChartModel.setEndTime(sleepModels.get(sleepModels.size() - 1).getEntTimeInMillis());
                    sleepChartModel.setType(1);
                    listAll.add(sleepChartModel);
                } else {
                    SleepChartModel sleepChartModel = new SleepChartModel();
                    sleepChartModel.setDuration((sleepModels.get(sleepModels.size() - 1).getEntTimeInMillis() - sleepModels.get(sleepModels.size() - 1).getStartTimeInMillis()) / 60000L);
                    sleepChartModel.setStartTime(sleepModels.get(sleepModels.size() - 1).getStartTimeInMillis());
                    sleepChartModel.setEndTime(sleepModels.get(sleepModels.size() - 1).getEntTimeInMillis());
                    sleepChartModel.setType(2);
                    listAll.add(sleepChartModel);
                }

            }
        }

        // Second pass: where a sleep_id 2 record is followed by a sleep_id 1 record, finds that
        // sleep_id 1 record in sleepModelList by its end time. It then adds a light segment from
        // the deep record's end to the end of the sleep_id 1 record listed just before it.
        for (int i = 0; i < sleepModels.size(); i++) {
            if (i != sleepModels.size() - 1) {
                if (sleepModels.get(i).getSleep_id() == 2) {
                    if (sleepModels.get(i + 1).getSleep_id() == 1) {
                        long currentEnd = sleepModels.get(i).getEntTimeInMillis();
                        long nextEnd = sleepModels.get(i + 1).getEntTimeInMillis();
                        // Logs the values being matched in this pass.
                        Log.i("ddd","fadf"+nextEnd);
                        Log.i("ddd",""+sleepModelList.size());
                        for (int j = 0; j < sleepModelList.size(); j++) {
                            Log.i("ddd",""+sleepModelList.get(j).getEntTimeInMillis());
                            // A match at index 0 is skipped, because the segment needs the
                            // preceding entry j - 1.
                            if (j!=0){
                                if (sleepModelList.get(j).getEntTimeInMillis() == nextEnd) {
                                    Log.i("ddd","fadfdfa");
                                    SleepChartModel sleepChartModel = new SleepChartModel();
                                    // Whole minutes from the deep record's end to the preceding
                                    // sleep_id 1 record's end.
                                    sleepChartModel.setDuration((sleepModelList.get(j - 1).getEntTimeInMillis() - currentEnd) / 60000L);
                                    sleepChartModel.setStartTime(currentEnd);
                                    sleepChartModel.setEndTime(sleepModelList.get(j - 1).getEntTimeInMillis());
                                    sleepChartModel.setType(1);
                                    listAll.add(sleepChartModel);
                                }
                            }
                        }
                    }
                }
            }
        }


        // Third pass over the sleep_id 1 records in start order. Each consecutive pair yields an
        // awake segment for the gap between them. Any sleep_id 1 record that ends after the last
        // record (by start) ends yields a light segment covering the overrun.
        for (int i = 0; i < sleepModelList.size(); i++) {
            if (sleepModelList.size() > 1) {
                if (i != sleepModelList.size() - 1) {
                    // Awake gap, for example: a record ending 02:10 and the next starting 02:40
                    // give a 30-minute type 0 segment.
                    SleepChartModel sleepChartModel = new SleepChartModel();
                    sleepChartModel.setDuration((sleepModelList.get(i + 1).getStartTimeInMillis() - sleepModelList.get(i).getEntTimeInMillis()) / 60000L);
                    sleepChartModel.setStartTime(sleepModelList.get(i).getEntTimeInMillis());
                    sleepChartModel.setEndTime(sleepModelList.get(i + 1).getStartTimeInMillis());
                    sleepChartModel.setType(0);
                    listAll.add(sleepChartModel);
                }
            }
            // sleepModels is not empty here, since sleepModelList holds some of its records, so
            // reading its last element is in range.
            if (sleepModels.get(sleepModels.size() - 1).getEntTimeInMillis() < sleepModelList.get(i).getEntTimeInMillis()) {
                SleepChartModel sleepChartModel = new SleepChartModel();
                sleepChartModel.setDuration((sleepModelList.get(i).getEntTimeInMillis() - sleepModels.get(sleepModels.size() - 1).getEntTimeInMillis()) / 60000L);
                sleepChartModel.setStartTime(sleepModels.get(sleepModels.size() - 1).getEntTimeInMillis());
                sleepChartModel.setEndTime(sleepModelList.get(i).getEntTimeInMillis());
                sleepChartModel.setType(1);
                listAll.add(sleepChartModel);
            }
        }

        // Removes a segment when the next one in build order has the same type, duration and
        // start. Example: a last sleep_id 2 record 00:30 to 01:30 with stored sleep_time 60 is
        // added twice in a row as a 60-minute deep segment from 00:30, and one copy is dropped. If
        // sleep_time were 59, both would remain. Only build-order neighbours are compared, because
        // the list is not yet sorted.
        for (int i = 0; i < listAll.size(); i++) {
            if (i != listAll.size() - 1) {
                if (listAll.get(i).getType() == listAll.get(i + 1).getType()) {
                    if (listAll.get(i).getDuration() == listAll.get(i + 1).getDuration()) {
                        if (listAll.get(i).getStartTime() == listAll.get(i + 1).getStartTime()) {
                            listAll.remove(i);
                            i--;
                        }

                    }
                }
            }
        }

        // Sorts the final list by segment start, which getSleepWeekDate relies on when it takes
        // the first element as the day's start. Segments with equal starts keep their build order,
        // because Collections.sort is stable.
        Collections.sort(listAll, new Comparator<SleepChartModel>() {
            @Override
            public int compare(SleepChartModel o1, SleepChartModel o2) {
                return Long.compare(o1.getStartTime(), o2.getStartTime());
            }
        });
        // Logs the finished segment list.
        Log.i("zgy", "listAll" + listAll.toString());

        return listAll;
    }



    /**
     * 按日、周、月查询对应类型的数据
     */
    @SuppressWarnings("ConstantConditions")
    public static List<DBModel> getDateOnDay(long entureDate, String type, int dayOrWeekOrMonth
                                                ) {
        // Queries DBModel rows for AppApplication.MacAddress where the column named by type is
        // non-zero and the type column is 1, sorted by timeInMillis in ascending order. The window
        // is chosen by dayOrWeekOrMonth: DAY = 0, 1 for week, 2 for month. The type string is
        // placed directly in the SQL text as a column name, so it must be one of the ModelString
        // column names. Sleep and step queries use windows shifted from midnight; other types run
        // from midnight, with a trimmed end. The formatter only feeds the log lines.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // Stays null for any selector other than 0, 1 or 2.
        List<DBModel> dbModels = null;

        switch (dayOrWeekOrMonth) {
            case DAY:
                // Midnight at the start of entureDate's day, as computed by DateUtils.
                long startTimeOfDay = DateUtils.getStartTimeStampOfDay(new Date(entureDate));//获取当天0 点时间戳
                // Sleep day window: from 12 hours before midnight plus one minute to 12 hours
                // after midnight, that is, 12:01 on the previous day to 12:00 on this day. Both
                // ends are inclusive under SQL between.
                if (type.equals(ModelString.SLEEP_TIME)) {
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(startTimeOfDay-TimeInMillisPerDay / 2 + 60000L), String.valueOf(TimeInMillisPerDay / 2 + startTimeOfDay)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                    // Logs the two bounds of the sleep window in the formatter's pattern.
                    Log.i("zgy", simpleDateFormat.format(startTimeOfDay-TimeInMillisPerDay / 2 + 60000L));
                    Log.i("zgy", simpleDateFormat.format(startTimeOfDay + TimeInMillisPerDay / 2));

                } else if (type.equals(ModelString.STEPCOUNT)) {
                    // Step day window: from 00:30 to 00:30 the next day. A reading stamped 00:30
                    // belongs to this day; one at 00:00 does not.
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(startTimeOfDay + TimeInMillisPerHour / 2), String.valueOf(startTimeOfDay + TimeInMillisPerDay + TimeInMillisPerHour / 2)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                } else {
                    // Other types: from midnight to 23:30 of the same day.
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(startTimeOfDay), String.valueOf(startTimeOfDay + TimeInMillisPerDay - TimeInMillisPerHour / 2)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                }
                break;
            case 1:
                // The value from DateUtils.getLongForWeek is used as a 1-based position within the
                // week. Example: for position 3, the start is 2 days back and the end is 5 days
                // ahead, seven days apart; both are then cut to midnight.
                int dayCountForWeek = DateUtils.getLongForWeek(null, entureDate);
                long dayOfWeekStart = entureDate - (dayCountForWeek - 1) * TimeInMillisPerDay;
                // Moving (8 - n) days forward lands on the day after the week's last day, so the
                // end bound is the first midnight of the following week.
                long dayOfWeekEnd = entureDate + (8 - dayCountForWeek) * TimeInMillisPerDay;
                dayOfWeekStart = DateUtils.getStartTimeStampOfDay(new Date(dayOfWeekStart));
                dayOfWeekEnd = DateUtils.getStartTimeStampOfDay(new Date(dayOfWeekEnd));
                // Sleep week window: from the first midnight of the week to the first midnight of
                // the following week, inclusive, with no half-day offset.
                if (type.equals(ModelString.SLEEP_TIME)) {
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(dayOfWeekStart), String.valueOf(dayOfWeekEnd)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                } else if (type.equals(ModelString.STEPCOUNT)) {
                    // Step week window: both bounds 30 minutes later, matching the step day
                    // window.
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(dayOfWeekStart + TimeInMillisPerHour / 2), String.valueOf(dayOfWeekEnd + TimeInMillisPerHour / 2)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                } else {
                    // Other types: the end stops one second before the following week's first
                    // midnight.
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(dayOfWeekStart), String.valueOf(dayOfWeekEnd - 1000)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                }
                break;
            case 2:
                // getLongForMonth is used as a 1-based day of the month, and getDayCountForMonth
                // as the month's length. Example: the 10th of a 30-day month gives a start 9 days
                // back (the 1st) and an end 21 days ahead (the 1st of the next month).
                int dayCount = DateUtils.getLongForMonth(null, entureDate);
                long dayOfMonthStart = entureDate - (dayCount - 1) * TimeInMillisPerDay;
                long dayOfMonthEnd = entureDate + (DateUtils.getDayCountForMonth(entureDate) - dayCount + 1) * TimeInMillisPerDay;
                dayOfMonthStart = DateUtils.getStartTimeStampOfDay(new Date(dayOfMonthStart));
                dayOfMonthEnd = DateUtils.getStartTimeStampOfDay(new Date(dayOfMonthEnd));
                if (type.equals(ModelString.SLEEP_TIME)) {
                    // Sleep month window: from 12:01 on the 1st to 12:00 on the 1st of the next
                    // month.
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(dayOfMonthStart + TimeInMillisPerDay / 2 + 60000L), String.valueOf(dayOfMonthEnd + TimeInMillisPerDay / 2)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                } else if (type.equals(ModelString.STEPCOUNT)) {
                    // Step month window: from 00:30 on the 1st to 00:30 on the 1st of the next
                    // month.
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(dayOfMonthStart + TimeInMillisPerHour / 2), String.valueOf(dayOfMonthEnd + TimeInMillisPerHour / 2)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                } else {
                    // Other types: from midnight on the 1st to one second before the next month's
                    // first midnight.
                    dbModels = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and "+type+"!=0 and type=1 ", AppApplication.MacAddress, String.valueOf(dayOfMonthStart), String.valueOf(dayOfMonthEnd - 1000)).order(ModelString.TIMEINMILLIS + " asc").find(DBModel.class);
                }
                break;
        }
        // The result is the list LitePal returned, sorted by time, or null for an unknown
        // selector.
        return dbModels;
    }

    public static List<Integer> getAMMshowForDay(long entureDate, String type) {
        // Returns the average, maximum and minimum of the type column for entureDate's day
        // (midnight to the next midnight, inclusive), or null when no row matches. Two queries
        // share the same filter: one sorted by the type column and one by bloodPressure_low, so
        // the blood-pressure summary can take the low values' extremes from the second.
        long startTimeOfDay = DateUtils.getStartTimeStampOfDay(new Date(entureDate));
        // In this list, sorted by the type column, the first row holds the smallest value and the
        // last row the largest.
        List<DBModel> dbModelslow = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and " + type + "!=0 and type=1", AppApplication.MacAddress, String.valueOf(startTimeOfDay), String.valueOf(startTimeOfDay + TimeInMillisPerDay)).order(type + " asc").find(DBModel.class);
        List<DBModel> dbModelshigh = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and " + type + "!=0 and type=1", AppApplication.MacAddress, String.valueOf(startTimeOfDay), String.valueOf(startTimeOfDay + TimeInMillisPerDay)).order("bloodPressure_low asc").find(DBModel.class);
        List<Integer> dbModels = null;
        // An empty first list yields null rather than an empty list, and addAMMToIntegerData is
        // not called.
        if (dbModelslow.size() != 0) {
            dbModels = addAMMToIntegerData(dbModelslow,dbModelshigh, type);
        }
        return dbModels;
    }

    public static List<Integer> getAMMshowForWeek(long entureDate, String type) {
        // Uses the same week window as the week branch of getDateOnDay, without its per-type
        // offsets. The result is shaped as in getAMMshowForDay, and is null when no row matches.
        int dayCountForWeek = DateUtils.getLongForWeek(null, entureDate);
        long dayOfWeekStart = DateUtils.getStartTimeStampOfDay(new Date(entureDate - (dayCountForWeek - 1) * TimeInMillisPerDay));
        long dayOfWeekEnd = DateUtils.getStartTimeStampOfDay(new Date(entureDate + (8 - dayCountForWeek) * TimeInMillisPerDay));
        List<DBModel> dbModelslow = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and " + type + "!=0 and type=1", AppApplication.MacAddress, String.valueOf(dayOfWeekStart), String.valueOf(dayOfWeekEnd)).order(type + " asc").find(DBModel.class);
        List<DBModel> dbModelshigh = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and " + type + "!=0 and type=1", AppApplication.MacAddress, String.valueOf(dayOfWeekStart), String.valueOf(dayOfWeekEnd)).order("bloodPressure_low asc").find(DBModel.class);
        List<Integer> dbModels = null;
        if (dbModelslow.size() != 0) {
            dbModels = addAMMToIntegerData(dbModelslow,dbModelshigh, type);
        }
        return dbModels;
    }

    public static List<Integer> getAMMshowForMonth(long entureDate, String type) {
        // Uses the same month window as getDateOnDay's month branch, without its offsets. The
        // result is null when no row matches.
        int dayCount = DateUtils.getLongForMonth(null, entureDate);
        long dayOfMonthStart = entureDate - (dayCount - 1) * TimeInMillisPerDay;
        long dayOfMonthEnd = entureDate + (DateUtils.getDayCountForMonth(entureDate) - dayCount + 1) * TimeInMillisPerDay;
        dayOfMonthStart = DateUtils.getStartTimeStampOfDay(new Date(dayOfMonthStart));
        dayOfMonthEnd = DateUtils.getStartTimeStampOfDay(new Date(dayOfMonthEnd));
        List<DBModel> dbModelslow = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and " + type + "!=0 and type=1", AppApplication.MacAddress, String.valueOf(dayOfMonthStart), String.valueOf(dayOfMonthEnd)).order(type + " asc").find(DBModel.class);
        List<DBModel> dbModelshigh = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and " + type + "!=0 and type=1", AppApplication.MacAddress, String.valueOf(dayOfMonthStart), String.valueOf(dayOfMonthEnd)).order("bloodPressure_low asc").find(DBModel.class);
        List<Integer> dbModels = null;
        if (dbModelslow.size() != 0) {
            dbModels = addAMMToIntegerData(dbModelslow,dbModelshigh, type);
        }
        return dbModels;
    }

    /**
     * Builds the summary from rows already sorted in ascending order: dbModels by the type column,
     * dbModelshigh by bloodPressure_low. It is only called with a non-empty dbModels. Both lists
     * come from the same filter, so they hold the same rows and dbModelshigh is non-empty too. A
     * type other than the four handled gives an empty list.
     */
    private static List<Integer> addAMMToIntegerData(List<DBModel> dbModels,List<DBModel> dbModelshigh, String type) {
        List<Integer> integers = new ArrayList<>();
        // avesum totals the type column. avesumhigh totals bloodPressure_low and is filled only
        // for the blood-pressure type. Both are int, and the averages below use integer division:
        // for example, 60 + 61 + 63 = 184 over 3 rows gives 61.
        int avesum = 0, avesumhigh = 0;
        for (int i = 0; i < dbModels.size(); i++) {
            switch (type) {
                case ModelString.HEARTRATE:
                    avesum += dbModels.get(i).getHeartRate();
                    break;
                case ModelString.BLOODOXYGEN:
                    avesum += dbModels.get(i).getBloodOxygen();
                    break;
                case ModelString.BLOODPRESSURE_HIGH:
                    avesum += dbModels.get(i).getBloodPressure_high();
                    avesumhigh += dbModels.get(i).getBloodPressure_low();
                    break;
                case ModelString.TIRED_VALUE:
                    avesum += dbModels.get(i).getTiredValue();
                    break;

            }
        }
        // A single-value type gives [average, maximum, minimum], because the last row of the
        // ascending list is the largest and the first is the smallest. Example: heart rates 58, 72
        // and 90 give [73, 90, 58], since 220 / 3 = 73.
        switch (type) {
            case ModelString.HEARTRATE:
                integers.add(avesum / dbModels.size());
                integers.add(dbModels.get(dbModels.size() - 1).getHeartRate());
                integers.add(dbModels.get(0).getHeartRate());
                break;
            case ModelString.BLOODOXYGEN:
                integers.add(avesum / dbModels.size());
                integers.add(dbModels.get(dbModels.size() - 1).getBloodOxygen());
                integers.add(dbModels.get(0).getBloodOxygen());
                break;
            // Blood pressure gives six values: [average high, max high, min low, average low, min
            // high, max low]. Example: rows (high 120, low 80) and (high 130, low 70) give [125,
            // 130, 70, 75, 120, 80].
            case ModelString.BLOODPRESSURE_HIGH:
                integers.add(avesum / dbModels.size());
                integers.add(dbModels.get(dbModels.size() - 1).getBloodPressure_high());
                integers.add(dbModelshigh.get(0).getBloodPressure_low());
                // avesumhigh comes from dbModels, but it is divided by dbModelshigh's size; both
                // lists hold the same rows, so the count is the same.
                integers.add(avesumhigh/dbModelshigh.size());
                integers.add(dbModels.get(0).getBloodPressure_high());
                integers.add(dbModelshigh.get(dbModelshigh.size()-1).getBloodPressure_low());
                break;
            case ModelString.TIRED_VALUE:
                integers.add(avesum / dbModels.size());
                integers.add(dbModels.get(dbModels.size() - 1).getTiredValue());
                integers.add(dbModels.get(0).getTiredValue());
                break;
        }
        // The result is empty only for a type that none of the cases handle.
        return integers;
    }


    /**
     * Divides each of the five metrics by v, changing the model in place, then appends the model.
     * The averaging callers pass the bucket's sample count. Most Step callers pass 1, which keeps
     * values as they are; getEveryDayForWeekListsStep passes the total record count.
     */
    private static void swithAddModels(List<DBModel> dbModelList, DBModel dbModel, int v) {
        // This timestamp check alone decides whether a slot reaches the output list.
        if (dbModel.getTimeInMillis() != null) {
            dbModel.setHeartRate(dbModel.getHeartRate() / v);
            dbModel.setBloodOxygen(dbModel.getBloodOxygen() / v);
            dbModel.setBloodPressure_high(dbModel.getBloodPressure_high() / v);
            dbModel.setBloodPressure_low(dbModel.getBloodPressure_low() / v);
            dbModel.setTiredValue(dbModel.getTiredValue() / v);
            dbModelList.add(dbModel);
        }
    }

    /**
     * Adds temp's five metrics to the running totals in main.
     */
    private static void sumDBModels(DBModel main, DBModel temp) {
        main.setBloodOxygen(main.getBloodOxygen() + temp.getBloodOxygen());
        main.setHeartRate(main.getHeartRate() + temp.getHeartRate());
        main.setBloodPressure_high(main.getBloodPressure_high() + temp.getBloodPressure_high());
        main.setBloodPressure_low(main.getBloodPressure_low() + temp.getBloodPressure_low());
        main.setTiredValue(main.getTiredValue() + temp.getTiredValue());
        // Copies temp's timestamp, so after a loop the bucket holds the time of the last sample
        // added. This is also what lets swithAddModels output the bucket.
        main.setTimeInMillis(temp.getTimeInMillis());
    }

    /**
     * 将一周中的一天的所有数据合并成一个
     */
    public static List<DBModel> getEveryDayForWeekLists(List<DBModel> dbModels) {
        // Averages readings per weekday. Samples are summed into seven buckets by the
        // getLongForWeek value (1 to 7); values outside 1 to 7 are ignored. Each bucket that
        // passes swithAddModels' timestamp check is divided by its sample count and appended in
        // bucket order. Returns null for null or empty input. Example: two samples in bucket 2
        // with heart rates 60 and 80 sum to 140 and come out as 70.
        if (dbModels == null||dbModels.size()==0) return null;
        List<DBModel> dbModelList = new ArrayList<>();
        DBModel dbModelSun = new DBModel();
        DBModel dbModelMon = new DBModel();
        DBModel dbModelTur = new DBModel();
        DBModel dbModelWed = new DBModel();
        DBModel dbModelThu = new DBModel();
        DBModel dbModelFri = new DBModel();
        DBModel dbModelSat = new DBModel();
        int sun = 0, mon = 0, tur = 0, wed = 0, thu = 0, fri = 0, sat = 0;
        for (int i = 0; i < dbModels.size(); i++) {
            // Logs the weekday position of each sample.
            Log.i("weekheart",""+DateUtils.getLongForWeek(null, dbModels.get(i).getTimeInMillis()));
            // The position comes from the sample's stored time, with no shift.
            int dayCount = DateUtils.getLongForWeek(null, dbModels.get(i).getTimeInMillis());
            switch (dayCount) { //先算出dbModel是一星期中的周几，然后根据实际情况相加相关数据
                case 1:
                    sumDBModels(dbModelSun, dbModels.get(i));
                    sun++;
                    break;
                case 2:
                    sumDBModels(dbModelMon, dbModels.get(i));
                    mon++;
                    break;
                case 3:
                    sumDBModels(dbModelTur, dbModels.get(i));
                    tur++;
                    break;
                case 4:
                    sumDBModels(dbModelWed, dbModels.get(i));
                    wed++;
                    break;
                case 5:
                    sumDBModels(dbModelThu, dbModels.get(i));
                    thu++;
                    break;
                case 6:
                    sumDBModels(dbModelFri, dbModels.get(i));
                    fri++;
                    break;
                case 7:
                    sumDBModels(dbModelSat, dbModels.get(i));
                    sat++;
                    break;

            }
        }
        // Output follows bucket order 1 to 7, not input order.
        swithAddModels(dbModelList, dbModelSun, sun);
        swithAddModels(dbModelList, dbModelMon, mon);
        swithAddModels(dbModelList, dbModelTur, tur);
        swithAddModels(dbModelList, dbModelWed, wed);
        swithAddModels(dbModelList, dbModelThu, thu);
        swithAddModels(dbModelList, dbModelFri, fri);
        swithAddModels(dbModelList, dbModelSat, sat);
        return dbModelList;
    }


    /**
     * 将一天中的一小时的所有数据合并成一个
     */
    public static List<DBModel> getEveryHourForLists(List<DBModel> dbModels) {
        // Same averaging as getEveryDayForWeekLists, keyed by DateUtils.getHourFromLong (0 to 23)
        // and output from hour 0 to hour 23. Hours outside that range are ignored. Returns null
        // for null or empty input.
        if (dbModels == null||dbModels.size() == 0) return null;
        List<DBModel> dbModelList = new ArrayList<>();
        DBModel dbModel0 = new DBModel();
        DBModel dbModel1 = new DBModel();
        DBModel dbModel2 = new DBModel();
        DBModel dbModel3 = new DBModel();
        DBModel dbModel4 = new DBModel();
        DBModel dbModel5 = new DBModel();
        DBModel dbModel6 = new DBModel();
        DBModel dbModel7 = new DBModel();
        DBModel dbModel8 = new DBModel();
        DBModel dbModel9 = new DBModel();
        DBModel dbModel10 = new DBModel();
        DBModel dbModel11 = new DBModel();
        DBModel dbModel12 = new DBModel();
        DBModel dbModel13 = new DBModel();
        DBModel dbModel14 = new DBModel();
        DBModel dbModel15 = new DBModel();
        DBModel dbModel16 = new DBModel();
        DBModel dbModel17 = new DBModel();
        DBModel dbModel18 = new DBModel();
        DBModel dbModel19 = new DBModel();
        DBModel dbModel20 = new DBModel();
        DBModel dbModel21 = new DBModel();
        DBModel dbModel22 = new DBModel();
        DBModel dbModel23 = new DBModel();
        int nu0 = 0, nu1 = 0, nu2 = 0, nu3 = 0, nu4 = 0, nu5 = 0, nu6 = 0, nu7 = 0, nu8 = 0, nu9 = 0, nu10 = 0, nu11 = 0, nu12 = 0, nu13 = 0, nu14 = 0, nu15 = 0, nu16 = 0, nu17 = 0, nu18 = 0, nu19 = 0, nu20 = 0, nu21 = 0, nu22 = 0, nu23 = 0;
        for (int i = 0; i < dbModels.size(); i++) {
            // The hour is taken from the stored time as it is, with no shift.
            int hour = DateUtils.getHourFromLong(dbModels.get(i).getTimeInMillis());
            switch (hour) {
                case 0:
                    sumDBModels(dbModel0, dbModels.get(i));
                    nu0++;
                    break;
                case 1:
                    sumDBModels(dbModel1, dbModels.get(i));
                    nu1++;
                    break;
                case 2:
                    sumDBModels(dbModel2, dbModels.get(i));
                    nu2++;
                    break;
                case 3:
                    sumDBModels(dbModel3, dbModels.get(i));
                    nu3++;
                    break;
                case 4:
                    sumDBModels(dbModel4, dbModels.get(i));
                    nu4++;
                    break;
                case 5:
                    sumDBModels(dbModel5, dbModels.get(i));
                    nu5++;
                    break;
                case 6:
                    sumDBModels(dbModel6, dbModels.get(i));
                    nu6++;
                    break;
                case 7:
                    sumDBModels(dbModel7, dbModels.get(i));
                    nu7++;
                    break;
                case 8:
                    sumDBModels(dbModel8, dbModels.get(i));
                    nu8++;
                    break;
                case 9:
                    sumDBModels(dbModel9, dbModels.get(i));
                    nu9++;
                    break;
                case 10:
                    sumDBModels(dbModel10, dbModels.get(i));
                    nu10++;
                    break;
                case 11:
                    sumDBModels(dbModel11, dbModels.get(i));
                    nu11++;
                    break;
                case 12:
                    sumDBModels(dbModel12, dbModels.get(i));
                    nu12++;
                    break;
                case 13:
                    sumDBModels(dbModel13, dbModels.get(i));
                    nu13++;
                    break;
                case 14:
                    sumDBModels(dbModel14, dbModels.get(i));
                    nu14++;
                    break;
                case 15:
                    sumDBModels(dbModel15, dbModels.get(i));
                    nu15++;
                    break;
                case 16:
                    sumDBModels(dbModel16, dbModels.get(i));
                    nu16++;
                    break;
                case 17:
                    sumDBModels(dbModel17, dbModels.get(i));
                    nu17++;
                    break;
                case 18:
                    sumDBModels(dbModel18, dbModels.get(i));
                    nu18++;
                    break;
                case 19:
                    sumDBModels(dbModel19, dbModels.get(i));
                    nu19++;
                    break;
                case 20:
                    sumDBModels(dbModel20, dbModels.get(i));
                    nu20++;
                    break;
                case 21:
                    sumDBModels(dbModel21, dbModels.get(i));
                    nu21++;
                    break;
                case 22:
                    sumDBModels(dbModel22, dbModels.get(i));
                    nu22++;
                    break;
                case 23:
                    sumDBModels(dbModel23, dbModels.get(i));
                    nu23++;
                    break;


            }
        }
        // Hour buckets are output in clock order, from 0 to 23.
        swithAddModels(dbModelList, dbModel0, nu0);
        swithAddModels(dbModelList, dbModel1, nu1);
        swithAddModels(dbModelList, dbModel2, nu2);
        swithAddModels(dbModelList, dbModel3, nu3);
        swithAddModels(dbModelList, dbModel4, nu4);
        swithAddModels(dbModelList, dbModel5, nu5);
        swithAddModels(dbModelList, dbModel6, nu6);
        swithAddModels(dbModelList, dbModel7, nu7);
        swithAddModels(dbModelList, dbModel8, nu8);
        swithAddModels(dbModelList, dbModel9, nu9);
        swithAddModels(dbModelList, dbModel10, nu10);
        swithAddModels(dbModelList, dbModel11, nu11);
        swithAddModels(dbModelList, dbModel12, nu12);
        swithAddModels(dbModelList, dbModel13, nu13);
        swithAddModels(dbModelList, dbModel14, nu14);
        swithAddModels(dbModelList, dbModel15, nu15);
        swithAddModels(dbModelList, dbModel16, nu16);
        swithAddModels(dbModelList, dbModel17, nu17);
        swithAddModels(dbModelList, dbModel18, nu18);
        swithAddModels(dbModelList, dbModel19, nu19);
        swithAddModels(dbModelList, dbModel20, nu20);
        swithAddModels(dbModelList, dbModel21, nu21);
        swithAddModels(dbModelList, dbModel22, nu22);
        swithAddModels(dbModelList, dbModel23, nu23);
        return dbModelList;
    }


    /**
     * 将一月中每天的所有数据合并成一个
     */
    public static List<DBModel> getEveryDayForMonthLists(List<DBModel> dbModels) {
        // Same averaging, keyed by getLongForMonth (day 1 to 31) and output from day 1 upward.
        // Returns null for null or empty input.
        if (dbModels == null||dbModels.size() == 0) return null;
        List<DBModel> dbModelList = new ArrayList<>();
        DBModel dbModel1 = new DBModel();
        DBModel dbModel2 = new DBModel();
        DBModel dbModel3 = new DBModel();
        DBModel dbModel4= new DBModel();
        DBModel dbModel5 = new DBModel();
        DBModel dbModel6 = new DBModel();
        DBModel dbModel7 = new DBModel();
        DBModel dbModel8 = new DBModel();
        DBModel dbModel9 = new DBModel();
        DBModel dbModel10 = new DBModel();
        DBModel dbModel11 = new DBModel();
        DBModel dbModel12 = new DBModel();
        DBModel dbModel13 = new DBModel();
        DBModel dbModel14 = new DBModel();
        DBModel dbModel15 = new DBModel();
        DBModel dbModel16 = new DBModel();
        DBModel dbModel17 = new DBModel();
        DBModel dbModel18 = new DBModel();
        DBModel dbModel19 = new DBModel();
        DBModel dbModel20 = new DBModel();
        DBModel dbModel21 = new DBModel();
        DBModel dbModel22 = new DBModel();
        DBModel dbModel23 = new DBModel();
        DBModel dbModel24 = new DBModel();
        DBModel dbModel25 = new DBModel();
        DBModel dbModel26 = new DBModel();
        DBModel dbModel27 = new DBModel();
        DBModel dbModel28 = new DBModel();
        DBModel dbModel29 = new DBModel();
        DBModel dbModel30 = new DBModel();
        DBModel dbModel31 = new DBModel();
        int day1 = 0,day2 = 0,day3 = 0,day4 = 0,day5 = 0,day6 = 0,day7 = 0,day8 = 0,day9 = 0,day10 = 0,
                day11 = 0,day12 = 0,day13 = 0,day14 = 0,day15 = 0,day16 = 0,day17 = 0,day18 = 0,day19 = 0,
                day20 = 0,day21 = 0,day22 = 0,day23 = 0,day24 = 0,day25 = 0,day26 = 0,day27 = 0,day28 = 0,
                day29 = 0,day30 = 0,day31 = 0;
        for (int i = 0; i < dbModels.size(); i++) {
            // The day number comes directly from each sample's stored time, with no shift.
            int dayCount = DateUtils.getLongForMonth(null, dbModels.get(i).getTimeInMillis());
            switch (dayCount) {
                case 1:
                    sumDBModels(dbModel1, dbModels.get(i));
                    day1++;
                    break;
                case 2:
                    sumDBModels(dbModel2, dbModels.get(i));
                    day2++;
                    break;
                case 3:
                    sumDBModels(dbModel3, dbModels.get(i));
                    day3++;
                    break;
                case 4:
                    sumDBModels(dbModel4, dbModels.get(i));
                    day4++;
                    break;
                case 5:
                    sumDBModels(dbModel5, dbModels.get(i));
                    day5++;
                    break;
                case 6:
                    sumDBModels(dbModel6, dbModels.get(i));
                    day6++;
                    break;
                case 7:
                    sumDBModels(dbModel7, dbModels.get(i));
                    day7++;
                    break;
                case 8:
                    sumDBModels(dbModel8, dbModels.get(i));
                    day8++;
                    break;
                case 9:
                    sumDBModels(dbModel9, dbModels.get(i));
                    day9++;
                    break;
                case 10:
                    sumDBModels(dbModel10, dbModels.get(i));
                    day10++;
                    break;
                case 11:
                    sumDBModels(dbModel11, dbModels.get(i));
                    day11++;
                    break;
                case 12:
                    sumDBModels(dbModel12, dbModels.get(i));
                    day12++;
                    break;
                case 13:
                    sumDBModels(dbModel13, dbModels.get(i));
                    day13++;
                    break;
                case 14:
                    sumDBModels(dbModel14, dbModels.get(i));
                    day14++;
                    break;
                case 15:
                    sumDBModels(dbModel15, dbModels.get(i));
                    day15++;
                    break;
                case 16:
                    sumDBModels(dbModel16, dbModels.get(i));
                    day16++;
                    break;
                case 17:
                    sumDBModels(dbModel17, dbModels.get(i));
                    day17++;
                    break;
                case 18:
                    sumDBModels(dbModel18, dbModels.get(i));
                    day18++;
                    break;
                case 19:
                    sumDBModels(dbModel19, dbModels.get(i));
                    day19++;
                    break;
                case 20:
                    sumDBModels(dbModel20, dbModels.get(i));
                    day20++;
                    break;
                case 21:
                    sumDBModels(dbModel21, dbModels.get(i));
                    day21++;
                    break;
                case 22:
                    sumDBModels(dbModel22, dbModels.get(i));
                    day22++;
                    break;
                case 23:
                    sumDBModels(dbModel23, dbModels.get(i));
                    day23++;
                    break;
                case 24:
                    sumDBModels(dbModel24, dbModels.get(i));
                    day24++;
                    break;
                case 25:
                    sumDBModels(dbModel25, dbModels.get(i));
                    day25++;
                    break;
                case 26:
                    sumDBModels(dbModel26, dbModels.get(i));
                    day26++;
                    break;
                case 27:
                    sumDBModels(dbModel27, dbModels.get(i));
                    day27++;
                    break;
                case 28:
                    sumDBModels(dbModel28, dbModels.get(i));
                    day28++;
                    break;
                case 29:
                    sumDBModels(dbModel29, dbModels.get(i));
                    day29++;
                    break;
                case 30:
                    sumDBModels(dbModel30, dbModels.get(i));
                    day30++;
                    break;
                case 31:
                    sumDBModels(dbModel31, dbModels.get(i));
                    day31++;
                    break;

            }
        }
        // Day buckets are output in calendar order, with each bucket's sums divided by its count.
        swithAddModels(dbModelList,dbModel1,day1);
        swithAddModels(dbModelList,dbModel2,day2);
        swithAddModels(dbModelList,dbModel3,day3);
        swithAddModels(dbModelList,dbModel4,day4);
        swithAddModels(dbModelList,dbModel5,day5);
        swithAddModels(dbModelList,dbModel6,day6);
        swithAddModels(dbModelList,dbModel7,day7);
        swithAddModels(dbModelList,dbModel8,day8);
        swithAddModels(dbModelList,dbModel9,day9);
        swithAddModels(dbModelList,dbModel10,day10);
        swithAddModels(dbModelList,dbModel11,day11);
        swithAddModels(dbModelList,dbModel12,day12);
        swithAddModels(dbModelList,dbModel13,day13);
        swithAddModels(dbModelList,dbModel14,day14);
        swithAddModels(dbModelList,dbModel15,day15);
        swithAddModels(dbModelList,dbModel16,day16);
        swithAddModels(dbModelList,dbModel17,day17);
        swithAddModels(dbModelList,dbModel18,day18);
        swithAddModels(dbModelList,dbModel19,day19);
        swithAddModels(dbModelList,dbModel20,day20);
        swithAddModels(dbModelList,dbModel21,day21);
        swithAddModels(dbModelList,dbModel22,day22);
        swithAddModels(dbModelList,dbModel23,day23);
        swithAddModels(dbModelList,dbModel24,day24);
        swithAddModels(dbModelList,dbModel25,day25);
        swithAddModels(dbModelList,dbModel26,day26);
        swithAddModels(dbModelList,dbModel27,day27);
        swithAddModels(dbModelList,dbModel28,day28);
        swithAddModels(dbModelList,dbModel29,day29);
        swithAddModels(dbModelList,dbModel30,day30);
        swithAddModels(dbModelList,dbModel31,day31);
        return dbModelList;
    }

    /**
     * 将一月中每天的数据置入
     */
    public static List<DBModel> getEveryDayForMonthListsStep(List<DBModel> dbModels, String type) {
        // Places one reading per day of the month instead of averaging. Each record goes into the
        // slot for its day, and a later record replaces an earlier one for the same day. Slots are
        // output in day order with their values unchanged. The records' stored times are shifted
        // in place, so the caller's models keep the new timestamps. Returns null for null or empty
        // input.
        if (dbModels == null||dbModels.size() == 0) return null;
        List<DBModel> dbModelList = new ArrayList<>();
        DBModel dbModel1 = new DBModel();
        DBModel dbModel2 = new DBModel();
        DBModel dbModel3 = new DBModel();
        DBModel dbModel4= new DBModel();
        DBModel dbModel5 = new DBModel();
        DBModel dbModel6 = new DBModel();
        DBModel dbModel7 = new DBModel();
        DBModel dbModel8 = new DBModel();
        DBModel dbModel9 = new DBModel();
        DBModel dbModel10 = new DBModel();
        DBModel dbModel11 = new DBModel();
        DBModel dbModel12 = new DBModel();
        DBModel dbModel13 = new DBModel();
        DBModel dbModel14 = new DBModel();
        DBModel dbModel15 = new DBModel();
        DBModel dbModel16 = new DBModel();
        DBModel dbModel17 = new DBModel();
        DBModel dbModel18 = new DBModel();
        DBModel dbModel19 = new DBModel();
        DBModel dbModel20 = new DBModel();
        DBModel dbModel21 = new DBModel();
        DBModel dbModel22 = new DBModel();
        DBModel dbModel23 = new DBModel();
        DBModel dbModel24 = new DBModel();
        DBModel dbModel25 = new DBModel();
        DBModel dbModel26 = new DBModel();
        DBModel dbModel27 = new DBModel();
        DBModel dbModel28 = new DBModel();
        DBModel dbModel29 = new DBModel();
        DBModel dbModel30 = new DBModel();
        DBModel dbModel31 = new DBModel();
        // Step readings are mapped by their own day. Every other type is mapped by a time half a
        // day plus one minute earlier, the same offset as the sleep month window in getDateOnDay.
        boolean stepCount = type.equals(ModelString.STEPCOUNT);
        for (int i = 0; i < dbModels.size(); i++) {
            // Moves the stored time back one second, so a reading stamped exactly at midnight
            // counts for the day before. Example: a step record at 00:00:00 on the 5th becomes
            // 23:59:59 on the 4th and fills slot 4.
            dbModels.get(i).setTimeInMillis(dbModels.get(i).getTimeInMillis()-1000);
            long timeInMillis = dbModels.get(i).getTimeInMillis();
            if (!stepCount){
                // Example for a non-step record stamped 12:00:00 on the 6th: after the one-second
                // shift, subtracting 12 hours and 1 minute gives 23:58:59 on the 5th, so it fills
                // slot 5. Only this local value moves by the extra offset; the stored time changes
                // by one second only.
                timeInMillis = timeInMillis - 60000L -TimeInMillisPerDay/2;
            }
            int dayCount = DateUtils.getLongForMonth(null, timeInMillis);
            switch (dayCount) {
                case 1:
                    // Assignment replaces the fresh placeholder. With input in ascending time
                    // order, as getDateOnDay returns it, the last reading of each day wins.
                    dbModel1 = dbModels.get(i);
                    break;
                case 2:
                    dbModel2 = dbModels.get(i);
                    break;
                case 3:
                    dbModel3 = dbModels.get(i);
                    break;
                case 4:
                    dbModel4 = dbModels.get(i);
                    break;
                case 5:
                    dbModel5 = dbModels.get(i);
                    break;
                case 6:
                    dbModel6 = dbModels.get(i);
                    break;
                case 7:
                    dbModel7 = dbModels.get(i);
                    break;
                case 8:
                    dbModel8 = dbModels.get(i);
                    break;
                case 9:
                    dbModel9 = dbModels.get(i);
                    break;
                case 10:
                    dbModel10 = dbModels.get(i);
                    break;
                case 11:
                    dbModel11 = dbModels.get(i);
                    break;
                case 12:
                    dbModel12 = dbModels.get(i);
                    break;
                case 13:
                    dbModel13 = dbModels.get(i);
                    break;
                case 14:
                    dbModel14 = dbModels.get(i);
                    break;
                case 15:
                    dbModel15 = dbModels.get(i);
                    break;
                case 16:
                    dbModel16 = dbModels.get(i);
                    break;
                case 17:
                    dbModel17 = dbModels.get(i);
                    break;
                case 18:
                    dbModel18 = dbModels.get(i);
                    break;
                case 19:
                    dbModel19 = dbModels.get(i);
                    break;
                case 20:
                    dbModel20 = dbModels.get(i);
                    break;
                case 21:
                    dbModel21 = dbModels.get(i);
                    break;
                case 22:
                    dbModel22 = dbModels.get(i);
                    break;
                case 23:
                    dbModel23 = dbModels.get(i);
                    break;
                case 24:
                    dbModel24 = dbModels.get(i);
                    break;
                case 25:
                    dbModel25 = dbModels.get(i);
                    break;
                case 26:
                    dbModel26 = dbModels.get(i);
                    break;
                case 27:
                    dbModel27= dbModels.get(i);
                    break;
                case 28:
                    dbModel28 = dbModels.get(i);
                    break;
                case 29:
                    dbModel29 = dbModels.get(i);
                    break;
                case 30:
                    dbModel30 = dbModels.get(i);
                    break;
                case 31:
                    dbModel31 = dbModels.get(i);
                    break;

            }
        }
        // A count of 1 leaves values unchanged. Slots that still hold their fresh placeholders go
        // through the same timestamp check.
        swithAddModels(dbModelList,dbModel1,1);
        swithAddModels(dbModelList,dbModel2,1);
        swithAddModels(dbModelList,dbModel3,1);
        swithAddModels(dbModelList,dbModel4,1);
        swithAddModels(dbModelList,dbModel5,1);
        swithAddModels(dbModelList,dbModel6,1);
        swithAddModels(dbModelList,dbModel7,1);
        swithAddModels(dbModelList,dbModel8,1);
        swithAddModels(dbModelList,dbModel9,1);
        swithAddModels(dbModelList,dbModel10,1);
        swithAddModels(dbModelList,dbModel11,1);
        swithAddModels(dbModelList,dbModel12,1);
        swithAddModels(dbModelList,dbModel13,1);
        swithAddModels(dbModelList,dbModel14,1);
        swithAddModels(dbModelList,dbModel15,1);
        swithAddModels(dbModelList,dbModel16,1);
        swithAddModels(dbModelList,dbModel17,1);
        swithAddModels(dbModelList,dbModel18,1);
        swithAddModels(dbModelList,dbModel19,1);
        swithAddModels(dbModelList,dbModel20,1);
        swithAddModels(dbModelList,dbModel21,1);
        swithAddModels(dbModelList,dbModel22,1);
        swithAddModels(dbModelList,dbModel23,1);
        swithAddModels(dbModelList,dbModel24,1);
        swithAddModels(dbModelList,dbModel25,1);
        swithAddModels(dbModelList,dbModel26,1);
        swithAddModels(dbModelList,dbModel27,1);
        swithAddModels(dbModelList,dbModel28,1);
        swithAddModels(dbModelList,dbModel29,1);
        swithAddModels(dbModelList,dbModel30,1);
        swithAddModels(dbModelList,dbModel31,1);
        return dbModelList;
    }

    /**
     * 将一星期中每天的数据置入
     */
    public static List<DBModel> getEveryDayForWeekListsStep(List<DBModel> dbModels,String type) {
        // Week version of the per-slot placement. The slot comes from getLongForWeek after the
        // same one-second shift and, for non-step types, the same half-day-plus-one-minute shift;
        // the last record for a slot wins. Unlike the other Step methods, each output slot is
        // divided by the total number of input records.
        if (dbModels == null||dbModels.size() == 0) return null;
        List<DBModel> dbModelList = new ArrayList<>();
        // Eight slots let a 1-based weekday index the array directly. Slot 0 can be filled but is
        // never output, and a value above 7 would fall outside the array.
        DBModel[] dbModel = new DBModel[8];
        for (int i = 0; i < 8; i++) {
            dbModel[i] = new DBModel();
        }
        boolean stepCount = type.equals(ModelString.STEPCOUNT);
        for (int i = 0; i < dbModels.size(); i++) {
            dbModels.get(i).setTimeInMillis(dbModels.get(i).getTimeInMillis()-1000);
            // The shifted value is used only to find the slot; the model keeps the one-second
            // shift.
            long timeInMillis = dbModels.get(i).getTimeInMillis();
            if (!stepCount){
                timeInMillis = timeInMillis - 60000L -TimeInMillisPerDay/2;
            }
            int longForWeek = DateUtils.getLongForWeek(null, timeInMillis);
            // Stores the caller's model itself, which swithAddModels then divides in place.
            dbModel[longForWeek] = dbModels.get(i);
        }
        for (int i = 1; i < 8; i++) {
            // Divides by dbModels.size(), the number of records in the whole week. Example: with 5
            // records, a slot holding 5000 steps is output as 1000.
            swithAddModels(dbModelList,dbModel[i],dbModels.size());

        }
        return dbModelList;
    }

    /**
     * 将一天中的一小时置入
     */
    public static List<DBModel> getEveryHourForListsStep(List<DBModel> dbModels,String type) {
        // Hour version of the per-slot placement. Each record goes into the slot for its hour from
        // getHourFromLong, with no time shift, and the last record for an hour wins. Returns null
        // for null or empty input.
        if (dbModels == null||dbModels.size() == 0) return null;
        List<DBModel> dbModelList = new ArrayList<>();
        DBModel dbModel0 = new DBModel();
        DBModel dbModel1 = new DBModel();
        DBModel dbModel2 = new DBModel();
        DBModel dbModel3 = new DBModel();
        DBModel dbModel4 = new DBModel();
        DBModel dbModel5 = new DBModel();
        DBModel dbModel6 = new DBModel();
        DBModel dbModel7 = new DBModel();
        DBModel dbModel8 = new DBModel();
        DBModel dbModel9 = new DBModel();
        DBModel dbModel10 = new DBModel();
        DBModel dbModel11 = new DBModel();
        DBModel dbModel12 = new DBModel();
        DBModel dbModel13 = new DBModel();
        DBModel dbModel14 = new DBModel();
        DBModel dbModel15 = new DBModel();
        DBModel dbModel16 = new DBModel();
        DBModel dbModel17 = new DBModel();
        DBModel dbModel18 = new DBModel();
        DBModel dbModel19 = new DBModel();
        DBModel dbModel20 = new DBModel();
        DBModel dbModel21 = new DBModel();
        DBModel dbModel22 = new DBModel();
        DBModel dbModel23 = new DBModel();
        for (int i = 0; i < dbModels.size(); i++) {
            // The stored time is read as it is; unlike the day and week Step methods, this method
            // applies no shift.
            int hour = DateUtils.getHourFromLong(dbModels.get(i).getTimeInMillis());
            switch (hour) {
                case 0:
                    dbModel0 = dbModels.get(i);
                    break;
                case 1:
                    dbModel1 = dbModels.get(i);
                    break;
                case 2:
                    dbModel2 = dbModels.get(i);
                    break;
                case 3:
                    dbModel3 = dbModels.get(i);
                    break;
                case 4:
                    dbModel4 = dbModels.get(i);
                    break;
                case 5:
                    dbModel5 = dbModels.get(i);
                    break;
                case 6:
                    dbModel6 = dbModels.get(i);
                    break;
                case 7:
                    dbModel7 = dbModels.get(i);
                    break;
                case 8:
                    dbModel8 = dbModels.get(i);
                    break;
                case 9:
                    dbModel9 = dbModels.get(i);
                    break;
                case 10:
                    dbModel10 = dbModels.get(i);
                    break;
                case 11:
                    dbModel11 = dbModels.get(i);
                    break;
                case 12:
                    dbModel12 = dbModels.get(i);
                    break;
                case 13:
                    dbModel13 = dbModels.get(i);
                    break;
                case 14:
                    dbModel14 = dbModels.get(i);
                    break;
                case 15:
                    dbModel15 = dbModels.get(i);
                    break;
                case 16:
                    dbModel16 = dbModels.get(i);
                    break;
                case 17:
                    dbModel17 = dbModels.get(i);
                    break;
                case 18:
                    dbModel18 = dbModels.get(i);
                    break;
                case 19:
                    dbModel19 = dbModels.get(i);
                    break;
                case 20:
                    dbModel20 = dbModels.get(i);
                    break;
                case 21:
                    dbModel21 = dbModels.get(i);
                    break;
                case 22:
                    dbModel22 = dbModels.get(i);
                    break;
                case 23:
                    dbModel23 = dbModels.get(i);
                    break;

            }
        }
        // Step readings are output in clock order, from hour 0 to hour 23.
        if (type.equals(ModelString.STEPCOUNT)){
            swithAddModels(dbModelList, dbModel0, 1);
            swithAddModels(dbModelList, dbModel1, 1);
            swithAddModels(dbModelList, dbModel2, 1);
            swithAddModels(dbModelList, dbModel3, 1);
            swithAddModels(dbModelList, dbModel4, 1);
            swithAddModels(dbModelList, dbModel5, 1);
            swithAddModels(dbModelList, dbModel6, 1);
            swithAddModels(dbModelList, dbModel7, 1);
            swithAddModels(dbModelList, dbModel8, 1);
            swithAddModels(dbModelList, dbModel9, 1);
            swithAddModels(dbModelList, dbModel10, 1);
            swithAddModels(dbModelList, dbModel11, 1);
            swithAddModels(dbModelList, dbModel12, 1);
            swithAddModels(dbModelList, dbModel13, 1);
            swithAddModels(dbModelList, dbModel14, 1);
            swithAddModels(dbModelList, dbModel15, 1);
            swithAddModels(dbModelList, dbModel16, 1);
            swithAddModels(dbModelList, dbModel17, 1);
            swithAddModels(dbModelList, dbModel18, 1);
            swithAddModels(dbModelList, dbModel19, 1);
            swithAddModels(dbModelList, dbModel20, 1);
            swithAddModels(dbModelList, dbModel21, 1);
            swithAddModels(dbModelList, dbModel22, 1);
            swithAddModels(dbModelList, dbModel23, 1);
        }else {
            // Other types start at hour 13: the sleep day window in getDateOnDay runs from 12:01
            // of the previous day, so hours 13 to 23 come first and hours 0 to 12 follow, in time
            // order.
            swithAddModels(dbModelList, dbModel13, 1);
            swithAddModels(dbModelList, dbModel14, 1);
            swithAddModels(dbModelList, dbModel15, 1);
            swithAddModels(dbModelList, dbModel16, 1);
            swithAddModels(dbModelList, dbModel17, 1);
            swithAddModels(dbModelList, dbModel18, 1);
            swithAddModels(dbModelList, dbModel19, 1);
            swithAddModels(dbModelList, dbModel20, 1);
            swithAddModels(dbModelList, dbModel21, 1);
            swithAddModels(dbModelList, dbModel22, 1);
            swithAddModels(dbModelList, dbModel23, 1);
            swithAddModels(dbModelList, dbModel0, 1);
            swithAddModels(dbModelList, dbModel1, 1);
            swithAddModels(dbModelList, dbModel2, 1);
            swithAddModels(dbModelList, dbModel3, 1);
            swithAddModels(dbModelList, dbModel4, 1);
            swithAddModels(dbModelList, dbModel5, 1);
            swithAddModels(dbModelList, dbModel6, 1);
            swithAddModels(dbModelList, dbModel7, 1);
            swithAddModels(dbModelList, dbModel8, 1);
            swithAddModels(dbModelList, dbModel9, 1);
            swithAddModels(dbModelList, dbModel10, 1);
            swithAddModels(dbModelList, dbModel11, 1);
            swithAddModels(dbModelList, dbModel12, 1);
        }

        return dbModelList;
    }


    /**
     * Column names of the DBModel table. They are used as SQL text (the type argument of the query
     * methods and the ordering column) and as case labels in addAMMToIntegerData; being
     * compile-time constants lets them serve as case labels.
     */
    public interface ModelString {
        /**
         * Sort column for every getDateOnDay query.
         */
        String TIMEINMILLIS = "timeInMillis";

        /**
         * The four metrics addAMMToIntegerData can summarise are HEARTRATE, BLOODOXYGEN,
         * BLOODPRESSURE_HIGH and TIRED_VALUE. BLOODPRESSURE_HIGH also drives the low-value
         * figures.
         */
        String HEARTRATE = "heartRate";
        String BLOODOXYGEN = "bloodOxygen";
        String BLOODPRESSURE_HIGH = "bloodPressure_high";
        String BLOODPRESSURE_LOW = "bloodPressure_low";
        String TIRED_VALUE = "tiredValue";

        /**
         * Selects the 30-minute step windows in the queries and the unshifted day mapping in the
         * Step methods.
         */
        String STEPCOUNT = "stepCount";
        String CALORY = "calory";

        /**
         * Selects the noon-based windows in getDateOnDay.
         */
        String SLEEP_TIME = "sleep_time";
        String DEEP_SLEEP_TIME = "deep_sleep_time";
        String SHALLOW_SLEEP_TIME = "shallow_sleep_time";
    }
}
