/*
 * Builds today's date from the device calendar and the ICU Chinese calendar in dateOf. It then
 * writes the solar date, the weekday and the lunar "农历" month and day into three labels.
 */
package weather.forecast.data.tools.activity.tools;

import android.icu.util.ChineseCalendar;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.base.BaseActivity;
import weather.forecast.data.tools.entity.Main2Model;

/**
 * Today's date, weekday and Chinese lunar month and day.
 */
public class RiQiActivity extends BaseActivity {
    /**
     * Indexed by ChineseCalendar.MONTH, which starts at 0, so 0 gives 正 and 11 gives 腊.
     */
    private static final String LUNAR_MONTHS = "正二三四五六七八九十冬腊";
    private static final String[] LUNAR_TENS = {"初", "十", "廿"};
    private static final String[] LUNAR_WHOLE_TENS = {"初十", "二十", "三十"};
    private static final String DIGITS = "一二三四五六七八九";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_riqi;
    }

    @Override
    protected void initView() {
        Main2Model today = dateOf(new Date());
        ((TextView) findViewById(R.id.dateText)).setText(today.getYear() + "年" + today.getMonth() + "月" + today.getDayOfMonth() + "日");
        ((TextView) findViewById(R.id.weekText)).setText(today.getWeek());
        ((TextView) findViewById(R.id.lunarText)).setText("农历" + today.getMonth1() + today.getDayOfMonth1());
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }

    /**
     * The date with month1 and dayOfMonth1 as lunar names, e.g. 冬月 and 廿七.
     */
    static Main2Model dateOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Main2Model model = new Main2Model();
        model.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
        model.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
        model.setDayOfMonth(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 1 picks 日 and 2 picks 一.
        model.setWeek("星期" + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        ChineseCalendar lunar = new ChineseCalendar(date);
        // A leap month keeps the number of the month it repeats and gets 闰 in front, e.g. 闰四月.
        String leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        model.setMonth1(leap + LUNAR_MONTHS.charAt(lunar.get(ChineseCalendar.MONTH)) + "月");
        // Lunar days run 1 to 30. Day 27 gives 27 / 10 = 2, so 廿, and 27 % 10 = 7, the 七 at index
        // 6, giving 廿七; day 3 gives 初三.
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        // 10, 20 and 30 are 初十, 二十 and 三十; the others take 初, 十 or 廿 before the units digit.
        model.setDayOfMonth1(day % 10 == 0 ? LUNAR_WHOLE_TENS[day / 10 - 1] : LUNAR_TENS[day / 10] + DIGITS.charAt(day % 10 - 1));
        return model;
    }
}
