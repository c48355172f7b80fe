/*
 * Date and time helpers built on SimpleDateFormat and Calendar. Every call makes its own
 * formatter, so nothing is shared between calls or threads. Most parse failures are caught,
 * printed, and turned into 0, "" or null rather than thrown, so callers must check those values.
 * The ISO variants expect a literal 'T' between date and time; the others expect a space or a date
 * alone.
 */
package com.solravio.jtg.mggz.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常用日期工具类
 */
public class DateUtils {

  /**
   * 使用中文日期格式化时间
   *
   * @param pattern 日期格式
   * @param date  日期实例
   * @return 格式化后的日期字符串
   */
  public static String formatDateChina(String pattern, Date date) {
    // Locale.CHINA only affects locale-dependent fields such as month or weekday names in the
    // pattern.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
    return simpleDateFormat.format(date);
  }

  /**
   * 根据生日计算年龄
   *
   * @param birthday 生日(yyyyMMdd)
   * @return 年龄
   */
  public static int getAge(@NonNull String birthday) {
    if (!TextUtils.isEmpty(birthday)) {
      try {
        Date birthDay = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(birthday);
        Calendar birthCalendar = Calendar.getInstance();
        birthCalendar.setTime(birthDay);
        int birthYear = birthCalendar.get(Calendar.YEAR);
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTime(new Date());
        int curYear = curCalendar.get(Calendar.YEAR);
        int age = curYear - birthYear;
        return age > 0 ? age : 0;
      } catch (Exception e) {
        e.printStackTrace();
        return 0;
      }
    }
    return 0;
  }

  /**
   * 始终返回 null
   */
  public static List<String> parseDateList(String value) {
    if (TextUtils.isEmpty(value)) return null;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    return null;
  }

