/*
 * Static helpers for form screens: price formatting, trimmed text from a view, phone-number and
 * municipality checks, and turning an ID-card OCR status into a toast. No method keeps state
 * between calls except the shared precompiled phone pattern.
 */
package com.solravio.jtg.mggz.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.BaseFragment;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtils {
  /**
   * 手机号正则表达式
   */
  private static final Pattern phonePattern = Pattern.compile("^(1[0,1,3-9])\\d{9}$");
  /**
   * Expects value of at least 1; 1 to 9 map to their Chinese numerals, e.g. 3 reads
   * chineseNumber[2] = 三, while 10 and above come back as plain decimal digits.
   */
  public static String toChineseNumeral(int value) {
    final String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};//汉字数组
    if (value <= 9) {//边界判断
      return chineseNumber[value - 1];
    } else {
      return String.valueOf(value);
    }
  }

  /**
   * 格式化价格为保留两位小数
   *
   * @param price 原始价格
   * @return 保留两位小数的价格
   */
  public static String formatPrice(String price) {
    try {
      // A non-numeric string such as "abc" makes valueOf throw NumberFormatException, and the
      // input is then returned unchanged.
      Double p = Double.valueOf(price);
      // Locale.CHINA fixes the decimal point as '.', so "12.5" becomes "12.50" whatever the device
      // locale.
      return String.format(Locale.CHINA, "%.2f", p);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return price;
  }

  /**
   * 取得去掉前后空白符的文字
   *
   * @param textView 输入框
   * @return 去掉前后空白符的文字字符串
   */
  public static String getTrimmedText(TextView textView) {
    // A null view yields "" rather than throwing.
    return textView != null ? textView.getText().toString().trim() : "";
  }

  public static boolean isMunicipality(String city) {
    // Only exact matches of the four names count, so a name without the trailing 市 returns false;
    // null or empty returns false.
    return !TextUtils.isEmpty(city) && (city.equals("北京市") || city.equals("天津市") || city.equals("上海市") || city.equals("重庆市"));
  }

  /**
   * 是否为有效手机号
   *
   * @param phone 手机号
   * @return 有效状态
   */
  public static boolean isPhoneNumber(String phone) {
    return phonePattern.matcher(phone).matches();
  }

  /**
   * 校验身份证图片识别结果
   *
   * @param activity 调用界面
   * @param status   OCR返回数据结果
   */
  public static boolean verifyIdCardImage(BaseActivity activity, String status) {
    if ("reversed_side".equals(status)) {
      activity.showToast("身份证正反面颠倒");
      return false;
    }
    if ("non_idcard".equals(status)) {
      activity.showToast("上传的图片中不包含身份证");
      return false;
    }
    if ("blurred".equals(status)) {
      activity.showToast("身份证模糊");
      return false;
    }
    if ("other_type_card".equals(status)) {
      activity.showToast("其他类型证照");
      return false;
    }
    if ("over_exposure".equals(status)) {
      activity.showToast("身份证关键字段反光或过曝");
      return false;
    }
    if ("over_dark".equals(status)) {
      activity.showToast("身份证亮度过低");
      return false;
    }
    if ("unknown".equals(status)) {
      activity.showToast("识别失败，请重试");
      return false;
    }
    return true;
  }

  /**
   * 校验身份证图片识别结果
   *
   * @param base   调用界面
   * @param status OCR返回数据结果
   */
  public static boolean verifyIdCardImageWithDialog(BaseFragment base, String status) {
    if ("reversed_side".equals(status)) {
      base.showToast("身份证正反面颠倒");
      return false;
    }
    if ("non_idcard".equals(status)) {
      base.showToast("上传的图片中不包含身份证");
      return false;
    }
    if ("blurred".equals(status)) {
      base.showToast("身份证模糊");
      return false;
    }
    if ("other_type_card".equals(status)) {
      base.showToast("其他类型证照");
      return false;
    }
    if ("over_exposure".equals(status)) {
      base.showToast("身份证关键字段反光或过曝");
      return false;
    }
    if ("over_dark".equals(status)) {
      base.showToast("身份证亮度过低");
      return false;
    }
    if ("unknown".equals(status)) {
      base.showToast("识别失败，请重试");
      return false;
    }
    return true;
  }

}