  /**
   * 获取指定时间的天
   *
   * @param currentDate 时间字符串
   * @return 该时间在当月的天
   */
  public static int getDayFromDateTime(String currentDate) {
    if (!TextUtils.isEmpty(currentDate)) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
      Calendar c = Calendar.getInstance();
      try {
        // parse reads from the start and ignores trailing text, so a value with milliseconds or a
        // zone after the seconds still yields its day; a string that fails to parse gives 0.
        c.setTime(format.parse(currentDate));
        return c.get(Calendar.DAY_OF_MONTH);
      } catch (ParseException e) {
        e.printStackTrace();
        return 0;
      }
    } else {
      return 0;
    }
  }

  /**
   * 获取指定日期的天
   *
   * @param datetime 日期字符串
   * @return 该日期在当月的天
   */
  public static int getDayFromDate(String datetime) {
    if (!TextUtils.isEmpty(datetime)) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      Calendar c = Calendar.getInstance();
      try {
        c.setTime(format.parse(datetime));
        return c.get(Calendar.DAY_OF_MONTH);
      } catch (ParseException e) {
        e.printStackTrace();
        return 0;
      }
    } else {
      return 0;
    }
  }


  /**
   * 获取指定年月的天数
   */
  public static int getDaysInMonth(int year, int month) {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.YEAR, year);
    // month is 1-based here and is converted to Calendar's 0-based month.
    cal.set(Calendar.MONTH, month - 1);
    // Starting on day 1 makes the roll below wrap backward to the month's last day without
    // changing month or year, e.g. February of a leap year gives 29.
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.roll(Calendar.DAY_OF_MONTH, -1);
    return cal.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * 使用默认区域格式化日期
   *
   * @param pattern 日期格式
   * @param date  日期实例
   * @return 格式化后的日期字符串
   */
  public static String formatDateLocal(String pattern, Date date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
    return simpleDateFormat.format(date);
  }

  /**
   * 解析日期
   */
  public static Date parseDate(String format, String time) {
    // No locale is given, so the device default is used; any exception, including a mismatched
    // string, gives null.
    SimpleDateFormat formater = new SimpleDateFormat(format);
    Date date = new Date();
    try {
      date = formater.parse(time);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return date;
  }

  /**
   * 判断时间距离现在的时间
   *
   * @param date 日期
   */
  public static String getTimeAgo(Date date) {
    // Uses the absolute difference, so future dates are described the same way as past ones.
    long timeInMillis = System.currentTimeMillis() - date.getTime();
    if (timeInMillis < 0) {
      timeInMillis = -timeInMillis;
    }
    // Splits the gap into whole days, hours, minutes and seconds; e.g. 26 hours gives day 1 and
    // "昨天", while 50 hours gives "2天前".
    long day = timeInMillis / (24 * 60 * 60 * 1000);
    timeInMillis -= day * 24 * 60 * 60 * 1000;
    long hour = timeInMillis / (60 * 60 * 1000);
    timeInMillis -= hour * 60 * 60 * 1000;
    long min = timeInMillis / (60 * 1000);
    timeInMillis -= min * 60 * 1000;
    long s = timeInMillis / 1000;
    // More than seven whole days (8 or more) returns "", whereas exactly 7 days still gives "7天前";
    // under one second gives "刚刚".
    if (day > 7) {
      return "";
    } else if (day >= 2) {
      return day + "天前";
    } else if (day > 0) {
      return "昨天";
    } else if (hour > 0) {
      return hour + "小时前";
    } else if (min > 0) {
      return min + "分钟前";
    } else if (s > 0) {
      return s + "秒前";
    } else {
      return "刚刚";
    }
  }

  /**
   * 判断时间和今天的日期
   *
   * @param date 时间
   */
  public static boolean isToday(String date) {
    if (TextUtils.isEmpty(date)) {
      return false;
    }
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    // A plain string comparison, so an input carrying a time part never matches.
    return date.equals(simpleDateFormat.format(new Date()));
  }

  /**
   * 将日期时间重新格式化
   *
   * @param dateTime        原日期时间字符串
   * @param newDateTimeFmt 新的日期时间格式
   */
  public static String reformatDateTime(String dateTime, String newDateTimeFmt) {
    if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(newDateTimeFmt)) {
      return "";
    }

    try {
      // The input must begin with yyyy-MM-dd HH:mm:ss; anything else ends in the catch and returns
      // "".
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
      Date date = sdf.parse(dateTime);
      SimpleDateFormat sdf1 = new SimpleDateFormat(newDateTimeFmt, Locale.getDefault());
      return sdf1.format(date);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * 取出日期时间中的时间部分(HH:mm:ss)
   *
   * @param dateTime 原日期时间字符串(yyyy-MM-dd HH:mm:ss)
   */
  public static String formatTimeOfDay(String dateTime) {
    // With a non-empty input in yyyy-MM-dd HH:mm:ss, the result is just its HH:mm:ss part;
    // otherwise "".
    return reformatDateTime(dateTime, "HH:mm:ss");
  }

  /**
   * 取出ISO格式日期时间中的时间部分(HH:mm:ss)
   *
   * @param dateTime 原日期时间字符串(yyyy-MM-dd'T'HH:mm:ss)
   */
  public static String formatTimeOfDayIso(String dateTime) {
    // Same as formatTimeOfDay but for input with a literal 'T' separator.
    return reformatIsoDateTime(dateTime, "HH:mm:ss");
  }

  /**
   * 将ISO格式的日期时间重新格式化
   *
   * @param dateTime        原日期时间字符串
   * @param newDateTimeFmt 新的日期时间格式
   */
  public static String reformatIsoDateTime(String dateTime, String newDateTimeFmt) {
    if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(newDateTimeFmt)) {
      return "";
    }

    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
      Date date = sdf.parse(dateTime);
      SimpleDateFormat sdf1 = new SimpleDateFormat(newDateTimeFmt, Locale.getDefault());
      return sdf1.format(date);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * 使用yyyy-MM-dd解析短日期时间
   *
   * @param dateString 原日期时间字符串
   */
  public static Date parseDateOnly(String dateString) {
    if (!TextUtils.isEmpty(dateString)) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      try {
        // Returns null for empty input or a string that does not start with yyyy-MM-dd.
        return format.parse(dateString);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * 使用指定日期格式获取Date对象
   *
   * @param format 日期格式
   * @param time   日期时间字符串
   */
  public static Date parseDateWithPattern(String format, String time) {
    SimpleDateFormat formater = new SimpleDateFormat(format);
    Date date = new Date();
    try {
      // Only ParseException is caught here, unlike parseDate, which catches every exception.
      date = formater.parse(time);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }
    return date;
  }

  /**
   * 将日期字符串从一种格式转换为另一种格式
   *
   * @param dateSrc   原日期字符串
   * @param formatSrc 原日期格式
   * @param formatDes 目标日期格式
   * @return 转换后的日期字符串，解析失败时返回 null
   */
  public static String convertDateFormat(String dateSrc, String formatSrc, String formatDes) {
    SimpleDateFormat sdf = new SimpleDateFormat(formatSrc, Locale.getDefault());
    SimpleDateFormat sdf1 = new SimpleDateFormat(formatDes, Locale.getDefault());
    try {
      // A ParseException yields null, so callers must check before using the result.
      Date date = sdf.parse(dateSrc);
      return sdf1.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 格式化时长
   * @param duration 时长(毫秒)
   * @return 时长字符串
   */
  public static String formatDuration(long duration) {
    // Formats the millisecond count as a Date and reads only its minute and second fields, so
    // hours are dropped: 125,000 ms gives 2 and 5, printed as 2'5"; 3,725,000 ms also gives 2'5".
    int minute = Integer.parseInt(DateUtils.formatDateChina("mm", new Date(duration)));
    int second = Integer.parseInt(DateUtils.formatDateChina("ss", new Date(duration)));
    // Whole minutes print without seconds (120,000 ms gives 2'), and under a minute only seconds
    // print (0 gives 0").
    if (minute > 0 && second == 0) {
      return minute + "'";
    } else if (minute > 0) {
      return minute + "'" + second + "\"";
    } else {
      return second + "\"";
    }
  }
}
